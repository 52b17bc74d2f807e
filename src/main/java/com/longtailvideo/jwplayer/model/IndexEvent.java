package com.longtailvideo.jwplayer.model;

/**
 * Event exposing an index.
 */
public class IndexEvent implements Event {
    private final int index;
    public IndexEvent(int index) {
        this.index = index;
    }
    public int getIndex() {
        return index;
    }
}
