package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.playlist2.MediaEntry;

import java.util.List;

/**
 * Event carrying a list of playlist entries; the list is held by reference, so changes made by the caller
 * after construction show through getItems().
 */
public class ItemList implements Event {

    /**
     * Not final, though only the constructor assigns it.
     */
    private List<MediaEntry> items;

    public ItemList(List<MediaEntry> items) {
        this.items = items;
    }

    /**
     * Returns the same list instance passed in, not a copy; may be null if null was passed.
     */
    public List<MediaEntry> getItems() {
        return items;
    }
}
