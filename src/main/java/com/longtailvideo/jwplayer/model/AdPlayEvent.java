package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.m.MediaItem;

/**
 * Event exposing a resource name.
 */
public class AdPlayEvent implements Event {

    private final String name;

    public AdPlayEvent(String details,
                         MediaItem priority,
                         MediaItem message,
                         String variable) {
        // The name comes from the first argument.
        this.name = details;
    }

    public String getName() {
        return name;
    }
}
