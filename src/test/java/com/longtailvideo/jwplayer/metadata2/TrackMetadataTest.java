/*
 * Round-trips TrackMetadata through toJson and fromJson, including ID3 text and private frames. It
 * also checks what fromJson does with an unknown frame type and with a missing audio section.
 */
package com.longtailvideo.jwplayer.metadata2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackMetadataTest {

    @Test
    public void trackMetadataAndId3FramesRoundTrip() throws Exception {
        // (byte) (i * 7) wraps above 127, so the private data includes negative bytes that must
        // survive the JSON round trip exactly.
        byte[] data = new byte[100];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 7);
        }
        TrackMetadata metadata = new TrackMetadata.Builder()
                .setVideoBitrate(2_500_000).setWidth(1280).setHeight(720).setFrameRate(29.97f).setVideoMimeType("video/avc")
                .setAudioChannels(2).setAudioLanguage("en")
                .setId3Frames(Arrays.<Id3Frame>asList(new TextInformationFrame("TXXX", "show", "Title"), new PrivFrame("com.test", data)))
                .build();
        JSONObject json = metadata.toJson();
        // An APIC entry is appended to the serialized list, and the parsed result holds only two
        // frames, so it is skipped.
        json.getJSONArray("id3").put(new JSONObject("{\"type\":\"APIC\"}"));

        TrackMetadata parsed = TrackMetadata.fromJson(json);
        assertEquals(720, parsed.getHeight());
        assertEquals(29.97f, parsed.getFrameRate(), 0.001f);
        assertEquals("en", parsed.getAudioLanguage());
        // The audio bitrate was never set and comes back as -1.
        assertEquals(-1, parsed.getAudioBitrate());
        assertEquals(2, parsed.getId3Frames().size());
        // Frame order is kept: the text frame first and the private frame second.
        assertEquals("Title", ((TextInformationFrame) parsed.getId3Frames().get(0)).value);
        assertArrayEquals(data, ((PrivFrame) parsed.getId3Frames().get(1)).privateData);

        json.remove("audio");
        // Without the audio section, fromJson returns null instead of partial metadata.
        assertNull(TrackMetadata.fromJson(json));
    }
}
