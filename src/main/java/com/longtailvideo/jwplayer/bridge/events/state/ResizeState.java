/*
 * Delivers fullscreen changes to each FullscreenListener, casting the event to the model
 * FullscreenEvent.
 */
package com.longtailvideo.jwplayer.bridge.events.state;

import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.FullscreenEvent;
import com.longtailvideo.jwplayer.q.o1.FullscreenListener;

import java.util.Set;

/**
 * Unfiltered. Handles only FULLSCREEN, so any other types.FullscreenEvent constant reaching it is
 * ignored.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ResizeState extends EventDispatcher {

    @Override
    final void dispatchToListeners(Enum type, Set listeners, Event event) {
        // The enum is named in full because the simple name FullscreenEvent is taken by the
        // imported model event class.
        switch ((com.longtailvideo.jwplayer.bridge.events.types.FullscreenEvent) type) {
            case FULLSCREEN:
                for (FullscreenListener listener : (Set<FullscreenListener>) listeners) {
                    listener.onFullscreen((FullscreenEvent) event);
                }
                break;
        }
    }
}
