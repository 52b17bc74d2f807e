package com.longtailvideo.jwplayer;

/**
 * Build-time switches of the library. A release build: no web debugging, the release page, and the
 * bundled web core is copied only when missing or when the SDK version changes. The web core tasks
 * name debugBuild debugEnabled and releaseBuild debugAvailable.
 */
public final class BuildFlags {
    public static final boolean debugBuild = false;
    public static final boolean releaseBuild = true;
    /**
     * Derived from the two flags above, so changing those also changes these.
     */
    public static final boolean debugEnabled = debugBuild;
    public static final boolean debugAvailable = releaseBuild;
}
