/*
 * EventListener callback handed a bare float rate instead of an event object.
 */
package com.longtailvideo.jwplayer.q.o1;

public interface PlaybackRateChangedListener extends EventListener {

    void onPlaybackRateChanged(float playbackRate);
}
