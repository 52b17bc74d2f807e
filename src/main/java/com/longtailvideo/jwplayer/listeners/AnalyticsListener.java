package com.longtailvideo.jwplayer.listeners;

import com.google.android.exoplayer2.Timeline;

/**
 * Timeline changes with the current manifest, for listeners that stay on the engine for its whole life.
 */
public interface AnalyticsListener {
    /**
     * manifest is an untyped object and may be null.
     */
    void onTimelineChanged(Timeline timeline, Object manifest);
}
