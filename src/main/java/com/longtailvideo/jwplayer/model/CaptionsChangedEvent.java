package com.longtailvideo.jwplayer.model;

/**
 * Immutable event holding a single int passed to the constructor.
 */
public class CaptionsChangedEvent implements Event {

    private final int a;

    /**
     * Any int is accepted as is; no bounds are checked.
     */
    public CaptionsChangedEvent(int sequence) {
        this.a = sequence;
    }

    public int getSequence() {
        return a;
    }
}
