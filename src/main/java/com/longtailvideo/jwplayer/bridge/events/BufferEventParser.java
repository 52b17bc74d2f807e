/*
 * Maps the buffer change event to BufferChangeEvent, reading buffer percent, position and duration
 * with zero fallbacks, so a sparse or empty payload does not throw. Other constants yield null.
 */
package com.longtailvideo.jwplayer.bridge.events;

import com.longtailvideo.jwplayer.bridge.events.types.BufferEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.BufferChangeEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class BufferEventParser implements EventParser {
    @Override
    public final Event parse(Enum event, JSONObject props) throws JSONException {
        BufferEvent type = (BufferEvent) event;
        switch (type) {
            case BUFFER_CHANGE:
                // optInt and optDouble also fall back to 0 when a value cannot be coerced to a
                // number.
                int bufferPercent = props.optInt("bufferPercent", 0);
                double position = props.optDouble("position", 0.0);
                double duration = props.optDouble("duration", 0.0);
                return new BufferChangeEvent(bufferPercent, position, duration);
            default:
                return null;
        }
    }
}
