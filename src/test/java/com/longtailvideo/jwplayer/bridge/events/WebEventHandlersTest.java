/*
 * Verifies what WebEventHandlers.create sets up on a WebView: sixteen handlers, each registered
 * under its own JavaScript interface name in the order of NAMES. It also checks that the primary
 * and secondary bundles hold separate playback and seek instances. Finally it checks the
 * subscription scripts, in which the tested player events call back into their interface with an
 * enum ordinal and the stringified params.
 */
package com.longtailvideo.jwplayer.bridge.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.longtailvideo.jwplayer.bridge.events.types.StateEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebEventHandlersTest {

    /**
     * These are the interface names in the order the handler list must hold them; index 9 is the
     * related handler, 10 sharing and 11 seek, as used below.
     */
    private static final List<String> NAMES = Arrays.asList("AdvertisingEventHandler",
            "PlaylistEventHandler", "PlaybackEventHandler", "AudioEventHandler", "BufferEventHandler",
            "CaptionsEventHandler", "ControlsEventHandler", "MetadataEventHandler",
            "QualityEventHandler", "RelatedEventHandler", "SharingEventHandler", "SeekEventHandler",
            "ViewabilityEventHandler", "VolumeEventHandler", "GeneralEventHandler",
            "ResizeEventHandler");

    @Test
    public void createRegistersSixteenBridgesAndBuildsTheSubscriptionScript() {
        PageEvents page = new PageEvents();
        WebEventHandlers.HandlerBundle bundle = page.bundle;

        List<ScriptSource> handlers = bundle.handlerList.handlers;
        assertEquals(16, handlers.size());
        for (int i = 0; i < NAMES.size(); i++) {
            // assertSame requires the list entry and the registered interface to be the very same
            // object, not merely equal.
            assertSame(NAMES.get(i), handlers.get(i), page.jsInterface(NAMES.get(i)));
        }
        assertSame(bundle.handlerList.playback, page.jsInterface("PlaybackEventHandler"));
        // The secondary bundle gets its own playback and seek handlers instead of sharing the
        // primary ones.
        assertNotSame(bundle.primary.playback, bundle.secondary.playback);
        assertNotSame(bundle.primary.seek, bundle.secondary.seek);

        String playback = bundle.handlerList.playback.buildScript();
        // The script begins with the 'play' subscription, which passes index 0 and the
        // JSON-stringified params to onEvent.
        assertTrue(playback, playback.startsWith("playerInstance.on('play', function(params) { "
                + "PlaybackEventHandler.onEvent(0, JSON.stringify(params)); });"));
        assertTrue(playback.contains("playerInstance.on('playbackRateChanged', function(params) { "
                + "PlaybackEventHandler.onEvent(" + StateEvent.PLAYBACK_RATE_CHANGED.ordinal()));

        // TIME is generated natively, so the seek script subscribes only to seek and seeked.
        String seek = handlers.get(11).buildScript();
        assertTrue(seek.contains("'seeked'"));
        assertFalse(seek.contains("'time'"));

        String related = handlers.get(9).buildScript();
        // The related script fires on relatedReady and touches the plugin only when getPlugin
        // returns one; the trailing braces close that if and then the callback.
        assertTrue(related, related.startsWith("playerInstance.on('relatedReady', function(params) { "
                + "relatedPlugin = playerInstance.getPlugin('related'); if(relatedPlugin) { "));
        assertTrue(related.endsWith("} });"));
        // The sharing handler subscribes on the player's ready event.
        assertTrue(handlers.get(10).buildScript().startsWith("playerInstance.on('ready', "));
    }
}
