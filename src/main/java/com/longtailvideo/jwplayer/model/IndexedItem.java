package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.playlist2.MediaEntry;

/**
 * Immutable event pairing an index with a playlist entry; both fields are final and set once.
 */
public class IndexedItem implements Event {

    private final int a;
    private final MediaEntry b;

    /**
     * The index is stored as given with no range check, so negative or out-of-range values pass
     * through unchanged.
     */
    public IndexedItem(final int index, MediaEntry item) {
        this.a = index;
        this.b = item;
    }

    public int getIndex() {
        return a;
    }

    public MediaEntry getItem() {
        return b;
    }

}
