/*
 * Keeps one listener set per event-type constant, keyed by the constant's ordinal, and hands
 * events to it. addListener and removeListener first check that the listener is an instance of the
 * type's getEventClass and throw RuntimeException otherwise, so each set holds only listeners of
 * the interface its type needs. dispatch skips types that have no listeners or no remaining ones,
 * and passes the rest to dispatchToListeners, which subclasses override to cast the set and the
 * event and call each listener.
 */
package com.longtailvideo.jwplayer.bridge.events.state;

import com.longtailvideo.jwplayer.bridge.events.types.EventType;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.q.o1.EventListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class EventDispatcher<T extends Enum<T> & EventType> implements EventFilter<T> {

    /**
     * CopyOnWriteArraySet lets a listener be added or removed while a dispatch is iterating,
     * without affecting that pass.
     */
    private final Map<Integer, CopyOnWriteArraySet<EventListener>> listenersByType = new HashMap<>();

    private void ensureListenerSet(int ordinal) {
        if (listenersByType.get(ordinal) == null) {
            listenersByType.put(ordinal, new CopyOnWriteArraySet<EventListener>());
        }
    }

    private static void verifyListener(Enum type, EventListener listener) {
        Class<?> expected = ((EventType) type).getEventClass();

        if (!expected.isInstance(listener)) {
            throw new RuntimeException(listener
                    .getClass()
                    .getSimpleName() + " must implement the " + expected.getSimpleName() + " interface!");
        }
    }

    public final void dispatch(T type, Event event) {
        Set<EventListener> listeners = this.listenersByType.get(type.ordinal());

        // A set can exist but be empty after removals, so both the null and the empty case return
        // here before any subclass code runs.
        if (listeners == null || listeners.size() == 0) {
            return;
        }

        dispatchToListeners(type, listeners, event);
    }

    void dispatchToListeners(T type, Set<EventListener> listeners, Event event) {
        deliver(type, listeners, event);
    }

    /**
     * The typed dispatchers (ad, audio, buffer, captions, controls) override this; the others
     * override dispatchToListeners.
     */
    void deliver(T type, Set<?> listeners, Event event) {
    }

    @Override
    public final boolean addListener(T type, EventListener listener) {
        verifyListener(type, listener);
        int key = type.ordinal();
        ensureListenerSet(key);

        return listenersByType.get(key).add(listener);
    }

    public final boolean removeListener(T type, EventListener listener) {
        verifyListener(type, listener);
        int key = type.ordinal();
        // Creating the set on removal too means removing from a type that was never added just
        // returns false instead of failing on a null set.
        ensureListenerSet(key);

        return listenersByType.get(key).remove(listener);
    }
}
