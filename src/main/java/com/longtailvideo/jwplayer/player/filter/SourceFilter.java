package com.longtailvideo.jwplayer.player.filter;

import com.google.android.exoplayer2.Format;

/**
 * Implementations decide which sources playback may use.
 */
public interface SourceFilter {
    /**
     * Determines if a given source is acceptable.
     *
     * @param source source to check
     * @return true if acceptable
     */
    boolean accepts(Format source);
}
