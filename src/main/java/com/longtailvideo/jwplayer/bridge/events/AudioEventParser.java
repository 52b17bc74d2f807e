/*
 * Converts audio track events. The list case pairs the tracks that AudioTrack parses from the full
 * payload with the current index, while the change case carries only the new index. Constants
 * without a case yield null.
 */
package com.longtailvideo.jwplayer.bridge.events;

import com.longtailvideo.jwplayer.audio.AudioTrack;
import com.longtailvideo.jwplayer.bridge.events.types.AudioTrackEvent;
import com.longtailvideo.jwplayer.model.AudioTrackChangedEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.TrackList;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AudioEventParser implements EventParser {
    @Override
    public final Event parse(Enum event, JSONObject props) throws JSONException {
        AudioTrackEvent type = (AudioTrackEvent) event;
        switch (type) {
            case AUDIO_TRACKS:
                List<AudioTrack> tracks = AudioTrack.parseTracks(props);
                // The list event defaults the current track to -1 when absent, while the change
                // event below defaults it to 0.
                int currentTrack = props.optInt("currentTrack", -1);
                return new TrackList(tracks, currentTrack);
            case AUDIO_TRACK_CHANGED:
                int track = props.optInt("currentTrack", 0);
                return new AudioTrackChangedEvent(track);
            default:
                return null;
        }
    }
}
