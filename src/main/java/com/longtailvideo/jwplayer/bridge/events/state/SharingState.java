/*
 * Routes sharing events to their listeners with no ad-break filtering. OPEN sends a
 * SharingOpenEvent to each SharingOpenListener, CLOSE sends a SharingCloseEvent to each
 * SharingCloseListener, and CLICK sends a SharingClickEvent to each SharingClickListener.
 */
package com.longtailvideo.jwplayer.bridge.events.state;

import com.longtailvideo.jwplayer.bridge.events.types.SharingEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.SharingCloseEvent;
import com.longtailvideo.jwplayer.model.SharingOpenEvent;
import com.longtailvideo.jwplayer.model.SharingClickEvent;
import com.longtailvideo.jwplayer.q.o1.SharingClickListener;
import com.longtailvideo.jwplayer.q.o1.SharingOpenListener;
import com.longtailvideo.jwplayer.q.o1.SharingCloseListener;

import java.util.Set;

/**
 * Unfiltered dispatcher for SharingEvent types. Each case relies on addListener having checked the
 * listener set against that type's interface.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SharingState extends EventDispatcher {

    @Override
    final void dispatchToListeners(Enum type, Set listeners, Event event) {
        // A constant other than the three handled ones does nothing. An event of the wrong class
        // for its case throws ClassCastException at the first cast, before any listener of that
        // case is called, since dispatch only arrives here with a non-empty set.
        switch ((SharingEvent) type) {
            case OPEN:
                for (SharingOpenListener listener : (Set<SharingOpenListener>) listeners) {
                    listener.onSharingOpen((SharingOpenEvent) event);
                }
                return;
            case CLOSE:
                for (SharingCloseListener listener : (Set<SharingCloseListener>) listeners) {

                    listener.onSharingClose((SharingCloseEvent) event);
                }
                return;
            case CLICK:
                for (SharingClickListener listener : (Set<SharingClickListener>) listeners) {

                    listener.onSharingClick((SharingClickEvent) event);
                }
                break;
        }
    }
}
