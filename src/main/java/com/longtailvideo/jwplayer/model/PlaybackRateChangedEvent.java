package com.longtailvideo.jwplayer.model;

/**
 * Event exposing a seek offset as progress.
 */
public class PlaybackRateChangedEvent implements Event {

    private final double progress;

    public PlaybackRateChangedEvent(double offset) {
        this.progress = offset;
    }

    public double getProgress() {
        return progress;
    }
}
