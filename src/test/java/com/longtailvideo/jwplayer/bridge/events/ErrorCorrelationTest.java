/*
 * A playback error from the page can carry an exceptionIdentifier; when errorTracker.errorsById
 * holds an exception under that id, the ErrorEvent each listener gets carries that exception, and
 * the entry is removed. Errors with an unknown id or no id, and errors sent with sendError, carry
 * no exception and leave stored entries in place.
 */
package com.longtailvideo.jwplayer.bridge.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.longtailvideo.jwplayer.bridge.events.types.StateEvent;
import com.longtailvideo.jwplayer.model.ErrorEvent;
import com.longtailvideo.jwplayer.q.o1.ErrorListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ErrorCorrelationTest {

    private final PageEvents page = new PageEvents();
    private final List<ErrorEvent> errors = new ArrayList<>();

    @Test
    public void pageErrorCarryingAStoredIdGetsThatExceptionOnce() {
        page.bundle.primary.playback.addListener(StateEvent.ERROR, (ErrorListener) errors::add);
        page.bundle.secondary.playback.addListener(StateEvent.ERROR, (ErrorListener) errors::add);
        Exception stored = new IllegalStateException("decoder failed");
        // The exception is put straight into the tracker's map under id 7, which the page payload
        // then names.
        page.bundle.handlerList.playback.errorTracker.errorsById.put(7, stored);

        page.send("PlaybackEventHandler", StateEvent.ERROR, "{\"message\":\"Cannot play\",\"exceptionIdentifier\":7}");

        // One page error reaches both sets, each with the page's message and the same stored
        // exception.
        assertEquals(2, errors.size());
        assertEquals("Cannot play", errors.get(0).getMessage());
        assertSame(stored, errors.get(0).getException());
        assertSame(stored, errors.get(1).getException());
        // The entry is gone after one use, so a second error with id 7 would find nothing.
        assertEquals(0, page.bundle.handlerList.playback.errorTracker.errorsById.size());
    }

    @Test
    public void errorsWithoutAStoredExceptionCarryNone() {
        page.bundle.primary.playback.addListener(StateEvent.ERROR, (ErrorListener) errors::add);
        page.bundle.handlerList.playback.errorTracker.errorsById.put(3, new RuntimeException());

        // Id 4 is not in the map, and the second error names no id.
        page.send("PlaybackEventHandler", StateEvent.ERROR, "{\"message\":\"a\",\"exceptionIdentifier\":4}");
        page.send("PlaybackEventHandler", StateEvent.ERROR, "{\"message\":\"b\"}");
        page.bundle.handlerList.playback.sendError("native");

        assertEquals(3, errors.size());
        assertNull(errors.get(0).getException());
        assertNull(errors.get(1).getException());
        assertEquals("native", errors.get(2).getMessage());
        assertNull(errors.get(2).getException());
        // Id 3 was never asked for, so it stays.
        assertEquals(1, page.bundle.handlerList.playback.errorTracker.errorsById.size());
    }
}
