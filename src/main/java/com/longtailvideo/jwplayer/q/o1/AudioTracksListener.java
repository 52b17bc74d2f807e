/*
 * Single-method callback handed a TrackList, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.TrackList;

public interface AudioTracksListener extends EventListener {

    void onAudioTracks(TrackList event);
}
