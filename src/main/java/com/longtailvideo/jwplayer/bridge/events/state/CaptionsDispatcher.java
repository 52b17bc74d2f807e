/*
 * Delivers caption list and caption change events to their listener types; deliver casts the event
 * data, then the listener set, then calls each listener in turn.
 */
package com.longtailvideo.jwplayer.bridge.events.state;

import com.longtailvideo.jwplayer.bridge.events.types.CaptionsEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.CaptionsListEvent;
import com.longtailvideo.jwplayer.model.CaptionsChangedEvent;
import com.longtailvideo.jwplayer.q.o1.CaptionsListListener;
import com.longtailvideo.jwplayer.q.o1.CaptionsChangedListener;

import java.util.Set;

public final class CaptionsDispatcher extends EventDispatcher<CaptionsEvent> {

    /**
     * A null type throws at the switch; constants without a case reach no listener.
     */
    @Override
    final void deliver(CaptionsEvent type, Set<?> listeners, Event event) {
        switch (type) {
            case CAPTIONS_LIST:
                // CAPTIONS_LIST carries CaptionsListEvent for CaptionsListListener.
                CaptionsListEvent captionsListEvent = (CaptionsListEvent) event;
                // Unchecked: a set holding another listener type fails with ClassCastException
                // only as the loop reaches that element.
                @SuppressWarnings("unchecked")
                Set<CaptionsListListener> captionsListListeners = (Set<CaptionsListListener>) listeners;
                for (CaptionsListListener listener : captionsListListeners) {
                    listener.onCaptionsList(captionsListEvent);
                }
                // The break keeps a list event from also being cast to CaptionsChangedEvent below.
                break;

            case CAPTIONS_CHANGED:
                // CAPTIONS_CHANGED carries a CaptionsChangedEvent for CaptionsChangedListener.
                CaptionsChangedEvent captionsChangedEvent = (CaptionsChangedEvent) event;
                @SuppressWarnings("unchecked")
                Set<CaptionsChangedListener> captionsChangedListeners = (Set<CaptionsChangedListener>) listeners;
                // All listeners share one CaptionsChangedEvent instance, so a change one listener
                // makes is seen by the next.
                for (CaptionsChangedListener listener : captionsChangedListeners) {
                    listener.onCaptionsChanged(captionsChangedEvent);
                }
                break;
        }
    }
}
