/*
 * Declares the calls that page JavaScript can make on a native media provider once an implementing
 * object is exposed to a WebView. The @JavascriptInterface mark on each method is what makes it
 * reachable from script. ProviderRouter implements the interface by forwarding each call to
 * whichever provider is active.
 */
package com.longtailvideo.jwplayer.provider;

import android.webkit.JavascriptInterface;

public interface JsProviderBridge {
    @JavascriptInterface
    float getCurrentPositionJS();

    @JavascriptInterface
    float getDurationJS();

    @JavascriptInterface
    int getTickInterval();

    /**
     * Returns the tick fields as one JSON object string. ProviderRouter builds it from the buffer,
     * position, duration and provider id getters instead of delegating the call.
     */
    @JavascriptInterface
    String getWebTickData();

    @JavascriptInterface
    int getBufferPercentage();

    @JavascriptInterface
    String getProviderId();

    @JavascriptInterface
    void setProviderId(String id);

    @JavascriptInterface
    float getPositionJS();

    @JavascriptInterface
    void load(String providerId, String mediaSource, String mimeType, String itemJson, String headers, boolean live,
              float seekTo, boolean autostart, float playbackRate);

    @JavascriptInterface
    void play();

    @JavascriptInterface
    void pause();

    @JavascriptInterface
    void stop();

    @JavascriptInterface
    void seek(float position);

    @JavascriptInterface
    void setPlaybackRate(float playbackRate);

    @JavascriptInterface
    void mute(boolean mute);

    @JavascriptInterface
    String getAudioTracks();

    @JavascriptInterface
    void setCurrentAudioTrack(int index);

    @JavascriptInterface
    int getCurrentAudioTrack();

    @JavascriptInterface
    boolean isAudioFile();

    @JavascriptInterface
    String getQualityLevels();

    @JavascriptInterface
    void setCurrentQuality(int quality);

    @JavascriptInterface
    void setSubtitlesTrack(int index);

    @JavascriptInterface
    boolean supports(String source);

    @JavascriptInterface
    boolean setFullscreen(boolean fullscreen);
}
