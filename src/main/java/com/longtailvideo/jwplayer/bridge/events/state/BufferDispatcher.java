package com.longtailvideo.jwplayer.bridge.events.state;

import com.longtailvideo.jwplayer.bridge.events.types.BufferEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.SegmentIndexEvent;
import com.longtailvideo.jwplayer.q.o1.SequenceVisitor;

import java.util.Set;

/**
 * The only buffer event is BUFFER_CHANGE; its data must be a SegmentIndexEvent or the cast throws.
 */
public final class BufferDispatcher extends EventDispatcher<BufferEvent> {

    @Override
    final void deliver(BufferEvent event, Set<?> handlers, Event eventData) {
        switch (event) {
            case BUFFER_CHANGE:
                SegmentIndexEvent segmentIndexEvent = (SegmentIndexEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<SequenceVisitor> sequenceVisitors = (Set<SequenceVisitor>) handlers;
                for (SequenceVisitor e : sequenceVisitors) {
                    e.visit(segmentIndexEvent);
                }
                break;
        }
    }
}
