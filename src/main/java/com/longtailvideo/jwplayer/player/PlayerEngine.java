package com.longtailvideo.jwplayer.player;

import com.google.android.exoplayer2.Format;

import java.util.List;

/**
 * A native media engine. Track types: 0 video, 1 audio, 2 text. Times are in milliseconds and
 * playback states are 1 idle, 2 buffering, 3 ready, 4 ended.
 */
public interface PlayerEngine {
    EngineListeners getListeners();

    long getPosition();

    /**
     * The ExoPlayer engine reports 0 while the duration is unknown.
     */
    long getDuration();

    int getBufferedPercentage();

    int getPlaybackState();

    boolean getPlayWhenReady();

    void setPlayWhenReady(boolean playWhenReady);

    void setVolume(float volume);

    void seekTo(long positionMs);

    void seekToLiveEdge();

    void setPlaybackSpeed(float speed);

    void release();

    /**
     * Index i of this list is the track index used by getSelectedTrack and setSelectedTrack.
     * refreshTracks rebuilds the list.
     */
    List<Format> getTracks(int type);

    /** The selected track of the type, or -1 for none. */
    int getSelectedTrack(int type);

    /** Selects a track of the type. -1 means automatic for video and none for audio and text. */
    void setSelectedTrack(int type, int index);

    void refreshTracks();

    void enableTextRenderer();
}
