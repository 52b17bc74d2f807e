package com.longtailvideo.jwplayer.bridge.events.state;

import com.longtailvideo.jwplayer.bridge.events.types.SeekEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.ProgressEvent;
import com.longtailvideo.jwplayer.model.RangeEvent;
import com.longtailvideo.jwplayer.model.TimeEvent;
import com.longtailvideo.jwplayer.q.o1.EventVisitor;
import com.longtailvideo.jwplayer.q.o1.KeyVisitor;
import com.longtailvideo.jwplayer.q.o1.TrackVisitor;

import java.util.Set;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SeekState extends FilteredDispatcher {

    public SeekState(PlaylistState playlistControl, AdDispatcher adDispatcher) {
        // With an empty whitelist, SEEK, SEEKED and TIME are all dropped while IMA DAI is active.
        super(playlistControl, adDispatcher, new SeekEvent[]{});
    }

    @Override
    final void handleEvent(Enum type, Set listeners, Event event) {
        switch ((SeekEvent) type) {
            case SEEK:
                // Without braces the loop body is only the next statement. The extra EventVisitor
                // cast has no effect.
                for (EventVisitor visitor : (Set<EventVisitor>) listeners)
                    ((EventVisitor) visitor).visit((TimeEvent) event);
                return;
            case SEEKED:
                for (TrackVisitor visitor : (Set<TrackVisitor>) listeners) {
                    visitor.visit((ProgressEvent) event);
                }
                return;
            case TIME:
                for (KeyVisitor visitor : (Set<KeyVisitor>) listeners) {
                    visitor.visit((RangeEvent) event);
                }
                break;
        }
    }
}
