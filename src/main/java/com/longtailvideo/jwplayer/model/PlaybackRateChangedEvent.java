/*
 * Immutable event holding one playback rate, set at construction and returned unchanged by its
 * getter.
 */
package com.longtailvideo.jwplayer.model;

/**
 * Event exposing the playback rate.
 */
public class PlaybackRateChangedEvent implements Event {

    private final double playbackRate;

    public PlaybackRateChangedEvent(double playbackRate) {
        this.playbackRate = playbackRate;
    }

    public double getPlaybackRate() {
        return playbackRate;
    }
}
