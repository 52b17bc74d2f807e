package com.longtailvideo.jwplayer.config;

public class ConfigValidator {

    /**
     * Has no state; callers never get a return value from isValid.
     */
    public boolean isValid() {
        // Always throws a NullPointerException.
        throw null;
    }
}
