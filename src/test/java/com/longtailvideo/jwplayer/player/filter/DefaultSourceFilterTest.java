/*
 * Checks which text track formats DefaultSourceFilter lets through, using ExoPlayer Formats that
 * carry only a sample MIME type and a language.
 */
package com.longtailvideo.jwplayer.player.filter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.MimeTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultSourceFilterTest {
    private static Format text(String mimeType, String language) {
        return new Format.Builder().setSampleMimeType(mimeType).setLanguage(language).build();
    }

    @Test
    public void acceptsDecodableTracksAndOthersOnlyWithAKnownLanguage() {
        DefaultSourceFilter filter = new DefaultSourceFilter();
        // A null format is rejected rather than throwing.
        assertFalse(filter.accepts(null));
        // VTT and CEA-608 are accepted even without a language.
        assertTrue(filter.accepts(text(MimeTypes.TEXT_VTT, null)));
        assertTrue(filter.accepts(text(MimeTypes.APPLICATION_CEA608, null)));
        // An unrecognised MIME type passes only with a language; a null language or the "Unknown
        // (und)" label rejects it.
        assertTrue(filter.accepts(text("text/x-own", "fr")));
        assertFalse(filter.accepts(text("text/x-own", null)));
        assertFalse(filter.accepts(text("text/x-own", "Unknown (und)")));
    }
}
