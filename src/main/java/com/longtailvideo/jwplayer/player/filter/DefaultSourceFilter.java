package com.longtailvideo.jwplayer.player.filter;

import com.google.android.exoplayer2.Format;
import com.longtailvideo.jwplayer.util.FormatChecks;

/**
 * Accepts supported sources and sources whose language is known
 */
public final class DefaultSourceFilter implements SourceFilter {
    @Override
    public boolean accepts(Format source) {
        // A null source is always rejected.
        if (source == null) {
            return false;
        } else if (FormatChecks.isSupported(source)) {
            return true;
        }

        String language = source.language;
        // A null language, or one containing "unknown" in any case (for example "Unknown/x"), is
        // rejected.
        if (language != null && !language.toLowerCase().contains("unknown")) {
            return true;
        } else {
            return false;
        }
    }
}
