package com.longtailvideo.jwplayer.fullscreen;

import com.longtailvideo.jwplayer.engine.PlayerCore;

/**
 * Holds the controller that carries out the page's fullscreen requests; none until one is set.
 */
public final class FullscreenHandler implements PlayerCore {
    /**
     * Nothing assigns this by default, so it stays null until a controller is set.
     */
    public FullscreenController controller;
}
