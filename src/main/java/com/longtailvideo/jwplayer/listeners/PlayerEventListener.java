package com.longtailvideo.jwplayer.listeners;

/**
 * Playback state, errors, video size and track changes of a player engine.
 */
public interface PlayerEventListener {
    /**
     * playbackState holds one of the engine's integer state constants.
     */
    void onPlayerStateChanged(boolean playWhenReady, int playbackState);

    void onPlayerError(Exception error);

    /** Called with the new video size (width, height, unapplied rotation, pixel aspect ratio). */
    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    /**
     * This is a no-op by default, so implementers override only the callbacks they need.
     */
    default void onTracksChanged() {
    }

    /** Called when the first video frame is rendered. */
    default void onRenderedFirstFrame() {
    }
}
