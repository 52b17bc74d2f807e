package com.longtailvideo.jwplayer.model;

/**
 * Event exposing a count.
 */
public class AudioTrackChangedEvent implements Event {
    private final int count;

    public AudioTrackChangedEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

}
