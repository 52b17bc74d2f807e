package com.longtailvideo.jwplayer.q;

/**
 * Event type with no state; the constructor argument is dropped, so listeners learn only that the
 * event happened.
 */
public class y implements i0 {

    // The argument is accepted but not stored.
    public y(com.longtailvideo.jwplayer.m.d_2 mediaItem) {
    }
}
