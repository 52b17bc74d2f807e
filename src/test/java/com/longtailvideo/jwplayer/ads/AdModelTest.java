/*
 * Checks that the ad model classes read JSON and write it back in one shape. AdConfig accepts its
 * source and tags either wrapped in an "ad" object or at the top level, and its toJson output
 * parses back to an equal object. ScheduledAd, FreeWheelSettings and FreeWheelAdvertising write
 * client names and settings blocks. AdBreak, CompanionAd and the JsonUtils helpers drop or default
 * incomplete payloads, and AdSource maps client strings both ways.
 */
package com.longtailvideo.jwplayer.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.longtailvideo.jwplayer.core.ads.freewheel.FreeWheelSettings;
import com.longtailvideo.jwplayer.fw.media.ads.FreeWheelAdvertising;
import com.longtailvideo.jwplayer.utils.JsonUtils;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdModelTest {

    @Test
    public void adConfigReadsBothShapesAndWritesTagsBack() throws Exception {
        // The wrapped input keeps source and tag inside "ad", yet toJson writes source, the
        // two-entry tag array, type and custParams at the top level.
        AdConfig wrapped = AdConfig.fromJson(new JSONObject(
                "{\"ad\":{\"source\":\"vast\",\"tag\":[\"https://ads.test/a.xml\",\"https://ads.test/b.xml\"]},"
                        + "\"offset\":\"10\",\"type\":\"nonlinear\",\"custParams\":{\"section\":\"news\"}}"));
        JSONObject json = wrapped.toJson();
        assertEquals("vast", json.getString("source"));
        assertEquals(2, json.getJSONArray("tag").length());
        assertEquals("nonlinear", json.getString("type"));
        assertEquals("news", json.getJSONObject("custParams").getString("section"));

        // A single tag string is written back as a string, type defaults to linear, and source is
        // left out when none was given; parsing that output gives an equal config with the same
        // hash code.
        AdConfig single = AdConfig.fromJson(new JSONObject("{\"tag\":\"https://ads.test/a.xml\",\"offset\":\"pre\"}"));
        assertEquals("https://ads.test/a.xml", single.toJson().getString("tag"));
        assertEquals("linear", single.toJson().getString("type"));
        assertFalse(single.toJson().has("source"));
        assertEquals(single, AdConfig.fromJson(single.toJson()));
        assertEquals(single.hashCode(), AdConfig.fromJson(single.toJson()).hashCode());
        assertFalse(single.equals(wrapped));

        // Empty tag and custParams still round trip, with the tag staying an empty array.
        AdConfig empty = AdConfig.fromJson(new JSONObject("{\"tag\":[],\"custParams\":{}}"));
        assertEquals(0, empty.toJson().getJSONArray("tag").length());
        assertEquals(empty, AdConfig.fromJson(empty.toJson()));
        // Two builders with nothing set make equal configs.
        AdConfig untagged = new AdConfig.Builder().build();
        assertEquals(untagged, new AdConfig.Builder().build());
        assertFalse(untagged.equals(single));
    }

    @Test
    public void advertisingBlockSerializesItsSchedule() throws Exception {
        // One IMA config with a pre offset; toJson runs on a copy.
        ScheduledAd ad = new ScheduledAd(AdSource.IMA, Collections.singletonList(
                new AdConfig.Builder().setSource(AdSource.IMA).setOffset("pre").setTagArray("https://ads.test/a.xml").build()));
        JSONObject json = ad.copy().toJson();
        // IMA writes client googima_sdks, the schedule keeps each entry's offset, and the unset
        // skipoffset and rules are omitted.
        assertEquals("googima_sdks", json.getString("client"));
        assertEquals("pre", json.getJSONArray("schedule").getJSONObject(0).getString("offset"));
        assertFalse(json.has("skipoffset"));
        assertFalse(json.has("rules"));
    }

    @Test
    public void freeWheelSettingsRoundTrip() throws Exception {
        FreeWheelSettings settings = AdJsonUtils.parseFreeWheelSettings(new JSONObject(
                "{\"fwsettings\":{\"networkid\":42,\"serverid\":\"https://fw.test\",\"profileid\":\"p\",\"sectionid\":\"s\",\"mediaid\":\"m\",\"custom\":{\"k\":\"v\"}}}"));
        JSONObject json = settings.toJson();
        assertEquals(42, json.getInt("networkid"));
        assertEquals("m", json.getString("mediaid"));
        assertEquals("v", json.getJSONObject("custom").getString("k"));

        // No fwsettings key, or one that is not an object, gives null; an object with only custom
        // still parses.
        assertNull(AdJsonUtils.parseFreeWheelSettings(new JSONObject("{}")));
        assertNotNull(AdJsonUtils.parseFreeWheelSettings(new JSONObject("{\"fwsettings\":{\"custom\":{}}}")));
        assertNull(AdJsonUtils.parseFreeWheelSettings(new JSONObject("{\"fwsettings\":\"not an object\"}")));
        // FreeWheelAdvertising nests the settings under fwsettings with client freewheel_sdks; its
        // first argument is null here.
        JSONObject fw = new FreeWheelAdvertising(null, settings).toJson();
        assertEquals("freewheel_sdks", fw.getString("client"));
        assertEquals("p", fw.getJSONObject("fwsettings").getString("profileid"));
    }

    @Test
    public void adEventPayloadsParse() throws Exception {
        // The second break has no breakid in its vmap block and is dropped, leaving one; the first
        // keeps breakid and item in its vmap output.
        List<AdBreak> breaks = AdBreak.listFromJson(new JSONArray(
                "[{\"type\":\"linear\",\"offset\":\"pre\",\"vmap\":{\"breakid\":\"b1\",\"timeoffset\":\"start\",\"item\":2}},"
                        + "{\"vmap\":{\"id\":\"missing breakid\"}}]"));
        assertEquals(1, breaks.size());
        JSONObject vmap = breaks.get(0).toJson().getJSONObject("vmap");
        assertEquals("b1", vmap.getString("breakid"));
        assertEquals(2, vmap.getInt("item"));

        assertNotNull(CompanionAd.fromJson(new JSONObject(
                "{\"click\":\"https://ads.test/c\",\"resource\":\"https://ads.test/c.png\",\"type\":\"static\",\"height\":250,\"width\":300,\"creativeview\":[\"https://ads.test/v\"]}")));
        // A companion with only a click is rejected with null.
        assertNull(CompanionAd.fromJson(new JSONObject("{\"click\":\"c\"}")));

        JSONObject event = new JSONObject("{\"adposition\":\"mid\",\"client\":\"googima\"}");
        // adposition and client are read from the event: mid gives MID, googima gives IMA, and no
        // adposition gives UNKNOWN.
        assertEquals(AdPosition.MID, JsonUtils.parseAdPosition(event));
        assertEquals(AdSource.IMA, JsonUtils.parseAdSource(event));
        assertEquals(AdPosition.UNKNOWN, JsonUtils.parseAdPosition(new JSONObject()));
    }

    @Test
    public void adSourceNamesMatchByPartAndIgnoreCase() {
        // Matching ignores case and accepts part of a client name, so googima finds IMA, whose
        // name is googima_sdks; each value's toString parses back to itself.
        assertEquals(AdSource.IMA_DAI, AdSource.fromString("ima_dai"));
        assertEquals(AdSource.IMA, AdSource.fromString("googima"));
        assertEquals(AdSource.FW, AdSource.fromString("FreeWheel"));
        assertEquals("googima_sdks", AdSource.IMA.toString());
        for (AdSource source : AdSource.values()) {
            assertEquals(source, AdSource.fromString(source.toString()));
        }
    }
}
