/*
 * Receives ExoPlayer timeline changes with the current manifest, and changes to playback
 * parameters such as speed.
 */
package com.longtailvideo.jwplayer.listeners;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;

public interface TimelineListener {
    void onTimelineChanged(Timeline timeline, Object manifest);

    void onPlaybackParametersChanged(PlaybackParameters playbackParameters);
}
