package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.m.PlayerState;

/**
 * Event built from an id, two media items and a name.
 */
public class AdPauseEvent implements Event {

    public AdPauseEvent(String id,
                        PlayerState group,
                        PlayerState language,
                        String name) {

    }
}
