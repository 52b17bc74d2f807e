/*
 * Converts a META event into a TrackMetadataEvent, building the TrackMetadata from the payload's
 * nested metadata object.
 */
package com.longtailvideo.jwplayer.bridge.events;

import com.longtailvideo.jwplayer.bridge.events.types.MetaEvent;
import com.longtailvideo.jwplayer.metadata2.TrackMetadata;
import com.longtailvideo.jwplayer.model.TrackMetadataEvent;
import com.longtailvideo.jwplayer.model.Event;

import org.json.JSONException;
import org.json.JSONObject;

public final class MetadataEventParser implements EventParser {
  @Override
  public final Event parse(Enum eventType, JSONObject json) throws JSONException {
    Event event = null;
    // Casting to MetaEvent throws for any other enum, and a constant not matched here returns
    // null.
    switch ((MetaEvent) eventType) {
      case META:
        // getJSONObject makes metadata required: if it is missing or is not an object,
        // JSONException reaches the caller.
        final TrackMetadata metadata = TrackMetadata.fromJson(json.getJSONObject("metadata"));
        event = new TrackMetadataEvent(metadata);
        break;
    }

    return event;
  }
}
