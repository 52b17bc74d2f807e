/*
 * AudioTrack.parseTracks reads the tracks array, skips entries that are not objects such as the 7,
 * and fills missing fields with defaults such as an empty language and autoselect false; a missing
 * tracks key gives an empty list, and toJson writes back the same keys it reads.
 */
package com.longtailvideo.jwplayer.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioTrackTest {

    @Test
    public void audioTracksParseAndWriteTheSameKeys() throws Exception {
        List<AudioTrack> tracks = AudioTrack.parseTracks(new JSONObject(
                "{\"tracks\":[{\"name\":\"English\",\"language\":\"en\",\"groupid\":\"aac\",\"defaulttrack\":true},7,{\"name\":\"Deutsch\"}]}"));

        assertEquals(2, tracks.size());
        JSONObject english = tracks.get(0).toJson();
        assertEquals("aac", english.getString("groupid"));
        assertTrue(english.getBoolean("defaulttrack"));
        assertFalse(english.getBoolean("autoselect"));
        assertEquals("", tracks.get(1).toJson().getString("language"));
        assertEquals(0, AudioTrack.parseTracks(new JSONObject()).size());
    }
}
