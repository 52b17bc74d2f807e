package com.longtailvideo.jwplayer.model;

/**
 * Event exposing a count.
 */
public class CountEvent implements Event {
    private final int count;

    public CountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

}
