package com.longtailvideo.jwplayer.bridge.events.state;

import com.longtailvideo.jwplayer.bridge.events.types.PlaylistEvent;
import com.longtailvideo.jwplayer.model.BufferEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.IndexedItem;
import com.longtailvideo.jwplayer.model.ItemList;
import com.longtailvideo.jwplayer.q.o1.IndexedItemVisitor;
import com.longtailvideo.jwplayer.q.o1.ItemListVisitor;
import com.longtailvideo.jwplayer.q.o1.WindowVisitor;

import java.util.Set;

/**
 * Unfiltered. Every FilteredDispatcher subscribes here for PLAYLIST_ITEM to reset its DAI
 * suppression, so these events are always delivered.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class PlaylistState extends EventDispatcher  {

    @Override
    final void dispatchToListeners(Enum type, Set listeners, Event event) {
        switch ((PlaylistEvent) type) {
            case PLAYLIST:
                for (ItemListVisitor visitor : (Set<ItemListVisitor>) listeners) {
                    visitor.visit((ItemList) event);
                }
                return;
            case PLAYLIST_ITEM:
                for (IndexedItemVisitor visitor : (Set<IndexedItemVisitor>) listeners) {
                    // Each FilteredDispatcher registered here clears its daiActive flag on this
                    // call.
                    visitor.visit((IndexedItem) event);
                }
                return;
            case PLAYLIST_COMPLETE:
                for (WindowVisitor visitor : (Set<WindowVisitor>) listeners) {
                    visitor.visit((BufferEvent) event);
                }
                break;
        }
    }
}
