package com.longtailvideo.jwplayer.model;

/**
 * Event exposing the offset a seek goes to.
 */
public class SeekingEvent implements Event {

    private final double offset;

    /**
     * position comes first, then offset. Both are doubles, so a swapped call compiles and
     * getOffset then returns the position.
     */
    public SeekingEvent(double position, double offset) {
        this.offset = offset;
    }

    public double getOffset() {
        return offset;
    }

}
