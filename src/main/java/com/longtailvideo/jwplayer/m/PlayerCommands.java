package com.longtailvideo.jwplayer.m;

public interface PlayerCommands {
    void play2();
    void setPlaybackRate2(float rate);
    void setQuality(int qualityID);
    void resolvePromise2(String promiseID);
    void triggerEvent(String event, String data);
    void setMute2(boolean mute);
    void pause2();
    void setViewable2(boolean viewable);
    void setAudioTrack(int index);
    void setControlsVisible(boolean visible);
    void setCaptionsTrack(int index);
    void clearPlaylistCallback();
    void setBackgroundTransparent();
    void registerPlaylistCallback();
}
