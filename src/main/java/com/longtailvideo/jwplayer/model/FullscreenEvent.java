package com.longtailvideo.jwplayer.model;

/**
 * Event reporting fullscreen state.
 */
public class FullscreenEvent implements Event {
    private final boolean fullscreen;

    public FullscreenEvent(boolean data) {
        this.fullscreen = data;
    }
    public boolean getFullscreen() {
        return fullscreen;
    }
}
