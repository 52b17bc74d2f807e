package com.longtailvideo.jwplayer.bridge.events.state;

import com.longtailvideo.jwplayer.bridge.events.types.AudioTrackEvent;
import com.longtailvideo.jwplayer.model.CountEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.TrackList;
import com.longtailvideo.jwplayer.q.o1.MapVisitor;
import com.longtailvideo.jwplayer.q.o1.UnitVisitor;

import java.util.Set;

/**
 * Audio track events: the event data and handler set must match the case, or the casts throw
 * ClassCastException.
 */
public final class AudioDispatcher extends EventDispatcher<AudioTrackEvent> {

    @Override
    final void deliver(AudioTrackEvent event, Set<?> handlers, Event eventData) {
        switch (event) {
            case AUDIO_TRACKS:
                // AUDIO_TRACKS carries a TrackList for UnitVisitor.
                TrackList trackList = (TrackList) eventData;
                @SuppressWarnings("unchecked")
                Set<UnitVisitor> unitVisitors = (Set<UnitVisitor>) handlers;
                for (UnitVisitor e : unitVisitors) {
                    e.visit(trackList);
                }
                break;

            case AUDIO_TRACK_CHANGED:
                // AUDIO_TRACK_CHANGED carries a CountEvent for MapVisitor.
                CountEvent countEvent = (CountEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<MapVisitor> mapVisitors = (Set<MapVisitor>) handlers;
                for (MapVisitor e : mapVisitors) {
                    e.visit(countEvent);
                }
                break;
        }
    }
}
