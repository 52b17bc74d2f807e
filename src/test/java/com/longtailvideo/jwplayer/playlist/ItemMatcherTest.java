/*
 * Tests ItemMatcher.matchesSource against playlists built from JSON item strings. The tests pin
 * down two rules. The first item whose ad schedule is not empty decides the match, and only that
 * item's first ad counts. A config with no playlist matches no source.
 */
package com.longtailvideo.jwplayer.playlist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.longtailvideo.jwplayer.ads.AdSource;
import com.longtailvideo.jwplayer.config.PlayerConfig;
import com.longtailvideo.jwplayer.playlist2.MediaEntry;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemMatcherTest {

    /**
     * Parses each string with MediaEntry.parse and keeps the items in the given order. A parse
     * failure ends the test through the thrown exception.
     */
    private static PlayerConfig playlist(String... items) throws Exception {
        MediaEntry[] entries = new MediaEntry[items.length];
        for (int i = 0; i < items.length; i++) {
            entries[i] = MediaEntry.parse(items[i]);
        }
        return new PlayerConfig.Builder().setPlaylist(Arrays.asList(entries)).build();
    }

    @Test
    public void firstScheduledItemDecidesTheAdPath() throws Exception {
        PlayerConfig config = playlist("{\"file\":\"a.mp4\"}",
                "{\"file\":\"b.mp4\",\"adschedule\":[{\"tag\":\"t\",\"source\":\"googima\"},{\"tag\":\"u\",\"source\":\"vast\"}]}",
                "{\"file\":\"c.mp4\",\"adschedule\":[{\"tag\":\"t\",\"source\":\"freewheel\"}]}");

        // Item a has no schedule, so item b decides, and its first ad's "googima" source matches
        // IMA.
        assertTrue(ItemMatcher.matchesSource(config, AdSource.IMA));
        // Only the first ad of the first scheduled item counts.
        assertFalse(ItemMatcher.matchesSource(config, AdSource.VAST));
        // Item c's freewheel ad never counts, because item b already decided.
        assertFalse(ItemMatcher.matchesSource(config, AdSource.FW));
    }

    @Test
    public void emptySchedulesAndMissingPlaylistsMatchNothing() throws Exception {
        // The empty schedule on item a is passed over rather than matching nothing, so item b's
        // vast ad decides.
        assertFalse(ItemMatcher.matchesSource(playlist("{\"file\":\"a.mp4\",\"adschedule\":[]}",
                "{\"file\":\"b.mp4\",\"adschedule\":[{\"tag\":\"t\",\"source\":\"vast\"}]}"), AdSource.IMA));
        assertTrue(ItemMatcher.matchesSource(playlist("{\"file\":\"a.mp4\",\"adschedule\":[]}",
                "{\"file\":\"b.mp4\",\"adschedule\":[{\"tag\":\"t\",\"source\":\"vast\"}]}"), AdSource.VAST));
        // The builder is given no playlist here, which covers the no-playlist case.
        assertFalse(ItemMatcher.matchesSource(new PlayerConfig.Builder().build(), AdSource.VAST));
    }
}
