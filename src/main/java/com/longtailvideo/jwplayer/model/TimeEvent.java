package com.longtailvideo.jwplayer.model;

/**
 * Event exposing the offset a seek goes to.
 */
public class TimeEvent implements Event {

    private final double offset;

    public TimeEvent(double position, double offset) {
        this.offset = offset;
    }

    public double getOffset() {
        return offset;
    }

}
