package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.m.PlayerState;

/**
 * Event built from the previous player state.
 */
public class IdleEvent implements Event {

    public IdleEvent(PlayerState oldState) {
    }

}
