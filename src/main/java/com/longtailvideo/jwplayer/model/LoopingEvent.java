package com.longtailvideo.jwplayer.model;

/**
 * Event reporting whether playback loops.
 */
public class LoopingEvent implements Event {

    private final boolean looping;

    public LoopingEvent(boolean muted) {
        this.looping = muted;
    }

    public boolean getLooping() {
        return looping;
    }

}
