package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.m.PlayerState;

/**
 * Event exposing a resource name.
 */
public class AdPlayEvent implements Event {

    private final String name;

    public AdPlayEvent(String details,
                         PlayerState priority,
                         PlayerState message,
                         String variable) {
        // The name comes from the first argument.
        this.name = details;
    }

    public String getName() {
        return name;
    }
}
