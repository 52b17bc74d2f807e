/*
 * Converts caption events. The list case parses tracks from the payload's serialized JSON,
 * normalizes them with ListUtils when parsing yields a list, and pairs them with the selected
 * track index. The change case carries only the index.
 */
package com.longtailvideo.jwplayer.bridge.events;

import com.longtailvideo.jwplayer.bridge.events.types.CaptionsEvent;
import com.longtailvideo.jwplayer.captions.Track;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.CaptionsListEvent;
import com.longtailvideo.jwplayer.model.CaptionsChangedEvent;
import com.longtailvideo.jwplayer.util.ListUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CaptionsEventParser implements EventParser {
    @Override
    public final Event parse(Enum event, JSONObject props) throws JSONException {
        CaptionsEvent type = (CaptionsEvent) event;
        switch (type) {
            case CAPTIONS_LIST:
                List<Track> tracks = Track.parseTracks(props.toString());
                // Track.parseTracks may return null, and normalize is skipped then, so the event
                // can carry a null list.
                if (tracks != null) {
                    ListUtils.normalize(tracks);
                }

                // The list defaults the selected track to -1 when absent, while the change event
                // defaults it to 0.
                int trackIndex = props.optInt("track", -1);
                return new CaptionsListEvent(tracks, trackIndex);
            case CAPTIONS_CHANGED:
                int index = props.optInt("track", 0);
                return new CaptionsChangedEvent(index);
            default:
                return null;
        }
    }
}
