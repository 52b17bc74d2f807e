/*
 * During an IMA DAI ad break, the page's content playback events are filtered before they reach
 * either handler set: error and warning still pass, but pause does not. The filter ends at
 * AD_BREAK_END or at a new playlist item, and breaks from other ad clients do not start it.
 * PageEvents feeds the events through the named page handlers into its bundle of primary and
 * secondary sets.
 */
package com.longtailvideo.jwplayer.bridge.events;

import static org.junit.Assert.assertEquals;

import com.longtailvideo.jwplayer.bridge.events.types.AdEvent;
import com.longtailvideo.jwplayer.bridge.events.types.PlaylistEvent;
import com.longtailvideo.jwplayer.bridge.events.types.StateEvent;
import com.longtailvideo.jwplayer.q.o1.PauseListener;
import com.longtailvideo.jwplayer.q.o1.ErrorListener;
import com.longtailvideo.jwplayer.q.o1.WarningListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaiFilterTest {

    private final PageEvents page = new PageEvents();
    private final List<String> seen = new ArrayList<>();

    /**
     * Records each pause, error and warning as "set:event", so one list shows which set got what.
     */
    private void listen(WebEventHandlers.HandlerSet set, String name) {
        set.playback.addListener(StateEvent.PAUSE, (PauseListener) e -> seen.add(name + ":pause"));
        set.playback.addListener(StateEvent.ERROR, (ErrorListener) e -> seen.add(name + ":error"));
        set.playback.addListener(StateEvent.WARNING, (WarningListener) e -> seen.add(name + ":warning"));
    }

    private void pageEvents() {
        page.send("PlaybackEventHandler", StateEvent.PAUSE, "{\"oldstate\":\"playing\"}");
        page.send("PlaybackEventHandler", StateEvent.ERROR, "{\"message\":\"m\"}");
        page.send("PlaybackEventHandler", StateEvent.WARNING, "{\"message\":\"w\"}");
    }

    /**
     * seen is cleared after the break start, so only events after it are compared.
     */
    private void breakStart(String client) {
        page.send("AdvertisingEventHandler", AdEvent.AD_BREAK_START, "{\"client\":\"" + client + "\"}");
        seen.clear();
    }

    @Test
    public void imaDaiBreakHoldsBackContentEventsButItsWhitelistUntilBreakEnd() {
        listen(page.bundle.primary, "primary");
        listen(page.bundle.secondary, "secondary");

        breakStart("ima_dai");
        pageEvents();
        // For each event, primary receives it before secondary.
        assertEquals(List.of("primary:error", "secondary:error", "primary:warning", "secondary:warning"), seen);

        page.send("AdvertisingEventHandler", AdEvent.AD_BREAK_END, "{\"client\":\"ima_dai\"}");
        seen.clear();
        pageEvents();
        // After the break end, all three events reach both sets: 3 × 2 = 6.
        assertEquals(6, seen.size());
        assertEquals("primary:pause", seen.get(0));
    }

    @Test
    public void newPlaylistItemResumesAndOtherAdSourcesDoNotFilter() {
        listen(page.bundle.primary, "primary");

        breakStart("ima_dai");
        // A new playlist item lifts the filter without a break end.
        page.send("PlaylistEventHandler", PlaylistEvent.PLAYLIST_ITEM,
                "{\"index\":1,\"item\":{\"file\":\"https://media.test/c.mp4\"}}");
        page.send("PlaybackEventHandler", StateEvent.PAUSE, "{\"oldstate\":\"playing\"}");
        assertEquals(List.of("primary:pause"), seen);

        // A vast break does not filter, so the pause arrives.
        breakStart("vast");
        page.send("PlaybackEventHandler", StateEvent.PAUSE, "{\"oldstate\":\"playing\"}");
        assertEquals(List.of("primary:pause"), seen);
    }
}
