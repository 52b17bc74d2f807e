package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.IndexedItem;

public interface PlaylistItemListener extends EventListener
{
    /**
     * Receives an event carrying the item's index and the item.
     */
    void onPlaylistItem(final IndexedItem event);
}
