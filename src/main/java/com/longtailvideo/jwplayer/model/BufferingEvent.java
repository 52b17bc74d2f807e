package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.m.PlayerState;

/**
 * Event type with no state; the constructor argument is dropped, so listeners learn only that the
 * event happened.
 */
public class BufferingEvent implements Event {

    // The argument is accepted but not stored.
    public BufferingEvent(PlayerState oldState) {
    }
}
