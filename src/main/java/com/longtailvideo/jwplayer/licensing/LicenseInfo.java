package com.longtailvideo.jwplayer.licensing;

import com.longtailvideo.jwplayer.keys.store.KeyType;

/**
 * The licence as the page reported it: the edition, the token and the expiration in ms (-1 for
 * none).
 */
public final class LicenseInfo {
    public final KeyType tier;
    public final String token;
    public final long expiration;

    /**
     * All fields are final, so a changed licence needs a new instance.
     */
    public LicenseInfo(KeyType tier, String token, long expiration) {
        this.tier = tier;
        this.token = token;
        this.expiration = expiration;
    }
}
