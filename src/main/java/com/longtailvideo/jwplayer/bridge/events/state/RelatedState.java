package com.longtailvideo.jwplayer.bridge.events.state;

import com.longtailvideo.jwplayer.bridge.events.types.StreamEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.StringEvent;
import com.longtailvideo.jwplayer.model.TimedEvent;
import com.longtailvideo.jwplayer.model.TrackEvent;
import com.longtailvideo.jwplayer.q.o1.BlockVisitor;
import com.longtailvideo.jwplayer.q.o1.MetaVisitor;
import com.longtailvideo.jwplayer.q.o1.TagListVisitor;

import java.util.Set;

/**
 * Unfiltered dispatcher for StreamEvent types. Listeners are checked at registration against each
 * type's interface, which makes the set casts below hold.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class RelatedState extends EventDispatcher {

    @Override
    final void dispatchToListeners(Enum type, Set listeners, Event event) {
        // A type without a case is not delivered. An event of the wrong class throws
        // ClassCastException.
        switch ((StreamEvent) type) {
            case OPEN:
                for (TagListVisitor visitor : (Set<TagListVisitor>) listeners) {
                    visitor.visit((TrackEvent) event);
                }
                return;
            case CLOSE:
                for (BlockVisitor visitor : (Set<BlockVisitor>) listeners) {
                    visitor.visit((StringEvent) event);
                }
                return;
            case PLAY:
                for (MetaVisitor visitor : (Set<MetaVisitor>) listeners) {
                    visitor.visit((TimedEvent) event);
                }
                break;
        }
    }
}
