/*
 * Turns a FULLSCREEN event into a model fullscreen event carrying the fullscreen flag, which is
 * false when the key is absent.
 */
package com.longtailvideo.jwplayer.bridge.events;

import com.longtailvideo.jwplayer.bridge.events.types.FullscreenEvent;
import com.longtailvideo.jwplayer.model.Event;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResizeEventParser implements EventParser {
  @Override
  public final Event parse(Enum eventType, JSONObject json) throws JSONException {
    Event event = null;
    switch ((FullscreenEvent) eventType) {
      case FULLSCREEN:
        final boolean fullscreen = json.optBoolean("fullscreen", false);
        // The name is fully qualified because the imported FullscreenEvent is the event-type enum.
        event = new com.longtailvideo.jwplayer.model.FullscreenEvent(fullscreen);
        break;
    }

    return event;
  }
}
