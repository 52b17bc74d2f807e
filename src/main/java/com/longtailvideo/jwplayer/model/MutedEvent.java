package com.longtailvideo.jwplayer.model;

/**
 * Event reporting whether playback loops.
 */
public class MutedEvent implements Event {

    private final boolean looping;

    public MutedEvent(boolean muted) {
        this.looping = muted;
    }

    public boolean getLooping() {
        return looping;
    }

}
