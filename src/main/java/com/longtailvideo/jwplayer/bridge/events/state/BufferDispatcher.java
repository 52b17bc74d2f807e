/*
 * Passes a buffer change event to every registered BufferChangeListener, casting the untyped
 * listener set and the event data before the loop.
 */
package com.longtailvideo.jwplayer.bridge.events.state;

import com.longtailvideo.jwplayer.bridge.events.types.BufferEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.BufferChangeEvent;
import com.longtailvideo.jwplayer.q.o1.BufferChangeListener;

import java.util.Set;

/**
 * The only buffer event is BUFFER_CHANGE; its data must be a BufferChangeEvent or the cast throws.
 */
public final class BufferDispatcher extends EventDispatcher<BufferEvent> {

    @Override
    final void deliver(BufferEvent type, Set<?> listeners, Event event) {
        switch (type) {
            case BUFFER_CHANGE:
                // The data is cast before the loop, so wrong data throws even when the set is
                // empty.
                BufferChangeEvent bufferChangeEvent = (BufferChangeEvent) event;
                @SuppressWarnings("unchecked")
                Set<BufferChangeListener> bufferChangeListeners = (Set<BufferChangeListener>) listeners;
                // Listeners run in the set's order; an exception from one skips the rest.
                for (BufferChangeListener listener : bufferChangeListeners) {
                    listener.onBufferChange(bufferChangeEvent);
                }
                break;
        }
    }
}
