package com.longtailvideo.jwplayer.player.filter;

import d.b.a.a.z;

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
    boolean accepts(z source);
}
