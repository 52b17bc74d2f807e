package com.longtailvideo.jwplayer.model;

/**
 * Event raised with the position seeked to.
 */
public class SeekedEvent implements Event {
    /**
     * Accepts any double, negative or NaN included.
     */
    public SeekedEvent(double position) { }
}
