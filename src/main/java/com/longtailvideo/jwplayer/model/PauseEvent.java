package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.m.PlayerState;

/**
 * Event built from the previous player state.
 */
public class PauseEvent implements Event {
    public PauseEvent(PlayerState oldState) { }
}
