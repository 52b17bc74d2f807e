/*
 * Checks the ordering, labels and JSON round trips of quality levels built by RenditionFactory,
 * plus the integer codes StreamTypeResolver gives for stream names and MIME types.
 */
package com.longtailvideo.jwplayer.media.quality;

import static org.junit.Assert.assertEquals;

import com.longtailvideo.jwplayer.media.StreamTypeResolver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RenditionTest {

    @Test
    public void levelsSortWithAutoFirstThenHighestBitrate() throws Exception {
        // The list is deliberately unsorted, with the auto level, two video levels and one level
        // whose dimensions are -1.
        List<Rendition> levels = new ArrayList<>(Arrays.asList(
                RenditionFactory.create(640, 360, 800_000),
                RenditionFactory.createAuto(),
                RenditionFactory.create(1280, 720, 2_500_000),
                RenditionFactory.create(-1, -1, 128_000)));
        // Natural order puts Auto last and the rest by ascending bitrate, so reversing it gives
        // Auto first and then the highest bitrate.
        Collections.sort(levels);
        Collections.reverse(levels);

        List<String> labels = new ArrayList<>();
        for (Rendition level : levels) {
            labels.add(level.getLabel());
        }
        // Video levels are labelled by height with a p suffix, and a level without dimensions by
        // its bitrate: 128000 gives "128 kbps".
        assertEquals(Arrays.asList("Auto", "720p", "360p", "128 kbps"), labels);
    }

    @Test
    public void levelsRoundTripThroughJson() throws Exception {
        Rendition level = RenditionFactory.createLabeled(1920, 1080, 5_000_000, "Full HD");
        level.setIndex(2);
        JSONObject payload = new JSONObject().put("levels", new org.json.JSONArray().put(level.toJson()));

        List<Rendition> parsed = Rendition.listFromJson(payload);
        assertEquals(1, parsed.size());
        // The parsed level is compared with the original by their JSON strings.
        assertEquals(level.toJson().toString(), parsed.get(0).toJson().toString());
        // The track index is not carried through JSON, so a parsed level reports -1.
        assertEquals(-1, parsed.get(0).getTrackIndex());
        // A payload without levels gives an empty list, not null.
        assertEquals(0, Rendition.listFromJson(new JSONObject()).size());
    }

    @Test
    public void streamTypesResolveByNameOrMimeType() {
        // DASH by MIME type resolves to 1 and HLS by name to 2, while ism gives 0 and mp4 gives 3.
        assertEquals(1, StreamTypeResolver.resolve("application/dash+xml"));
        assertEquals(2, StreamTypeResolver.resolve("HLS"));
        assertEquals(0, StreamTypeResolver.resolve("ism"));
        assertEquals(3, StreamTypeResolver.resolve("mp4"));
    }
}
