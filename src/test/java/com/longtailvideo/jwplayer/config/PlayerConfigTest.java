/*
 * Covers PlayerConfig from several sides: building it from view attributes through a TypedArray
 * and building it in code. It checks the JSON it serializes and how the advertising client is
 * chosen from the playlist. Deep copying and the full setup JSON with localized errors, analytics
 * and plugins are tested too. Each test builds its own config, and the last one checks
 * ConfigValidator's rejection of ads that have no tag.
 */
package com.longtailvideo.jwplayer.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.longtailvideo.jwplayer.AnalyticsConfig;
import com.longtailvideo.jwplayer.R;
import com.longtailvideo.jwplayer.ads.AdConfig;
import com.longtailvideo.jwplayer.ads.AdSource;
import com.longtailvideo.jwplayer.playlist2.MediaEntry;
import com.longtailvideo.jwplayer.resources.StyleableResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerConfigTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The attributes are read through the JWPlayerView styleable; build runs before recycle
     * because a recycled TypedArray must not be read again.
     */
    private PlayerConfig fromXml(AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableResources.JWPlayerView);
        PlayerConfig config = new PlayerConfig.Builder(array).build();
        array.recycle();
        return config;
    }

    @Test
    public void buildsFromViewAttributesAndLeavesAbsentOnesOut() throws Exception {
        // Attribute values are given as strings, as they would appear in layout XML.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.jw_file, "https://media.test/a.m3u8")
                .addAttribute(R.attr.jw_mute, "true")
                .addAttribute(R.attr.jw_nextUpOffsetPercentage, "25")
                .addAttribute(R.attr.jw_captions_fontSize, "20")
                .addAttribute(R.attr.jw_logo_file, "https://media.test/logo.png")
                .addAttribute(R.attr.jw_skin_timeslider_rail, "#ff0000")
                .addAttribute(R.attr.jw_related_onComplete, "autoplay")
                .build();
        PlayerConfig config = fromXml(attrs);

        assertEquals("https://media.test/a.m3u8", config.getFile());
        // Mute comes from its attribute, while controls is true even though no attribute set it.
        assertTrue(config.isMute());
        assertTrue(config.isControls());
        assertEquals("https://media.test/logo.png", config.getLogo().getFile());
        JSONObject json = config.toJson();
        // The next-up percentage is written as a string with a percent sign: 25 becomes "25%".
        assertEquals("25%", json.getString("nextupoffset"));
        assertEquals(20, json.getJSONObject("captions").getInt("fontSize"));
        assertEquals("#ff0000", json.getJSONObject("skin").getJSONObject("timeslider").getString("rail"));
        // Attributes that were not given are left out of the JSON rather than written as defaults;
        // controls is absent even though isControls returned true.
        assertFalse(json.has("repeat"));
        assertFalse(json.has("controls"));
        // Within skin, only sub-sections that had an attribute set are written, so timeslider is
        // present and controlbar is not.
        assertFalse(json.getJSONObject("skin").has("controlbar"));
        // The onComplete attribute is serialized under the lower-case key oncomplete.
        assertEquals("autoplay", json.getJSONObject("related").getString("oncomplete"));
        // A section without any attribute set is dropped.
        assertFalse(json.has("sharing"));
    }

    @Test
    public void codeBuiltConfigSerializesFixedKeysPlaylistAndDefaultAdvertising() throws Exception {
        PlayerConfig config = new PlayerConfig.Builder()
                .setAutostart(true)
                .setPlaylist(new ArrayList<>(Collections.singletonList(new MediaEntry("https://media.test/b.mp4"))))
                .build();
        JSONObject json = config.toJson();

        // These keys are written without the builder setting them.
        assertTrue(json.getBoolean("mobileSdk"));
        assertEquals("1", json.getString("sdkplatform"));
        assertEquals("auto", json.getString("preload"));
        assertTrue(json.getBoolean("autostart"));
        assertEquals("https://media.test/b.mp4", json.getJSONArray("playlist").getJSONObject(0).getString("file"));
        // With no ad schedule the advertising section is still written, with the client vast and
        // no schedule, while hasAdvertising stays false.
        assertEquals("vast", json.getJSONObject("advertising").getString("client"));
        assertFalse(json.getJSONObject("advertising").has("schedule"));
        // Stretching defaults to uniform when it is not set.
        assertEquals("uniform", config.getStretching());
        assertFalse(config.hasAdvertising());
    }

    @Test
    public void advertisingSourceComesFromTheLastPlaylistItemWithAds() throws Exception {
        MediaEntry vast = MediaEntry.parse("{\"file\":\"a.mp4\",\"adschedule\":[{\"tag\":\"t\",\"source\":\"vast\",\"offset\":\"pre\"}]}");
        MediaEntry fw = MediaEntry.parse("{\"file\":\"b.mp4\",\"fwsettings\":{\"networkid\":42,\"serverid\":\"s\"}}");
        MediaEntry plain = new MediaEntry("c.mp4");
        // The playlist holds a VAST schedule first, then an item with fwsettings, then an item
        // with no ads.
        PlayerConfig config = new PlayerConfig.Builder().setPlaylist(Arrays.asList(vast, fw, plain)).build();

        // The client comes from the fwsettings item, the last one with ads, rather than from the
        // first; the plain item after it does not reset it.
        assertEquals("freewheel_sdks", config.toJson().getJSONObject("advertising").getString("client"));
        assertTrue(config.hasAdvertising());
    }

    @Test
    public void copyIsIndependentOfTheSource() throws Exception {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.jw_captions_color, "#00ff00").build();
        // The source gets a captions section from an attribute and a mutable playlist, so the copy
        // has nested objects it could share.
        PlayerConfig source = fromXml(attrs);
        source.setPlaylist(new ArrayList<>(Collections.singletonList(new MediaEntry("a.mp4"))));

        // The copy constructor copies nested captions and playlist entries, so changes to the copy
        // do not reach the source; the last assertion shows that untouched fields still match.
        PlayerConfig copy = new PlayerConfig(source);
        copy.getCaptions().setColor("#123456");
        copy.getPlaylist().get(0).setImage("poster.jpg");
        copy.setMute(true);

        assertEquals("#00ff00", source.getCaptions().getColor());
        assertNull(source.getPlaylist().get(0).getImage());
        assertFalse(source.isMute());
        assertEquals(copy.getPlaylist().get(0).getFile(), source.getPlaylist().get(0).getFile());
    }

    @Test
    public void setupJsonCarriesIntlErrorsAnalyticsAndPlugins() throws Exception {
        PlayerConfig config = new PlayerConfig.Builder().build();
        // toJsonString adds the intl, analytics and plugins sections on top of toJson, using the
        // analytics and localization configs it is given.
        JSONObject json = new JSONObject(config.toJsonString(AnalyticsConfig.create(context), new IntlConfig(context)));

        JSONObject errors = json.getJSONObject("intl").getJSONObject("en").getJSONObject("errors");
        assertEquals(context.getString(R.string.jw_error_bad_connection), errors.getString("badConnection"));
        // Six error strings are expected under en, each taken from the app's string resources.
        assertEquals(6, errors.length());
        assertEquals(context.getPackageName(), json.getJSONObject("analytics").getString("bundleId"));
        // The internal plugins object is present but empty for a plain config.
        assertEquals(0, json.getJSONObject("plugins").getJSONObject("internal").length());
    }

    @Test
    public void validatorRejectsAdsTheJsonCannotCarry() throws Exception {
        // A VAST ad with an empty tag list has nothing the JSON can carry.
        AdConfig noTag = new AdConfig.Builder().setSource(AdSource.VAST).setTags(new ArrayList<String>()).build();
        MediaEntry item = new MediaEntry("a.mp4");
        item.setAdSchedule(Collections.singletonList(noTag));
        List<MediaEntry> playlist = Arrays.asList(new MediaEntry("b.mp4"), item);
        try {
            // Validation fails on the second playlist entry, and the message names it by its
            // zero-based index, item 1.
            ConfigValidator.validate(new PlayerConfig.Builder().setPlaylist(playlist).build());
            fail("an ad without a tag must be rejected");
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().contains("item 1"));
        }

        // Replacing the schedule with an ad that has a tag lets the same playlist pass validation
        // without throwing.
        item.setAdSchedule(Collections.singletonList(new AdConfig.Builder().setTagArray("https://ads.test/vast.xml").build()));
        ConfigValidator.validate(new PlayerConfig.Builder().setPlaylist(playlist).build());
    }
}
