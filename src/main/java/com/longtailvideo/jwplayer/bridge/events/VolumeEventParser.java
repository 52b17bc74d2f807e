/*
 * Wraps a MUTE event's mute flag in a MutedEvent; all other payload fields are ignored.
 */
package com.longtailvideo.jwplayer.bridge.events;

import com.longtailvideo.jwplayer.bridge.events.types.MuteEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.MutedEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class VolumeEventParser implements EventParser {
  @Override
  public final Event parse(Enum eventType, JSONObject json) throws JSONException {
    Event event = null;
    switch ((MuteEvent) eventType) {
      case MUTE:
        // A missing mute key reads as false, so the event then reports unmuted.
        final boolean muted = json.optBoolean("mute", false);
        event = new MutedEvent(muted);
        break;
    }

    return event;
  }
}
