package com.longtailvideo.jwplayer.model;

/**
 * Event built from a message string.
 */
public class StringEvent implements Event {
    public StringEvent(String message) {
    }
}
