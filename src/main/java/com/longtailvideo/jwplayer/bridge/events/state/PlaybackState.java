/*
 * Turns playback state changes into calls on the matching listener interface, behind the
 * FilteredDispatcher ad-break gate. Each StateEvent constant selects one listener type and casts
 * the event to its model class, so the event passed to dispatch must be of that class. Play,
 * pause, buffer, idle, complete, first-frame and rate changes are held back during an IMA DAI
 * break; errors and warnings are not.
 */
package com.longtailvideo.jwplayer.bridge.events.state;

import com.longtailvideo.jwplayer.bridge.events.types.StateEvent;
import com.longtailvideo.jwplayer.model.BufferingEvent;
import com.longtailvideo.jwplayer.model.CompleteEvent;
import com.longtailvideo.jwplayer.model.ErrorEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.IdleEvent;
import com.longtailvideo.jwplayer.model.PlayEvent;
import com.longtailvideo.jwplayer.model.PlaybackRateChangedEvent;
import com.longtailvideo.jwplayer.model.PauseEvent;
import com.longtailvideo.jwplayer.model.WarningEvent;
import com.longtailvideo.jwplayer.model.FirstFrameEvent;
import com.longtailvideo.jwplayer.q.o1.BufferListener;
import com.longtailvideo.jwplayer.q.o1.CompleteListener;
import com.longtailvideo.jwplayer.q.o1.WarningListener;
import com.longtailvideo.jwplayer.q.o1.ErrorListener;
import com.longtailvideo.jwplayer.q.o1.FirstFrameListener;
import com.longtailvideo.jwplayer.q.o1.IdleListener;
import com.longtailvideo.jwplayer.q.o1.PauseListener;
import com.longtailvideo.jwplayer.q.o1.PlayListener;
import com.longtailvideo.jwplayer.q.o1.PlaybackRateChangedListener;

import java.util.Set;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class PlaybackState extends FilteredDispatcher {

    public PlaybackState(PlaylistState playlistState, AdDispatcher adDispatcher) {
        // ERROR and WARNING are whitelisted so failures still reach listeners during a DAI ad
        // break. For example, a PauseEvent dispatched mid-break is dropped, while an ErrorEvent is
        // delivered.
        super(playlistState, adDispatcher, new StateEvent[]{StateEvent.ERROR, StateEvent.WARNING});
    }

    @Override
    final void handleEvent(Enum type, Set listeners, Event event) {
        // Casting to StateEvent means a constant from another enum throws ClassCastException;
        // constants with no case do nothing.
        switch ((StateEvent) type) {
            case PLAY:
                for (PlayListener listener : (Set<PlayListener>) listeners) {
                    listener.onPlay((PlayEvent) event);
                }
                break;
            case PAUSE:
                for (PauseListener listener : (Set<PauseListener>) listeners) {
                    listener.onPause((PauseEvent) event);
                }
                break;
            case BUFFER:
                for (BufferListener listener : (Set<BufferListener>) listeners) {
                    listener.onBuffer((BufferingEvent) event);
                }
                break;
            case IDLE:
                for (IdleListener listener : (Set<IdleListener>) listeners) {
                    listener.onIdle((IdleEvent) event);
                }
                break;
            case COMPLETE:
                for (CompleteListener listener : (Set<CompleteListener>) listeners) {
                    listener.onComplete((CompleteEvent) event);
                }
                // Return and break end the same way here, since nothing follows the switch.
                return;
            case FIRST_FRAME:
                for (FirstFrameListener listener : (Set<FirstFrameListener>) listeners) {
                    listener.onFirstFrame((FirstFrameEvent) event);
                }
                break;
            case ERROR:
                for (ErrorListener listener : (Set<ErrorListener>) listeners) {
                    listener.onError((ErrorEvent) event);
                }
                break;
            case WARNING:
                for (WarningListener listener : (Set<WarningListener>) listeners) {
                    listener.onWarning((WarningEvent) event);
                }
                break;
            // Unlike the other cases, these listeners get the rate as a float rather than the
            // event object.
            case PLAYBACK_RATE_CHANGED:
                // Converted once, outside the loop, so every PlaybackRateChangedListener receives the same value.
                float rate = (float) ((PlaybackRateChangedEvent) event).getPlaybackRate();
                for (PlaybackRateChangedListener listener : (Set<PlaybackRateChangedListener>) listeners) {
                    listener.onPlaybackRateChanged(rate);
                }
                break;
        }
    }
}
