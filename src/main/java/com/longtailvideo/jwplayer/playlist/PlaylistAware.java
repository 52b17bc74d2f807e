package com.longtailvideo.jwplayer.playlist;

/**
 * Marker interface.
 */
public interface PlaylistAware {
}
