package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.ads.AdSource;

/**
 * Event exposing a text string.
 */
public class AdSkippedEvent implements Event {

    private final String text;

    public AdSkippedEvent(AdSource type, String duration, String position) {
        // The text comes from the second argument.
        text = duration;
    }

    public String getText() {
        return text;
    }
}
