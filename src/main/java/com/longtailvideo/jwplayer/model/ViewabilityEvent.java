package com.longtailvideo.jwplayer.model;

/**
 * Event reporting whether audio is muted.
 */
public class ViewabilityEvent implements Event {

    private final boolean muted;

    public ViewabilityEvent(boolean muted) {
        this.muted = muted;
    }

    public boolean getMuted() {
        return muted;
    }

}
