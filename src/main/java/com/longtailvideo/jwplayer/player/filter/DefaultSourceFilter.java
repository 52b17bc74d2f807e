package com.longtailvideo.jwplayer.player.filter;

import com.longtailvideo.jwplayer.utils.FormatChecks;

import d.b.a.a.z;

/**
 * Accepts supported sources and sources whose type is known
 */
public final class DefaultSourceFilter implements SourceFilter {
    @Override
    public boolean accepts(z source) {
        // A null source is always rejected.
        if (source == null) {
            return false;
        } else if (FormatChecks.isSupported(source)) {
            return true;
        }

        String type = source.C;
        // A null type, or one containing "unknown" in any case (for example "Unknown/x"), is
        // rejected.
        if (type != null && !type.toLowerCase().contains("unknown")) {
            return true;
        } else {
            return false;
        }
    }
}
