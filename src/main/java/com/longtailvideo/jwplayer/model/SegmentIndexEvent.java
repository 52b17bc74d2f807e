package com.longtailvideo.jwplayer.model;

/**
 * Event exposing a segment index; the other arguments are not kept.
 */
public class SegmentIndexEvent implements Event {
    private final int index;

    public SegmentIndexEvent(int index, double progress, double duration) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
