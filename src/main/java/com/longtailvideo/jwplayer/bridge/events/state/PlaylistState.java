/*
 * Delivers playlist events with no ad-break filtering: PLAYLIST passes an ItemList, PLAYLIST_ITEM
 * an IndexedItem and PLAYLIST_COMPLETE a PlaylistCompleteEvent to the matching listeners. Each
 * FilteredDispatcher registers for PLAYLIST_ITEM here, so each new item also clears their DAI
 * suppression flag.
 */
package com.longtailvideo.jwplayer.bridge.events.state;

import com.longtailvideo.jwplayer.bridge.events.types.PlaylistEvent;
import com.longtailvideo.jwplayer.model.PlaylistCompleteEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.IndexedItem;
import com.longtailvideo.jwplayer.model.ItemList;
import com.longtailvideo.jwplayer.q.o1.PlaylistItemListener;
import com.longtailvideo.jwplayer.q.o1.PlaylistListener;
import com.longtailvideo.jwplayer.q.o1.PlaylistCompleteListener;

import java.util.Set;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class PlaylistState extends EventDispatcher  {

    @Override
    final void dispatchToListeners(Enum type, Set listeners, Event event) {
        switch ((PlaylistEvent) type) {
            case PLAYLIST:
                for (PlaylistListener listener : (Set<PlaylistListener>) listeners) {
                    listener.onPlaylist((ItemList) event);
                }
                // Returning instead of breaking has the same effect, because nothing follows the
                // switch.
                return;
            case PLAYLIST_ITEM:
                for (PlaylistItemListener listener : (Set<PlaylistItemListener>) listeners) {
                    listener.onPlaylistItem((IndexedItem) event);
                }
                return;
            case PLAYLIST_COMPLETE:
                for (PlaylistCompleteListener listener : (Set<PlaylistCompleteListener>) listeners) {
                    listener.onPlaylistComplete((PlaylistCompleteEvent) event);
                }
                break;
        }
    }
}
