package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.captions.Segment;

import java.util.List;

/**
 * Holds a segment list and an int. The count field receives the constructor's index argument.
 */
public class CaptionsListEvent implements Event {
    private final List<Segment> items;

    private final int count;

    public CaptionsListEvent(List<Segment> chapters, int index) {
        // Stores the caller's list itself, so later changes by the caller show up here.
        this.items = chapters;
        this.count = index;
    }

    public int getCount() {
        return count;
    }

    public List<Segment> getItems() {
        return items;
    }
}
