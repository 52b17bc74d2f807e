package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.captions.Track;

import java.util.List;

/**
 * Holds a track list and the index of the current track.
 */
public class CaptionsListEvent implements Event {
    private final List<Track> tracks;

    /**
     * Not checked against tracks.size(), so an index of 5 with 2 tracks is kept.
     */
    private final int index;

    public CaptionsListEvent(List<Track> tracks, int index) {
        // Stores the caller's list itself, so later changes by the caller show up here.
        this.tracks = tracks;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Returns the stored list, not a copy, so a caller who changes it changes what this event
     * reports.
     */
    public List<Track> getTracks() {
        return tracks;
    }
}
