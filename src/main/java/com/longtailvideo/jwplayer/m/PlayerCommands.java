/*
 * Commands sent to the web player. JsPlayerCommands implements each one by evaluating JavaScript,
 * and JsEventSender exposes an instance through getPlayerCommands.
 */
package com.longtailvideo.jwplayer.m;

public interface PlayerCommands {
    void play();
    void setPlaybackRate(float rate);
    void setQuality(int qualityID);
    void resolvePromise(String promiseID);
    void triggerEvent(String event, String data);
    void setMute(boolean mute);
    void pause();
    void setViewable(boolean viewable);
    void setAudioTrack(int index);
    void setControlsVisible(boolean visible);
    void setCaptionsTrack(int index);
    void clearPlaylistCallback();
    void setBackgroundTransparent();
    void registerPlaylistCallback();
}
