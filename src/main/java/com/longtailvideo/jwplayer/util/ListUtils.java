package com.longtailvideo.jwplayer.util;

import com.longtailvideo.jwplayer.captions.Track;

import java.util.List;

/**
 * Hook run on the caption tracks the page reports before listeners see them. Track.parseTracks
 * already drops entries it cannot read, and nothing in the player reads a normalized form, so the
 * list is passed on as parsed.
 */
public final class ListUtils {

    private ListUtils() {
    }

    public static void normalize(List<Track> tracks) {
    }
}
