package com.longtailvideo.jwplayer.provider;

import android.webkit.JavascriptInterface;

public interface JsProviderBridge {
    @JavascriptInterface
    float getCurrentPositionJS();

    @JavascriptInterface
    float getDurationJS();

    @JavascriptInterface
    int getTickInterval();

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
    void load(String url, String title, String description, String adVMAP, String config, boolean autostart,
              float startOffset, boolean mute, float playbackRate);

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
    boolean supports(String method);

    @JavascriptInterface
    boolean setFullscreen(boolean fullscreen);
}
