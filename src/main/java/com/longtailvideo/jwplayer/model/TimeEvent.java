package com.longtailvideo.jwplayer.model;

/**
 * Event exposing a playback position.
 */
public class TimeEvent implements Event {

    private final double position;

    public TimeEvent(double duration, double position) {
        this.position = position;
    }

    public double getPosition() {
        return position;
    }

}
