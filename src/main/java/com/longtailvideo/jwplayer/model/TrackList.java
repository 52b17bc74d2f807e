/*
 * Event pairing an audio track list with an index. Both are stored as given, so the index is not
 * checked against the list size, and the stored list is the caller's own list object.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.audio.AudioTrack;

import java.util.List;

/**
 * Event holding an audio track list and an index.
 */
public class TrackList implements Event {

    private final List<AudioTrack> tracks;

    private final int index;

    public TrackList(List<AudioTrack> tracks, int index) {
        this.tracks = tracks;
        this.index = index;
    }

    public int getIndex() { return index; }

    public List<AudioTrack> getTracks() {
        return tracks;
    }

}
