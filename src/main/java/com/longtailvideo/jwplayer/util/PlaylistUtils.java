package com.longtailvideo.jwplayer.util;

import com.longtailvideo.jwplayer.playlist2.MediaEntry;

/**
 * Hook run on each playlist entry the page reports before listeners see it. The entries come from
 * MediaEntry.fromJson complete, and nothing in the player reads a prepared form, so an entry is
 * passed on as parsed.
 */
public final class PlaylistUtils {

    private PlaylistUtils() {
    }

    public static void prepare(MediaEntry entry) {
    }
}
