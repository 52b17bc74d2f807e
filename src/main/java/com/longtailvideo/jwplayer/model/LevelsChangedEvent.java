/*
 * An event type that holds one int index, set once in the constructor and read through getIndex.
 */
package com.longtailvideo.jwplayer.model;

public class LevelsChangedEvent implements Event {
    private final int index;
    public LevelsChangedEvent(int index) {
        this.index = index;
    }
    public int getIndex() {
        return index;
    }
}
