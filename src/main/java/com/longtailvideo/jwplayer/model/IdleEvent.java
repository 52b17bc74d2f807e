package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.m.PlayerState;

/**
 * Event built from a media item.
 */
public class IdleEvent implements Event {

    public IdleEvent(PlayerState oldState) {
    }

}
