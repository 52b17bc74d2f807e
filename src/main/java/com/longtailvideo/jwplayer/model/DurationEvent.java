package com.longtailvideo.jwplayer.model;

/**
 * Event raised with a duration value.
 */
public class DurationEvent implements Event {

    public DurationEvent(double source) {
    }
}
