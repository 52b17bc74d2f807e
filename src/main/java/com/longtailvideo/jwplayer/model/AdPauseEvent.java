package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.m.MediaItem;

/**
 * Event built from an id, two media items and a name.
 */
public class AdPauseEvent implements Event {

    public AdPauseEvent(String id,
                        MediaItem group,
                        MediaItem language,
                        String name) {

    }
}
