/*
 * Checks DaiStreamRequest JSON parsing. A video-on-demand request needs both videoId and cmsId,
 * while a live request needs assetKey. The stream type defaults to HLS, and toJson output parses
 * back to the same fields.
 */
package com.longtailvideo.jwplayer.dai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DaiStreamRequestTest {

    @Test
    public void requestsRoundTripAndNeedAnAssetKeyOrBothVodIds() throws Exception {
        DaiStreamRequest vod = DaiStreamRequest.fromJson(new JSONObject(
                "{\"videoId\":\"v\",\"cmsId\":\"c\",\"streamType\":\"dash\",\"adTagParameters\":{\"k\":\"1\"}}"));
        // In the round trip cmsId is read back as the content source id, and the stream type and
        // ad tag parameters survive.
        DaiStreamRequest again = DaiStreamRequest.fromJson(vod.toJson());
        assertEquals("c", again.getContentSourceId());
        assertEquals(DaiStreamRequest.StreamType.DASH, again.getStreamType());
        assertEquals("1", again.getAdTagParameters().get("k"));
        vod.setAdTagParameters(new HashMap<String, String>());
        // An empty parameter map round-trips to an empty map, not to null.
        assertTrue(DaiStreamRequest.fromJson(vod.toJson()).getAdTagParameters().isEmpty());

        // When assetKey is present the request is live: the given videoId is dropped and
        // streamType defaults to HLS.
        DaiStreamRequest live = DaiStreamRequest.fromJson(new JSONObject("{\"assetKey\":\"a\",\"videoId\":\"v\",\"cmsId\":\"c\"}"));
        assertEquals("a", live.getAssetKey());
        assertNull(live.getVideoId());
        assertEquals(DaiStreamRequest.StreamType.HLS, live.getStreamType());

        // A videoId with neither cmsId nor assetKey yields null rather than an exception.
        assertNull(DaiStreamRequest.fromJson(new JSONObject("{\"videoId\":\"v\"}")));
        try {
            // An unrecognised stream type throws instead of falling back to HLS.
            DaiStreamRequest.fromJson(new JSONObject("{\"assetKey\":\"a\",\"streamType\":\"mp4\"}"));
            fail("only HLS and DASH streams exist");
        } catch (IllegalArgumentException expected) {
        }
    }
}
