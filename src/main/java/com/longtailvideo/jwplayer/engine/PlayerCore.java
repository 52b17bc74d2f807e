package com.longtailvideo.jwplayer.engine;

/**
 * The controller's type for the fullscreen handler it is given (fullscreen.FullscreenHandler).
 */
public interface PlayerCore {
}
