package com.longtailvideo.jwplayer.model;

/**
 * Event raised with the position seeked to.
 */
public class ProgressEvent implements Event {
    public ProgressEvent(double position) { }
}
