/*
 * Parses related-content events. OPEN carries the related items plus method and file strings,
 * CLOSE carries a method string, and PLAY carries the chosen item with an auto flag and a
 * position.
 */
package com.longtailvideo.jwplayer.bridge.events;

import com.longtailvideo.jwplayer.bridge.events.types.RelatedEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.RelatedCloseEvent;
import com.longtailvideo.jwplayer.model.RelatedPlayEvent;
import com.longtailvideo.jwplayer.model.RelatedOpenEvent;
import com.longtailvideo.jwplayer.playlist2.MediaEntry;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class RelatedEventParser implements EventParser {
  @Override
  public final Event parse(Enum eventType, JSONObject json) throws JSONException {
    Event event = null;
    switch ((RelatedEvent) eventType) {
      case OPEN: {
        // items is required, so a missing key or a non-array throws JSONException. method and
        // relatedFile default to empty strings.
        final List<MediaEntry> playlist = MediaEntry.fromJsonArray(json.getJSONArray("items"));
        final String openMethod = json.optString("method", "");
        final String openRelatedFile = json.optString("relatedFile", "");
        event = new RelatedOpenEvent(openMethod, openRelatedFile, playlist);
        break;
      }
      case CLOSE:
        final String closeMethod = json.optString("method", "");
        event = new RelatedCloseEvent(closeMethod);
        break;
      case PLAY:
        // item is required here, but a missing auto flag counts as true and a missing position
        // counts as 0.
        final MediaEntry item = MediaEntry.fromJson(json.getJSONObject("item"));
        final boolean auto = json.optBoolean("auto", true);
        final int position = json.optInt("position", 0);
        event = new RelatedPlayEvent(item, auto, position);
        break;
    }

    return event;
  }
}
