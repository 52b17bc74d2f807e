/*
 * Converts a VIEWABLE event into a ViewabilityEvent whose boolean is derived from an integer
 * field.
 */
package com.longtailvideo.jwplayer.bridge.events;

import com.longtailvideo.jwplayer.bridge.events.types.ViewableEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.ViewabilityEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewabilityEventParser implements EventParser {
  @Override
  public final Event parse(Enum eventType, JSONObject json) throws JSONException {
    Event event = null;
    switch ((ViewableEvent) eventType) {
      case VIEWABLE:
        final int viewable = json.optInt("viewable", 0);
        // Any positive value counts as viewable, so 1 gives true. Zero, a negative value or a
        // missing key gives false.
        final boolean isViewable = viewable > 0;
        event = new ViewabilityEvent(isViewable);
        break;
    }

    return event;
  }
}
