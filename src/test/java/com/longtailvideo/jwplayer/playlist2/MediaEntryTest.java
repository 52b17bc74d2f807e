/*
 * Checks that MediaEntry and MediaSource read playlist JSON into objects and write them back. The
 * serialised form must be stable across a second parse. copyList must make copies that share no
 * mutable state with the originals. An ad schedule is read from several JSON shapes, and a bad
 * item in an array is dropped. A source's media type is inferred from its declared type or its
 * file extension.
 */
package com.longtailvideo.jwplayer.playlist2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaEntryTest {
    /**
     * A full item that touches every nested section. Its single googima ad sits at offset PRE, and
     * it has six externalMetadata entries.
     */
    private static final String ITEM = "{\"title\":\"Show\",\"file\":\"https://media.test/show.m3u8\",\"mediaid\":\"m1\",\"starttime\":12.5,"
            + "\"sources\":[{\"file\":\"https://media.test/hd.mp4\",\"label\":\"HD\",\"default\":true,\"httpheaders\":{\"X-Key\":\"1\"}}],"
            + "\"tracks\":[{\"file\":\"en.vtt\",\"kind\":\"captions\",\"label\":\"English\"}],"
            + "\"adschedule\":[{\"ad\":{\"source\":\"googima\",\"tag\":\"https://ads.test/pre.xml\"},\"offset\":\"PRE\"}],"
            + "\"fwsettings\":{\"networkid\":42,\"serverid\":\"srv\",\"custom\":{\"k\":\"v\"}},"
            + "\"imaDaiSettings\":{\"assetKey\":\"key\"},"
            + "\"externalMetadata\":[{\"id\":1,\"startTime\":1},{\"id\":2,\"startTime\":2},{\"id\":3,\"startTime\":3},"
            + "{\"id\":4,\"startTime\":4},{\"id\":5,\"startTime\":5},{\"id\":6,\"startTime\":6}],"
            + "\"httpheaders\":{\"Authorization\":\"token\"}}";

    @Test
    public void itemRoundTripsThroughJson() throws Exception {
        MediaEntry entry = MediaEntry.parse(ITEM);
        JSONObject json = entry.toJson();

        assertEquals("https://media.test/show.m3u8", json.getString("file"));
        assertEquals(12.5, json.getDouble("starttime"), 0);
        // The input has no hasimapreroll key, so the value is computed from the googima ad at
        // offset PRE.
        assertTrue(json.getBoolean("hasimapreroll"));
        assertFalse(json.getBoolean("useswidevine"));
        // The "googima" source is written back as "googima_sdks".
        assertEquals("googima_sdks", json.getJSONArray("adschedule").getJSONObject(0).getString("source"));
        assertEquals(42, json.getJSONObject("fwsettings").getInt("networkid"));
        assertEquals("v", json.getJSONObject("fwsettings").getJSONObject("custom").getString("k"));
        assertEquals("key", json.getJSONObject("imaDaiSettings").getString("assetKey"));
        // Six entries go in and five come out.
        assertEquals(5, json.getJSONArray("externalMetadata").length());

        // The derived keys and the renamed source must be read back so that a second pass gives
        // the identical string.
        JSONObject again = MediaEntry.fromJson(json).toJson();
        assertEquals(json.toString(), again.toString());
    }

    @Test
    public void copyListGivesIndependentItems() throws Exception {
        // Reads the "playlist" array. It holds the full item and a bare one with only a file.
        List<MediaEntry> original = MediaEntry.fromPlaylistJson(new JSONObject("{\"playlist\":[" + ITEM + ",{\"file\":\"b.mp4\"}]}"));
        List<MediaEntry> copy = MediaEntry.copyList(original);
        // Changes a nested header map, an ad tag list and a top-level field on the copy. The
        // assertions below prove each of them was copied rather than shared.
        copy.get(0).getSources().get(0).getHttpHeaders().put("X-Key", "2");
        copy.get(0).getAdSchedule().get(0).getTags().set(0, "changed");
        copy.get(1).setImage("poster.jpg");

        assertEquals("1", original.get(0).getSources().get(0).getHttpHeaders().get("X-Key"));
        assertEquals("https://ads.test/pre.xml", original.get(0).getAdSchedule().get(0).getTags().get(0));
        assertNull(original.get(1).getImage());
        // copyList returns null for a null list.
        assertNull(MediaEntry.copyList(null));
    }

    @Test
    public void scheduleMayBeAnArrayOrAnObjectOfBreaks() throws Exception {
        // "schedule" here is an object whose values are breaks, so two keys give two ad entries.
        MediaEntry table = MediaEntry.parse("{\"schedule\":{\"a\":{\"tag\":\"x\",\"offset\":\"10\"},\"b\":{\"tag\":\"y\",\"offset\":\"post\"}}}");
        assertEquals(2, table.getAdSchedule().size());
        // Neither break is at a PRE offset ("10" and "post"), so no preroll is derived.
        assertFalse(table.toJson().getBoolean("hasimapreroll"));
        // A schedule of the wrong JSON type gives an empty list. A missing key gives null, as the
        // next line shows.
        assertEquals(0, MediaEntry.parse("{\"adschedule\":5}").getAdSchedule().size());
        assertNull(MediaEntry.parse("{}").getAdSchedule());
        // A bad element is skipped, the rest of the array still parses.
        assertEquals(1, MediaEntry.fromJsonArray(new org.json.JSONArray("[{\"sources\":[{}]},{\"file\":\"b.mp4\"}]")).size());
    }

    @Test
    public void sourceTypeComesFromTheTypeOrTheFileExtension() throws Exception {
        // The declared MIME type alone is enough when the file has no extension.
        assertEquals(MediaType.HLS, MediaSource.parse("{\"file\":\"live\",\"type\":\"application/x-mpegURL\"}").getType());
        // The extension is found before the query string.
        assertEquals(MediaType.HLS, MediaSource.parse("{\"file\":\"https://media.test/a.m3u8?token=1\"}").getType());
        // Dots in the query and the fragment do not confuse the extension check.
        assertEquals(MediaType.HLS, MediaSource.parse("{\"file\":\"https://media.test/a.m3u8?v=1.2#t=3.5\"}").getType());
        // The .mpd extension wins over a declared type that is not recognised.
        assertEquals(MediaType.MPD, MediaSource.parse("{\"file\":\"https://media.test/a.mpd\",\"type\":\"video/unknown\"}").getType());
        // With no extension and no type, the type stays null.
        assertNull(MediaSource.parse("{\"file\":\"https://media.test/stream\"}").getType());
        MediaSource source = MediaSource.parse("{\"file\":\"a.mp4\",\"label\":\"SD\"}");
        // With no type key in the input, toJson writes the type inferred from the .mp4 extension.
        assertEquals("mp4", source.toJson().getString("type"));
        // A source without a "file" key is rejected with a JSONException.
        try {
            MediaSource.parse("{\"label\":\"no file\"}");
            fail("a source needs a file");
        } catch (JSONException expected) {
        }
    }
}
