/*
 * Routes related-content events to their listeners. OPEN, CLOSE and PLAY each pair one listener
 * interface with one event class, and dispatch casts the event to that class before calling every
 * listener registered for the type.
 */
package com.longtailvideo.jwplayer.bridge.events.state;

import com.longtailvideo.jwplayer.bridge.events.types.RelatedEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.RelatedCloseEvent;
import com.longtailvideo.jwplayer.model.RelatedPlayEvent;
import com.longtailvideo.jwplayer.model.RelatedOpenEvent;
import com.longtailvideo.jwplayer.q.o1.RelatedCloseListener;
import com.longtailvideo.jwplayer.q.o1.RelatedPlayListener;
import com.longtailvideo.jwplayer.q.o1.RelatedOpenListener;

import java.util.Set;

/**
 * Unfiltered dispatcher for RelatedEvent types. Listeners are checked at registration against each
 * type's interface, which makes the set casts below hold.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class RelatedState extends EventDispatcher {

    @Override
    final void dispatchToListeners(Enum type, Set listeners, Event event) {
        switch ((RelatedEvent) type) {
            case OPEN:
                for (RelatedOpenListener listener : (Set<RelatedOpenListener>) listeners) {
                    listener.onRelatedOpen((RelatedOpenEvent) event);
                }
                return;
            case CLOSE:
                for (RelatedCloseListener listener : (Set<RelatedCloseListener>) listeners) {
                    listener.onRelatedClose((RelatedCloseEvent) event);
                }
                return;
            // RelatedEvent.PLAY is separate from StateEvent.PLAY: it goes to RelatedPlayListener,
            // and because this class does not extend FilteredDispatcher it is never suppressed
            // during a DAI ad break.
            case PLAY:
                for (RelatedPlayListener listener : (Set<RelatedPlayListener>) listeners) {
                    listener.onRelatedPlay((RelatedPlayEvent) event);
                }
                break;
        }
    }
}
