package com.longtailvideo.jwplayer.cast;

/**
 * The cast side as the native provider sees it (CastSessionListener is the one implementation).
 */
public abstract class CastSession {
    // One-shot: the native provider swallows the next play press while this is set.
    public boolean interceptPlay;
}
