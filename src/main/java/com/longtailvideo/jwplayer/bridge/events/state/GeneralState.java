package com.longtailvideo.jwplayer.bridge.events.state;

import com.longtailvideo.jwplayer.bridge.events.types.SetupEvent;
import com.longtailvideo.jwplayer.model.DurationEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.UrlEvent;
import com.longtailvideo.jwplayer.q.o1.MarkerVisitor;
import com.longtailvideo.jwplayer.q.o1.WindowTagVisitor;

import java.util.Set;

/**
 * Raw types let one switch cast each listener set to the visitor interface its event type
 * requires.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class GeneralState extends EventDispatcher {

    @Override
    final void dispatchToListeners(Enum type, Set listeners, Event event) {
        // Types without a case are ignored. An event of the wrong class throws ClassCastException.
        switch ((SetupEvent) type) {
            case READY:
                for (WindowTagVisitor visitor : (Set<WindowTagVisitor>) listeners) {
                    visitor.visit((DurationEvent) event);
                }
                break;
            case SETUP_ERROR:
                for (MarkerVisitor visitor : (Set<MarkerVisitor>) listeners) {
                    visitor.visit((UrlEvent) event);
                }
                break;
        }
    }
}
