/*
 * Declares the calls a player view offers. It gives access to its PlayerCommands and sends a named
 * event with one to four JSON string arguments. It also has switches for ad mode, captions,
 * controls, buffering, the fullscreen button, and the default control bar and preview states.
 */
package com.longtailvideo.jwplayer.m;

public interface PlayerApi {
    PlayerCommands getPlayerCommands();

    void sendEvent(String event, String jsonArguments);

    /**
     * The sendEvent overloads differ only in how many argument strings follow the event name.
     */
    void sendEvent(String event, String jsonArguments1, String jsonArguments2);

    void sendEvent(String event, String jsonArguments1, String jsonArguments2, String jsonArguments3);

    void sendEvent(String event, String jsonArguments1, String jsonArguments2, String jsonArguments3, String jsonArguments4);

    void clearQualityAndAudioTracks();

    void setAdMode(boolean enabled);

    void showCaptions();

    void setControlBarDefault(boolean enabled);

    void hideCaptions();

    void setControlsEnabled(boolean enabled);

    void setBuffering(boolean enabled);

    void setFullscreenButtonVisible(boolean visible);

    void setPreviewDefault(boolean enabled);
}
