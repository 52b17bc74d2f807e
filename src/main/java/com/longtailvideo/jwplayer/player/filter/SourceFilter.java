package com.longtailvideo.jwplayer.player.filter;

import com.google.android.exoplayer2.Format;

/**
 * Implementations decide which formats playback may use.
 */
public interface SourceFilter {
    /**
     * Determines if a given format is acceptable.
     *
     * @param format format to check
     * @return true if acceptable
     */
    boolean accepts(Format format);
}
