package com.longtailvideo.jwplayer.model;

/**
 * Event exposing a playback position and duration.
 */
public class RangeEvent implements Event {
    private final double position;
    private final double duration;

    public RangeEvent(double position, double duration) {
        // Position and duration are stored as given; nothing requires position to be at most duration.
        this.position = position;
        this.duration = duration;
    }

    public double getDuration() {
        return duration;
    }

    public double getPosition() {
        return position;
    }
}
