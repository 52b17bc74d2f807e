/*
 * Event that stores whether the player is fullscreen and returns it through getFullscreen.
 */
package com.longtailvideo.jwplayer.model;

public class FullscreenEvent implements Event {
    private final boolean fullscreen;

    public FullscreenEvent(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }
    public boolean getFullscreen() {
        return fullscreen;
    }
}
