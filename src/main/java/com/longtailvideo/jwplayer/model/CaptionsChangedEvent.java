/*
 * An event type that holds one captions index, fixed at construction and read through getIndex.
 */
package com.longtailvideo.jwplayer.model;

public class CaptionsChangedEvent implements Event {

    private final int index;

    public CaptionsChangedEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
