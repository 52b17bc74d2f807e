package com.longtailvideo.jwplayer.errors;

/**
 * The web player's error kinds; each name is the key of its message in the intl config.
 */
public enum PlaybackError {
    /**
     * Renaming a constant changes the intl key its message is looked up under.
     */
    badConnection,
    cantLoadPlayer,
    cantPlayVideo,
    liveStreamDown,
    protectedContent,
    technicalError
}
