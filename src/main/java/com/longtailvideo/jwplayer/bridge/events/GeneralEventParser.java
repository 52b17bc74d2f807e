/*
 * Turns a setup-category event type and its JSON payload into a model event: READY carries a setup
 * time and SETUP_ERROR carries a message.
 */
package com.longtailvideo.jwplayer.bridge.events;

import com.longtailvideo.jwplayer.bridge.events.types.SetupEvent;
import com.longtailvideo.jwplayer.model.ReadyEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.SetupErrorEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class GeneralEventParser implements EventParser {
  @Override
  public final Event parse(Enum eventType, JSONObject json) throws JSONException {
    Event event = null;
    // Casting to SetupEvent throws ClassCastException for any other enum, and a constant not
    // matched here returns null.
    switch ((SetupEvent) eventType) {
      case READY:
        // A missing setupTime reads as 0 instead of throwing.
        final double setupTime = json.optDouble("setupTime", 0);
        event = new ReadyEvent(setupTime);
        break;
      case SETUP_ERROR:
        final String message = json.optString("message", "");
        event = new SetupErrorEvent(message);
        break;
    }

    return event;
  }
}
