package com.longtailvideo.jwplayer.util;

/**
 * Debug logging of the media layer: on while a logger is set.
 */
public final class DebugLog {
    public static Object logger;

    private DebugLog() {
    }
}
