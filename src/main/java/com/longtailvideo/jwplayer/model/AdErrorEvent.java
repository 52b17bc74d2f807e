package com.longtailvideo.jwplayer.model;

/**
 * Event built from a message and a value.
 */
public class AdErrorEvent implements Event {

    public AdErrorEvent(String message, String value) {
    }
}
