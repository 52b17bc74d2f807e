package com.longtailvideo.jwplayer.ads.ima;

import android.util.Log;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.longtailvideo.jwplayer.dai.DaiStreamRequest;
import com.longtailvideo.jwplayer.m.DefaultPlayerController;

/**
 * A DAI stream through IMA as the native provider drives it (ima.dai.AdController is the one
 * implementation). PlayerProvider.load requests the stream for the item; IMA answers with the
 * stitched stream, or with an error, on which the item's own content url is played instead.
 */
public abstract class ImaAdsController implements AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener {
    private static final String TAG = "ImaAdsController";

    /**
     * Plays the url given: the stitched stream, or the content url when the stream failed.
     */
    public interface StreamCallback {
        void onStreamUrl(String url);
    }

    public interface SeekCallback {
    }

    public interface ResetListener {
        void onReset();
    }

    public static final class StreamPlayer {
        public StreamCallback callback;
    }

    public final ImaSdkFactory sdkFactory;
    public final DaiStreamRequest daiSettings;
    public final DefaultPlayerController controller;
    public final StreamPlayer streamPlayer = new StreamPlayer();
    public AdsLoader adsLoader;
    public StreamManager streamManager;
    /**
     * The url played instead when the stream fails.
     */
    public String contentUrl;
    public StreamCallback streamCallback;
    public SeekCallback seekCallback;
    public ResetListener resetListener;
    public boolean streamActive;
    // True while an ad break of the stream plays.
    public boolean active;
    // The position to return to after a seek across an unplayed ad break, -1 for none.
    public long snapbackPosition = -1;

    protected ImaAdsController(ImaSdkFactory sdkFactory, AdsLoader adsLoader, DaiStreamRequest daiSettings, DefaultPlayerController controller) {
        this.sdkFactory = sdkFactory;
        this.adsLoader = adsLoader;
        this.daiSettings = daiSettings;
        this.controller = controller;
    }

    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
        // The stream manager arrives with the loaded event and is initialised before streamActive
        // is set.
        streamManager = event.getStreamManager();
        streamManager.init();
        streamActive = true;
    }

    @Override
    public void onAdError(AdErrorEvent event) {
        // A failed stream falls back to the item's content url instead of ending playback.
        Log.w(TAG, "No ad stream, playing the content: " + event.getError().getMessage());
        streamActive = false;
        active = false;
        // Without a callback, the fallback url is not played.
        if (streamCallback != null) {
            streamCallback.onStreamUrl(contentUrl);
        }
    }

    /**
     * Clears only the flags; the stream manager is kept until restoreContentPlayer.
     */
    public void reset() {
        streamActive = false;
        active = false;
    }

    public void clearAdBreaks() {
        snapbackPosition = -1;
        seekCallback = null;
    }

    public void detachAdUi() {
        active = false;
    }

    public void restoreContentPlayer() {
        if (streamManager != null) {
            // The manager is destroyed and set to null together, so a second call does nothing.
            streamManager.destroy();
            streamManager = null;
        }
    }

    // The ads are part of the stream: the caller pauses and resumes the player, and with it the ad.
    public void pause() {
    }

    public void resume() {
    }

    public void release() {
        // The listeners are removed first, so no later IMA event reaches this controller; then the
        // stream is destroyed and the flags are cleared.
        adsLoader.removeAdErrorListener(this);
        adsLoader.removeAdsLoadedListener(this);
        restoreContentPlayer();
        reset();
    }
}
