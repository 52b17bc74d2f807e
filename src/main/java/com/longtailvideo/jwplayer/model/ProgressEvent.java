package com.longtailvideo.jwplayer.model;

/**
 * Event raised with a progress value.
 */
public class ProgressEvent implements Event {
    public ProgressEvent(double positionBefore) { }
}
