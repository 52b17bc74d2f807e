/*
 * Translates sharing events into model events. Only CLICK reads the payload, taking its method
 * string; OPEN and CLOSE ignore the JSON entirely.
 */
package com.longtailvideo.jwplayer.bridge.events;

import com.longtailvideo.jwplayer.bridge.events.types.SharingEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.SharingCloseEvent;
import com.longtailvideo.jwplayer.model.SharingOpenEvent;
import com.longtailvideo.jwplayer.model.SharingClickEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class SharingEventParser implements EventParser {
  @Override
  public final Event parse(Enum eventType, JSONObject json) throws JSONException {
    Event event = null;
    switch ((SharingEvent) eventType) {
      case OPEN:
        event = new SharingOpenEvent();
        break;
      case CLICK:
        // A missing method becomes an empty string rather than null or an exception.
        final String method = json.optString("method", "");
        event = new SharingClickEvent(method);
        break;
      case CLOSE:
        event = new SharingCloseEvent();
        break;
    }

    return event;
  }
}
