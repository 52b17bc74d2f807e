package com.longtailvideo.jwplayer.model;

/**
 * Event built from a message string.
 */
public class RelatedCloseEvent implements Event {
    public RelatedCloseEvent(String message) {
    }
}
