package com.longtailvideo.jwplayer.bridge.events.state;

import com.longtailvideo.jwplayer.bridge.events.types.CaptionsEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.IndexedItems;
import com.longtailvideo.jwplayer.model.SequenceTag;
import com.longtailvideo.jwplayer.q.o1.SegmentVisitor;
import com.longtailvideo.jwplayer.q.o1.SequenceTagVisitor;

import java.util.Set;

/**
 * Caption events: a mismatch between the event and its data type throws ClassCastException.
 */
public final class CaptionsDispatcher extends EventDispatcher<CaptionsEvent> {

    @Override
    final void deliver(CaptionsEvent event, Set<?> handlers, Event eventData) {
        switch (event) {
            case CAPTIONS_LIST:
                // CAPTIONS_LIST carries IndexedItems for SegmentVisitor.
                IndexedItems indexedItems = (IndexedItems) eventData;
                @SuppressWarnings("unchecked")
                Set<SegmentVisitor> segmentVisitors = (Set<SegmentVisitor>) handlers;
                for (SegmentVisitor e : segmentVisitors) {
                    e.visit(indexedItems);
                }
                break;

            case CAPTIONS_CHANGED:
                // CAPTIONS_CHANGED carries a SequenceTag for SequenceTagVisitor.
                SequenceTag sequenceTag = (SequenceTag) eventData;
                @SuppressWarnings("unchecked")
                Set<SequenceTagVisitor> sequenceTagVisitors = (Set<SequenceTagVisitor>) handlers;
                for (SequenceTagVisitor e : sequenceTagVisitors) {
                    e.visit(sequenceTag);
                }
                break;
        }
    }
}
