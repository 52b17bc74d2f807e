package com.longtailvideo.jwplayer.bridge.events.state;

import com.longtailvideo.jwplayer.bridge.events.types.PanelEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.IdleEvent;
import com.longtailvideo.jwplayer.model.PauseEvent;
import com.longtailvideo.jwplayer.model.WarningEvent;
import com.longtailvideo.jwplayer.q.o1.ByteVisitor;
import com.longtailvideo.jwplayer.q.o1.PlaylistItemVisitor;
import com.longtailvideo.jwplayer.q.o1.ProgressVisitor;

import java.util.Set;

/**
 * Unfiltered dispatcher for PanelEvent types. Each case relies on addListener having checked the
 * listener set against that type's interface.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SharingState extends EventDispatcher {

    @Override
    final void dispatchToListeners(Enum type, Set listeners, Event event) {
        // Return and break both end dispatch here, since nothing follows the switch.
        switch ((PanelEvent) type) {
            case OPEN:
                for (PlaylistItemVisitor visitor : (Set<PlaylistItemVisitor>) listeners) {
                    visitor.visit((PauseEvent) event);
                }
                return;
            case CLOSE:
                for (ProgressVisitor visitor : (Set<ProgressVisitor>) listeners) {

                    visitor.visit((IdleEvent) event);
                }
                return;
            case CLICK:
                for (ByteVisitor visitor : (Set<ByteVisitor>) listeners) {

                    visitor.visit((WarningEvent) event);
                }
                break;
        }
    }
}
