package com.longtailvideo.jwplayer.keys.store;

/**
 * Licence edition reported by the web player; "ads" arrives as LEGACY_ADS, and a key the page
 * cannot use as INVALID.
 */
public enum KeyType {
    /**
     * Constants are stored and compared by name, so renaming one changes stored values and tier
     * checks.
     */
    INVALID,
    FREE,
    PREMIUM,
    PLATINUM,
    LEGACY_ADS
}
