/*
 * Delivers control-related events, including the control bar visibility code that
 * ControlBarEventBridge posts, to the listener interface matching each ControlsEvent constant.
 */
package com.longtailvideo.jwplayer.bridge.events.state;

import com.longtailvideo.jwplayer.bridge.events.types.ControlsEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.FlagEvent;
import com.longtailvideo.jwplayer.model.DisplayClickEvent;
import com.longtailvideo.jwplayer.model.VisibilityEvent;
import com.longtailvideo.jwplayer.q.o1.ControlBarVisibilityListener;
import com.longtailvideo.jwplayer.q.o1.DisplayClickListener;
import com.longtailvideo.jwplayer.q.o1.ControlsListener;

import java.util.Set;

/**
 * Control events: each case expects a fixed data type and listener type; a mismatch throws
 * ClassCastException.
 */
public final class ControlsDispatcher extends EventDispatcher<ControlsEvent> {

    /**
     * Runs on whatever thread calls it; a null type throws NullPointerException at the switch, and
     * a constant with no case reaches no listener.
     */
    @Override
    final void deliver(ControlsEvent type, Set<?> listeners, Event event) {
        switch (type) {
            case CONTROLBAR_VISIBILITY:
                // CONTROLBAR_VISIBILITY carries a VisibilityEvent for ControlBarVisibilityListener.
                VisibilityEvent visibilityEvent = (VisibilityEvent) event;
                // This cast is not checked at runtime; an element of the wrong listener type
                // throws only when the loop reaches it.
                @SuppressWarnings("unchecked")
                Set<ControlBarVisibilityListener> controlBarVisibilityListeners = (Set<ControlBarVisibilityListener>) listeners;
                for (ControlBarVisibilityListener listener : controlBarVisibilityListeners) {
                    // Each listener receives the same VisibilityEvent instance, in the set's
                    // iteration order; an exception from one stops the rest.
                    listener.onControlBarVisibility(visibilityEvent);
                }

                // Without this break, a visibility event would fall into the CONTROLS case and its
                // FlagEvent cast.
                break;
            case CONTROLS:
                // CONTROLS carries a FlagEvent for ControlsListener.
                FlagEvent flagEvent = (FlagEvent) event;
                @SuppressWarnings("unchecked")
                Set<ControlsListener> controlsListeners = (Set<ControlsListener>) listeners;
                for (ControlsListener listener : controlsListeners) {
                    listener.onControls(flagEvent);
                }
                break;
            case DISPLAY_CLICK:
                // DISPLAY_CLICK carries a DisplayClickEvent for DisplayClickListener.
                DisplayClickEvent displayClickEvent = (DisplayClickEvent) event;
                // With an empty set, the data cast still runs but no listener is called.
                @SuppressWarnings("unchecked")
                Set<DisplayClickListener> displayClickListeners = (Set<DisplayClickListener>) listeners;
                for (DisplayClickListener listener : displayClickListeners) {
                    listener.onDisplayClick(displayClickEvent);
                }

                break;
        }
    }
}
