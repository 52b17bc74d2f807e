package com.longtailvideo.jwplayer.bridge.events;

import com.longtailvideo.jwplayer.bridge.events.types.PanelEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.IdleEvent;
import com.longtailvideo.jwplayer.model.PauseEvent;
import com.longtailvideo.jwplayer.model.WarningEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class SharingEventParser implements EventParser {
  @Override
  public final Event parse(Enum eventType, JSONObject json) throws JSONException {
    Event event = null;
    switch ((PanelEvent) eventType) {
      case OPEN:
        // Open and close carry no payload fields.
        event = new PauseEvent();
        break;
      case CLICK:
        // The value is read from the "method" key; a missing key yields an empty string.
        final String url = json.optString("method", "");
        event = new WarningEvent(url);
        break;
      case CLOSE:
        event = new IdleEvent();
        break;
    }

    return event;
  }
}
