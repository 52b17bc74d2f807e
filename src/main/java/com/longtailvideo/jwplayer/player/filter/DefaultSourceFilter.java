package com.longtailvideo.jwplayer.player.filter;

import com.google.android.exoplayer2.Format;
import com.longtailvideo.jwplayer.util.FormatChecks;

/**
 * Accepts supported formats and formats whose language is known
 */
public final class DefaultSourceFilter implements SourceFilter {
    @Override
    public boolean accepts(Format format) {
        // A null format is always rejected.
        if (format == null) {
            return false;
        } else if (FormatChecks.isSupported(format)) {
            return true;
        }

        String language = format.language;
        // A null language, or one containing "unknown" in any case (for example "Unknown/x"), is
        // rejected.
        if (language != null && !language.toLowerCase().contains("unknown")) {
            return true;
        } else {
            return false;
        }
    }
}
