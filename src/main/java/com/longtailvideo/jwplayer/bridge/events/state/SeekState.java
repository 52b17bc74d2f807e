/*
 * Delivers seek progress behind the FilteredDispatcher ad-break gate. SEEK passes a SeekingEvent
 * to SeekListeners, SEEKED passes a SeekedEvent to SeekedListeners, and TIME passes a RangeEvent
 * to TimeListeners.
 */
package com.longtailvideo.jwplayer.bridge.events.state;

import com.longtailvideo.jwplayer.bridge.events.types.SeekEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.SeekedEvent;
import com.longtailvideo.jwplayer.model.RangeEvent;
import com.longtailvideo.jwplayer.model.SeekingEvent;
import com.longtailvideo.jwplayer.q.o1.SeekListener;
import com.longtailvideo.jwplayer.q.o1.TimeListener;
import com.longtailvideo.jwplayer.q.o1.SeekedListener;

import java.util.Set;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SeekState extends FilteredDispatcher {

    public SeekState(PlaylistState playlistState, AdDispatcher adDispatcher) {
        // No type is whitelisted, so seeks and time updates are all dropped while an IMA DAI ad
        // break is active. They resume once the break ends or a new playlist item arrives.
        super(playlistState, adDispatcher, new SeekEvent[]{});
    }

    @Override
    final void handleEvent(Enum type, Set listeners, Event event) {
        switch ((SeekEvent) type) {
            case SEEK:
                // Without braces the loop body is only the next statement.
                for (SeekListener listener : (Set<SeekListener>) listeners)
                    listener.onSeek((SeekingEvent) event);
                return;
            case SEEKED:
                for (SeekedListener listener : (Set<SeekedListener>) listeners) {
                    listener.onSeeked((SeekedEvent) event);
                }
                return;
            case TIME:
                for (TimeListener listener : (Set<TimeListener>) listeners) {
                    listener.onTime((RangeEvent) event);
                }
                break;
        }
    }
}
