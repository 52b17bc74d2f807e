package com.longtailvideo.jwplayer.m;

import com.longtailvideo.jwplayer.media.quality.Rendition;
import com.longtailvideo.jwplayer.config.PlayerConfig;
import com.longtailvideo.jwplayer.provider.AbstractMediaProvider;
import com.longtailvideo.jwplayer.provider.ProviderType;

import org.json.JSONArray;

public interface PlayerController {

    void requestSafeRegion(SizeListener listener);

    ProviderType getProviderType();
    AbstractMediaProvider findProvider(ProviderType type);
    PlayerModel getPlaybackModel();
    void setAudioOnly(boolean audioOnly);

    PlayerApi getPlayerApi();
    void evaluate(String script);

    PlayerConfig getPlayerConfig();

    void setVisible(boolean visible);
    void setContentPlaying(boolean enabled);

    void init();
    void stop();
    void resetPlayback();
    void notifyMediaChanged();

    void setNumericState(String id, double value);
    void setArrayState(String id, JSONArray newValues, int dqBehavior);
    void appendArray(String id, JSONArray newValues, int dqBehavior);
    void replaceArray(String id, JSONArray newValues, int dqBehavior);
    void onSafeRegion(String id);
    void pushArrayEvent(String id, JSONArray newValues, int dqBehavior);

    void sendStateEvent(String event, JsPlayerState data);
    void sendFloatEvent(String event, float data);
    void sendDoubleEvent(String event, double data);
    void sendArrayEventAt(String event, JSONArray data, int position);
    void sendStringEvent(String event, String data);
    void sendArrayEvent(String event, JSONArray data);
    void triggerEvent(String event);
    void sendCastEvent(String event, boolean connected, Rendition rendition, String device);
    void sendErrorEvent(String event, Exception error);
}
