/*
 * Checks that the device's caption settings, read through a shadowed CaptioningManager, overwrite
 * a PlayerConfig's caption style in place, and that nothing is set when captioning is off. A third
 * test covers parsing Track from JSON, copying tracks and round trips.
 */
package com.longtailvideo.jwplayer.captions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.accessibility.CaptioningManager;

import com.longtailvideo.jwplayer.config.PlayerConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CaptioningStylerTest {
    /**
     * The tests set the enabled flag, font scale and user style on this service's shadow before
     * running the styler.
     */
    private final CaptioningManager manager = (CaptioningManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.CAPTIONING_SERVICE);

    @Test
    public void deviceCaptionStyleReplacesTheConfigStyle() throws Exception {
        shadowOf(manager).setEnabled(true);
        shadowOf(manager).setFontScale(1.5f);
        // Half-transparent yellow text on opaque blue, drop shadow, window colour left unset.
        shadowOf(manager).setUserStyle(0x80FFFF00, 0xFF0000FF, CaptioningManager.CaptionStyle.EDGE_TYPE_DROP_SHADOW,
                0xFF000000, CaptioningManager.CaptionStyle.COLOR_UNSPECIFIED, null);
        PlayerConfig config = new PlayerConfig.Builder().build();

        PlayerConfig styled = new CaptioningStyler(manager).apply(config);

        // apply returns the same config it was given, changed in place.
        assertSame(config, styled);
        JSONObject captions = config.toJson().getJSONObject("captions");
        // Colours are written as lower-case #rrggbb without alpha, and the alpha byte becomes an
        // opacity percentage: 0x80 gives 50 and 0xFF gives 100.
        assertEquals("#ffff00", captions.getString("color"));
        assertEquals(50, captions.getInt("fontOpacity"));
        assertEquals("#0000ff", captions.getString("backgroundColor"));
        assertEquals(100, captions.getInt("backgroundOpacity"));
        assertEquals("dropshadow", captions.getString("edgeStyle"));
        // The expected 21 is 14 times the 1.5 font scale.
        assertEquals(21, captions.getInt("fontSize"));
        // The unspecified window colour leaves the window opacity at 0.
        assertEquals(0, config.getCaptions().getWindowOpacity());
    }

    @Test
    public void turnedOffCaptioningLeavesTheConfigAlone() {
        shadowOf(manager).setEnabled(false);
        PlayerConfig config = new PlayerConfig.Builder().build();
        new CaptioningStyler(manager).apply(config);
        // With captioning disabled, no captions section is created, so getCaptions stays null.
        assertNull(config.getCaptions());
    }

    @Test
    public void tracksParseFromAnObjectOrABareArray() throws Exception {
        // Tracks may come wrapped in a tracks array, and kind matches regardless of case. The
        // first constructor argument equals the id when one is given and the file when it is not.
        Track fromObject = Track.parseTracks("{\"tracks\":[{\"id\":\"en.vtt\",\"file\":\"x.vtt\",\"kind\":\"Captions\",\"label\":\"English\"}]}").get(0);
        assertEquals(new Track("en.vtt", TrackKind.CAPTIONS, "English", false), fromObject);

        // An unknown kind gives null, "default":true sets the last flag, and a missing label stays
        // null.
        Track fromArray = Track.parseTracks("[{\"file\":\"thumbs.vtt\",\"kind\":\"unknown\",\"default\":true}]").get(0);
        assertEquals(new Track("thumbs.vtt", null, null, true), fromArray);
        // Neither an object without tracks nor text that is not JSON throws; both give null.
        assertNull(Track.parseTracks("{\"other\":1}"));
        assertNull(Track.parseTracks("not json"));

        // A track from copyList must survive a toJson and fromJson round trip unchanged.
        Track copy = Track.copyList(java.util.Collections.singletonList(fromObject)).get(0);
        assertEquals(fromObject, Track.fromJson(copy.toJson()));
    }
}
