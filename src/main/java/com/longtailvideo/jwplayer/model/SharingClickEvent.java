package com.longtailvideo.jwplayer.model;

/**
 * Event built from error details.
 */
public class SharingClickEvent implements Event {
    public SharingClickEvent(String errorDetails) { }
}
