/*
 * Delivers mute changes to each MuteListener with no ad-break filtering, so MUTE still reaches
 * listeners during an IMA DAI break.
 */
package com.longtailvideo.jwplayer.bridge.events.state;

import com.longtailvideo.jwplayer.bridge.events.types.MuteEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.MutedEvent;
import com.longtailvideo.jwplayer.q.o1.MuteListener;

import java.util.Set;

/**
 * Unfiltered. Only MUTE is handled, and its event must be a MutedEvent.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class VolumeState extends EventDispatcher {

    @Override
    final void dispatchToListeners(Enum type, Set listeners, Event event) {
        switch ((MuteEvent) type) {
            case MUTE:
                for (MuteListener listener : (Set<MuteListener>) listeners) {
                    listener.onMute((MutedEvent) event);
                }
                break;
        }
    }
}
