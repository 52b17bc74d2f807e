package com.longtailvideo.jwplayer.m;

public interface PlayerApi {
    PlayerCommands getPlayerView();

    void sendEvent(String event, String jsonArguments);

    void sendEvent(String event, String jsonArguments1, String jsonArguments2);

    void sendEvent(String event, String jsonArguments1, String jsonArguments2, String jsonArguments3);

    void sendEvent(String event, String jsonArguments1, String jsonArguments2, String jsonArguments3, String jsonArguments4);

    void pause();

    void setAdMode(boolean enabled);

    void stop();

    void setControlsVisible(boolean enabled);

    void play();

    void setControlsEnabled(boolean enabled);

    void setBuffering(boolean enabled);

    void setAutoplay(boolean enabled);

    void setDebug(boolean enabled);
}
