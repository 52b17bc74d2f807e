package com.longtailvideo.jwplayer.model;

/**
 * Event exposing a segment index; the other arguments are not kept.
 */
public class BufferChangeEvent implements Event {
    private final int index;

    public BufferChangeEvent(int index, double progress, double duration) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
