/*
 * Delivers setup outcomes with no ad-break filtering: READY goes to each ReadyListener as a
 * ReadyEvent, and SETUP_ERROR goes to each SetupErrorListener as a SetupErrorEvent.
 */
package com.longtailvideo.jwplayer.bridge.events.state;

import com.longtailvideo.jwplayer.bridge.events.types.SetupEvent;
import com.longtailvideo.jwplayer.model.ReadyEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.SetupErrorEvent;
import com.longtailvideo.jwplayer.q.o1.SetupErrorListener;
import com.longtailvideo.jwplayer.q.o1.ReadyListener;

import java.util.Set;

/**
 * Raw types let one switch cast each listener set to the listener interface its event type
 * requires.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class GeneralState extends EventDispatcher {

    @Override
    final void dispatchToListeners(Enum type, Set listeners, Event event) {
        // Any other constant falls through the switch and does nothing. An event that is not the
        // class its case expects makes the cast throw ClassCastException.
        switch ((SetupEvent) type) {
            case READY:
                for (ReadyListener listener : (Set<ReadyListener>) listeners) {
                    listener.onReady((ReadyEvent) event);
                }
                break;
            case SETUP_ERROR:
                for (SetupErrorListener listener : (Set<SetupErrorListener>) listeners) {
                    listener.onSetupError((SetupErrorEvent) event);
                }
                break;
        }
    }
}
