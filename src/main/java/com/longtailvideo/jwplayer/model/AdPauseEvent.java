package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.m.PlayerState;

/**
 * Event built from a creative type, the new and old states and an ad tag.
 */
public class AdPauseEvent implements Event {

    /**
     * New state comes before old state. Both are PlayerState, so a swapped call still compiles.
     */
    public AdPauseEvent(String creativeType,
                        PlayerState newState,
                        PlayerState oldState,
                        String tag) {

    }
}
