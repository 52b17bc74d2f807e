/*
 * Maps control events to model events: a display click carries no data, a control bar visibility
 * change requires a visible key, and the controls flag defaults to false. Other constants yield
 * null.
 */
package com.longtailvideo.jwplayer.bridge.events;

import com.longtailvideo.jwplayer.bridge.events.types.ControlsEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.FlagEvent;
import com.longtailvideo.jwplayer.model.DisplayClickEvent;
import com.longtailvideo.jwplayer.model.VisibilityEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class ControlsEventParser implements EventParser {

    @Override
    public final Event parse(Enum event, JSONObject props) throws JSONException {
        ControlsEvent type = (ControlsEvent) event;
        switch (type) {
            case DISPLAY_CLICK:
                return new DisplayClickEvent();
            case CONTROLBAR_VISIBILITY:
                // getBoolean throws JSONException if visible is missing or cannot be read as a
                // boolean.
                boolean visible = props.getBoolean("visible");
                return new VisibilityEvent(visible);
            case CONTROLS:
                boolean enabled = props.optBoolean("controls", false);
                return new FlagEvent(enabled);
            default:
                return null;
        }    }
}
