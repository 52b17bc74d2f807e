package com.longtailvideo.jwplayer.model;

/**
 * Event built from the sharing method.
 */
public class SharingClickEvent implements Event {
    /**
     * Accepts any method string, null or empty included.
     */
    public SharingClickEvent(String method) { }
}
