/*
 * Forwards VIEWABLE events only when they agree with the state last passed to setViewable, which
 * this class receives as a ViewabilityCallback.
 */
package com.longtailvideo.jwplayer.bridge.events.state;

import com.longtailvideo.jwplayer.bridge.events.types.ViewableEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.ViewabilityEvent;
import com.longtailvideo.jwplayer.q.o1.ViewableListener;
import com.longtailvideo.jwplayer.player.viewability.ViewabilityCallback;

import java.util.Set;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ViewabilityState extends EventDispatcher implements ViewabilityCallback {
    
    // Null until setViewable is first called, and while it is null every VIEWABLE event is
    // dropped. For example, after setViewable(true) an event whose getViewable is false is dropped
    // and one whose getViewable is true is delivered.
    private Boolean viewable = null;

    @Override
    final void dispatchToListeners(Enum type, Set listeners, Event event) {
        switch ((ViewableEvent) type) {
            case VIEWABLE:
                ViewabilityEvent viewabilityEvent = (ViewabilityEvent) event;
                // Only forward events that match the last reported viewability
                if (this.viewable != null && viewabilityEvent.getViewable() == this.viewable) {
                    for (ViewableListener listener : (Set<ViewableListener>) listeners) {
                        listener.onViewable(viewabilityEvent);
                    }
                }
                break;
        }
    }

    @Override
    public final void setViewable(boolean viewable) {
        this.viewable = viewable;
    }
}
