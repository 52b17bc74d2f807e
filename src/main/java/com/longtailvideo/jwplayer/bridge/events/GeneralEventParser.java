package com.longtailvideo.jwplayer.bridge.events;

import com.longtailvideo.jwplayer.bridge.events.types.SetupEvent;
import com.longtailvideo.jwplayer.model.DurationEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.UrlEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class GeneralEventParser implements EventParser {
  @Override
  public final Event parse(Enum eventType, JSONObject json) throws JSONException {
    // A type with no case leaves this null.
    Event event = null;
    switch ((SetupEvent) eventType) {
      case READY:
        // A missing setupTime yields 0.
        final double setupTime = json.optDouble("setupTime", 0);
        event = new DurationEvent(setupTime);
        break;
      case SETUP_ERROR:
        // A missing message yields an empty string, never null.
        final String message = json.optString("message", "");
        event = new UrlEvent(message);
        break;
    }

    return event;
  }
}
