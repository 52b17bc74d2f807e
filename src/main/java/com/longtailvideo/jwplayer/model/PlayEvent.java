package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.m.PlayerState;

/**
 * Event built from the previous playback state.
 */
public class PlayEvent implements Event {

    /**
     * Takes only the previous state, unlike AdPlayEvent, which takes both new and old.
     */
    public PlayEvent(PlayerState oldState) {
    }

}
