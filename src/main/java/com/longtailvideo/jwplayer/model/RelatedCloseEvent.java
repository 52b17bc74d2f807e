package com.longtailvideo.jwplayer.model;

/**
 * Event built from the close method.
 */
public class RelatedCloseEvent implements Event {
    /**
     * Accepts any method string, null or empty included.
     */
    public RelatedCloseEvent(String method) {
    }
}
