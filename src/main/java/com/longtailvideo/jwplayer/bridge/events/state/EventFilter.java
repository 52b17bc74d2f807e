package com.longtailvideo.jwplayer.bridge.events.state;

import com.longtailvideo.jwplayer.bridge.events.types.EventType;
import com.longtailvideo.jwplayer.q.o1.EventListener;

public interface EventFilter<T extends Enum<T> & EventType> {

    /**
     * In EventDispatcher, returns false when the listener is already registered for this type.
     */
    boolean addListener(T type, EventListener listener);

}
