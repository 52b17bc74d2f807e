package com.longtailvideo.jwplayer.model;

/**
 * Event built from error details.
 */
public class WarningEvent implements Event {
    public WarningEvent(String errorDetails) { }
}
