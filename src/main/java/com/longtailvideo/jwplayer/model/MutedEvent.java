/*
 * Event that stores the muted state and returns it through getMuted.
 */
package com.longtailvideo.jwplayer.model;

public class MutedEvent implements Event {

    private final boolean muted;

    public MutedEvent(boolean muted) {
        this.muted = muted;
    }

    public boolean getMuted() {
        return muted;
    }

}
