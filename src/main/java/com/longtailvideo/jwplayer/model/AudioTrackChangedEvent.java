package com.longtailvideo.jwplayer.model;

/**
 * Event exposing the index of the current audio track.
 */
public class AudioTrackChangedEvent implements Event {
    private final int index;

    /**
     * Stored as given with no range check, so negative values pass through.
     */
    public AudioTrackChangedEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

}
