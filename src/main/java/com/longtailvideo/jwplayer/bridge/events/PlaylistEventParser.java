/*
 * Converts playlist event payloads into model events: a whole playlist becomes an ItemList, one
 * item with its index becomes an IndexedItem, and completion becomes a PlaylistCompleteEvent.
 * Every parsed MediaEntry goes through PlaylistUtils.prepare before it is wrapped.
 */
package com.longtailvideo.jwplayer.bridge.events;

import com.longtailvideo.jwplayer.bridge.events.types.PlaylistEvent;
import com.longtailvideo.jwplayer.model.PlaylistCompleteEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.IndexedItem;
import com.longtailvideo.jwplayer.model.ItemList;
import com.longtailvideo.jwplayer.playlist2.MediaEntry;
import com.longtailvideo.jwplayer.util.PlaylistUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlaylistEventParser implements EventParser {
  @Override
  public final Event parse(Enum eventType, JSONObject json) throws JSONException {
    Event event = null;
    switch ((PlaylistEvent) eventType) {
      case PLAYLIST:
        final List<MediaEntry> playlist = MediaEntry.fromPlaylistJson(json);
        // The entries are prepared before ItemList is built, which is the same step the single
        // item gets below.
        for (MediaEntry entry : playlist) {
          PlaylistUtils.prepare(entry);
        }
        event = new ItemList(playlist);
        break;
      case PLAYLIST_ITEM:
        // Both index and item are required: getInt and getJSONObject throw JSONException when
        // either key is missing.
        final int index = json.getInt("index");
        final MediaEntry item = MediaEntry.fromJson(json.getJSONObject("item"));
        PlaylistUtils.prepare(item);
        event = new IndexedItem(index, item);
        break;
      case PLAYLIST_COMPLETE:
        event = new PlaylistCompleteEvent();
        break;
    }

    return event;
  }
}
