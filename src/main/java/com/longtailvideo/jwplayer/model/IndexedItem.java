package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.playlist2.MediaEntry;

/**
 * Immutable event pairing an index with a playlist entry; both fields are final and set once.
 */
public class IndexedItem implements Event {

    private final int index;
    private final MediaEntry item;

    /**
     * The index is stored as given with no range check, so negative or out-of-range values pass
     * through unchanged.
     */
    public IndexedItem(final int index, MediaEntry item) {
        this.index = index;
        this.item = item;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Returns the entry as passed, null included.
     */
    public MediaEntry getItem() {
        return item;
    }

}
