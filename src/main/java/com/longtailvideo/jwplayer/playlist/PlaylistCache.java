package com.longtailvideo.jwplayer.playlist;

import com.longtailvideo.jwplayer.bridge.events.state.PlaylistState;
import com.longtailvideo.jwplayer.bridge.events.types.PlaylistEvent;
import com.longtailvideo.jwplayer.ads.AdConfig;
import com.longtailvideo.jwplayer.model.IndexedItem;
import com.longtailvideo.jwplayer.q.o1.PlaylistItemListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds cached items and clears them when a new playlist item is loaded.
 */
public final class PlaylistCache implements PlaylistAware, PlaylistItemListener {
    /**
     * Emptied each time a new playlist item arrives, so entries never outlive the item they were
     * cached for.
     */
    private List<AdConfig> items = new ArrayList<AdConfig>();
    public PlaylistState playlistState;

    public PlaylistCache(PlaylistState playlistState) {
        this.playlistState = playlistState;
        // Registers for PLAYLIST_ITEM events in the constructor, so clearing starts as soon as the
        // object exists. Nothing here removes the listener.
        playlistState.addListener(PlaylistEvent.PLAYLIST_ITEM, this);
    }

    /**
     * Clear the cached items
     */
    public final void clear() {
        items.clear();
    }

    /** When a new playlist item is received, clear the cache. */
    @Override
    public final void onPlaylistItem(IndexedItem indexedItem) {
        // The item itself is ignored. Any new playlist item, even the same one again, empties the
        // cache.
        clear();
    }
}
