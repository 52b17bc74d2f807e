package com.longtailvideo.jwplayer.ima;

import com.longtailvideo.jwplayer.JWPlayerView;

/**
 * The player view as the IMA ad side gets it: the container ads are shown in.
 */
public final class ViewAdapter {
    public final JWPlayerView container;

    /**
     * The container is kept as given.
     */
    public ViewAdapter(JWPlayerView container) {
        this.container = container;
    }
}
