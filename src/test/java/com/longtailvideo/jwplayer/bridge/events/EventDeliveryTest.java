/*
 * Page events sent through PageEvents reach only the listeners registered for their type, with the
 * payload parsed into the listener's event object, and both the primary and secondary sets hear
 * the rate change. Each ad event type is delivered to the listener interface its dispatcher casts
 * to, including events whose payload is empty. A listener whose interface does not match the event
 * type is refused on add and on remove with a RuntimeException, while a matching one is accepted
 * and hears nothing of other types.
 */
package com.longtailvideo.jwplayer.bridge.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.longtailvideo.jwplayer.ads.AdSource;
import com.longtailvideo.jwplayer.bridge.events.types.AdEvent;
import com.longtailvideo.jwplayer.bridge.events.types.PlaylistEvent;
import com.longtailvideo.jwplayer.bridge.events.types.StateEvent;
import com.longtailvideo.jwplayer.model.AdTimeEvent;
import com.longtailvideo.jwplayer.model.IndexedItem;
import com.longtailvideo.jwplayer.model.AdSourceEvent;
import com.longtailvideo.jwplayer.q.o1.BeforePlayListener;
import com.longtailvideo.jwplayer.q.o1.PlaybackRateChangedListener;
import com.longtailvideo.jwplayer.q.o1.AdCompleteListener;
import com.longtailvideo.jwplayer.q.o1.PauseListener;
import com.longtailvideo.jwplayer.q.o1.PlaylistItemListener;
import com.longtailvideo.jwplayer.q.o1.AdTimeListener;
import com.longtailvideo.jwplayer.q.o1.PlayListener;
import com.longtailvideo.jwplayer.q.o1.BeforeCompleteListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventDeliveryTest {

    private final PageEvents page = new PageEvents();

    @Test
    public void pageEventReachesTheListenersOfItsTypeWithItsValues() {
        List<IndexedItem> items = new ArrayList<>();
        List<Float> rates = new ArrayList<>();
        page.bundle.primary.playlist.addListener(PlaylistEvent.PLAYLIST_ITEM, (PlaylistItemListener) items::add);
        page.bundle.primary.playback.addListener(StateEvent.PLAYBACK_RATE_CHANGED, (PlaybackRateChangedListener) rates::add);
        page.bundle.secondary.playback.addListener(StateEvent.PLAYBACK_RATE_CHANGED, (PlaybackRateChangedListener) rates::add);

        // Index 2 and the item's file come through in one IndexedItem.
        page.send("PlaylistEventHandler", PlaylistEvent.PLAYLIST_ITEM,
                "{\"index\":2,\"item\":{\"file\":\"https://media.test/b.mp4\"}}");
        // 1.5 reaches the primary and then the secondary listener, giving [1.5, 1.5].
        page.send("PlaybackEventHandler", StateEvent.PLAYBACK_RATE_CHANGED, "{\"playbackRate\":1.5}");

        assertEquals(1, items.size());
        assertEquals(2, items.get(0).getIndex());
        assertEquals("https://media.test/b.mp4", items.get(0).getItem().getFile());
        assertEquals(List.of(1.5f, 1.5f), rates);
    }

    @Test
    public void adEventsReachTheInterfaceTheirDispatcherCasts() {
        List<Object> seen = new ArrayList<>();
        page.bundle.primary.advertising.addListener(AdEvent.AD_TIME, (AdTimeListener) seen::add);
        page.bundle.primary.advertising.addListener(AdEvent.AD_COMPLETE, (AdCompleteListener) seen::add);
        page.bundle.primary.advertising.addListener(AdEvent.BEFORE_PLAY, (BeforePlayListener) seen::add);
        page.bundle.primary.advertising.addListener(AdEvent.BEFORE_COMPLETE, (BeforeCompleteListener) seen::add);

        // AD_TIME parses duration 30 and position 12.5 into an AdTimeEvent.
        page.send("AdvertisingEventHandler", AdEvent.AD_TIME,
                "{\"client\":\"vast\",\"tag\":\"t\",\"duration\":30,\"position\":12.5}");
        // The ima_dai client becomes AdSource.IMA_DAI on the AdSourceEvent.
        page.send("AdvertisingEventHandler", AdEvent.AD_COMPLETE, "{\"client\":\"ima_dai\"}");
        // Empty payloads still deliver BEFORE_PLAY and BEFORE_COMPLETE, making four events in all.
        page.send("AdvertisingEventHandler", AdEvent.BEFORE_PLAY, "{}");
        page.send("AdvertisingEventHandler", AdEvent.BEFORE_COMPLETE, "{}");

        assertEquals(4, seen.size());
        AdTimeEvent time = (AdTimeEvent) seen.get(0);
        assertEquals(30, time.getDuration(), 0);
        assertEquals(12.5, time.getPosition(), 0);
        assertEquals(AdSource.IMA_DAI, ((AdSourceEvent) seen.get(1)).getSource());
    }

    @Test
    public void listenerOfTheWrongTypeIsRefused() {
        // A PauseListener, offered below for PLAY.
        PauseListener pauseListener = event -> { };
        try {
            page.bundle.primary.playback.addListener(StateEvent.PLAY, pauseListener);
            fail("a PAUSE listener was accepted for PLAY");
        } catch (RuntimeException e) {
            // The message names the interface that PLAY needs.
            assertTrue(e.getMessage(), e.getMessage().endsWith("must implement the PlayListener interface!"));
        }
        try {
            // removeListener checks the type the same way.
            page.bundle.primary.playback.removeListener(StateEvent.PLAY, pauseListener);
            fail("a PAUSE listener was accepted for PLAY");
        } catch (RuntimeException expected) {
        }

        List<Object> plays = new ArrayList<>();
        PlayListener playListener = plays::add;
        // A matching listener is accepted, and add returns true.
        assertTrue(page.bundle.primary.playback.addListener(StateEvent.PLAY, playListener));
        // The PAUSE event skips the PLAY listener, so only the PLAY event is counted.
        page.send("PlaybackEventHandler", StateEvent.PAUSE, "{\"oldstate\":\"playing\"}");
        page.send("PlaybackEventHandler", StateEvent.PLAY, "{\"oldstate\":\"paused\"}");
        assertEquals(1, plays.size());
    }
}
