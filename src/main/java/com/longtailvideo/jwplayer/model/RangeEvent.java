package com.longtailvideo.jwplayer.model;

/**
 * Event exposing start and end values.
 */
public class RangeEvent implements Event {
    private final double start;
    private final double end;

    public RangeEvent(double start, double end) {
        // Start and end are stored as given; nothing requires start to be at most end.
        this.start = start;
        this.end = end;
    }

    public double getEnd() {
        return end;
    }

    public double getStart() {
        return start;
    }
}
