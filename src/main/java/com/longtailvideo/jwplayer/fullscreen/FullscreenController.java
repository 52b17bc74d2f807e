/*
 * Callbacks that switch the player into and out of fullscreen.
 */
package com.longtailvideo.jwplayer.fullscreen;

public interface FullscreenController {
    void enterFullscreen();

    void exitFullscreen();
}
