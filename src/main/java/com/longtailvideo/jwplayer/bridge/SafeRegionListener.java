package com.longtailvideo.jwplayer.bridge;

/**
 * Receives the safe-region rectangle the page reports, as the page's JSON string.
 */
public interface SafeRegionListener {
    /**
     * The string is handed over as received; any parsing or checking is up to the implementation.
     */
    void onSafeRegion(String json);
}
