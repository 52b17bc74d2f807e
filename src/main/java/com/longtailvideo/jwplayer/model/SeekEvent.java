package com.longtailvideo.jwplayer.model;

/**
 * Event exposing a seek offset as progress.
 */
public class SeekEvent implements Event {

    private final double progress;

    public SeekEvent(double offset) {
        this.progress = offset;
    }

    public double getProgress() {
        return progress;
    }
}
