/*
 * Controller contract used by the helpers in this package. PlaybackTimeTicker and
 * SafeRegionRequester find the active provider by passing getProviderType to findProvider. The
 * send and set methods take a provider id plus a value to report state, tracks, rates and errors.
 * PlayerFactory builds a DefaultPlayerController and assigns it to the ticker.
 */
package com.longtailvideo.jwplayer.m;

import com.longtailvideo.jwplayer.media.quality.Rendition;
import com.longtailvideo.jwplayer.config.PlayerConfig;
import com.longtailvideo.jwplayer.provider.AbstractMediaProvider;
import com.longtailvideo.jwplayer.provider.ProviderType;

import org.json.JSONArray;

public interface PlayerController {

    /**
     * SafeRegionRequester calls this on display clicks and passes the current provider when it
     * implements SizeListener.
     */
    void requestSafeRegion(SizeListener listener);

    ProviderType getProviderType();
    /**
     * PlaybackTimeTicker treats a null result as "no provider" and skips its dispatch.
     */
    AbstractMediaProvider findProvider(ProviderType type);
    PlayerModel getPlaybackModel();
    void setAudioOnly(boolean audioOnly);

    PlayerApi getPlayerApi();
    void sendAnalyticsState(String state);

    PlayerConfig getPlayerConfig();

    void setControls(boolean controls);
    void setWebViewVisible(boolean visible);

    void startTimers();
    void play();
    void tapWebView();
    void setBackgroundTransparent();

    void setNumericState(String providerId, double duration);
    void setArrayState(String providerId, JSONArray tracks, int selectedIndex);
    void appendArray(String providerId, JSONArray tracks, int selectedIndex);
    void sendQualityChanged(String providerId, JSONArray levels, int selectedIndex);
    void onSafeRegion(String json);
    void sendSubtitlesTracks(String providerId, JSONArray tracks, int selectedIndex);

    /**
     * The state's toString gives the page-side form, for example states.PAUSED.
     */
    void sendStateEvent(String providerId, JsPlayerState state);
    void sendFloatEvent(String providerId, float rate);
    void sendDoubleEvent(String providerId, double position);
    void sendArrayEventAt(String providerId, JSONArray tracks, int selectedIndex);
    void sendStringEvent(String providerId, String metadata);
    void sendArrayEvent(String providerId, JSONArray levels);
    void triggerEvent(String providerId);
    void sendCastEvent(String providerId, boolean auto, Rendition rendition, String reason);
    void sendErrorEvent(String providerId, Exception error);
}
