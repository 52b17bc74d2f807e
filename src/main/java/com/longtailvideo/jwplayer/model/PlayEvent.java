package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.m.PlayerState;

/**
 * Event built from a selected media item.
 */
public class PlayEvent implements Event {

    public PlayEvent(PlayerState level) {
    }

}
