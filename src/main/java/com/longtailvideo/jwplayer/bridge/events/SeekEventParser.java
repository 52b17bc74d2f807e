/*
 * Maps seek and time-update events to model events carrying positions, an offset or a duration.
 * Each value is read as a double that defaults to 0 when missing.
 */
package com.longtailvideo.jwplayer.bridge.events;

import com.longtailvideo.jwplayer.bridge.events.types.SeekEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.SeekedEvent;
import com.longtailvideo.jwplayer.model.RangeEvent;
import com.longtailvideo.jwplayer.model.SeekingEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class SeekEventParser implements EventParser {
  @Override
  public final Event parse(Enum eventType, JSONObject json) throws JSONException {
    Event event = null;
    // Casting to SeekEvent throws for another enum type, and a constant not matched here leaves
    // the result null.
    switch ((SeekEvent) eventType) {
      case SEEKED:
        final double seekedPosition = json.optDouble("position", 0);
        event = new SeekedEvent(seekedPosition);
        break;
      case SEEK:
        final double seekPosition = json.optDouble("position", 0);
        final double offset = json.optDouble("offset", 0);
        event = new SeekingEvent(seekPosition, offset);
        break;
      case TIME:
        final double position = json.optDouble("position", 0);
        // A missing duration also reads as 0, so a RangeEvent can carry a zero duration.
        final double duration = json.optDouble("duration", 0);
        event = new RangeEvent(position, duration);
        break;
    }

    return event;
  }
}
