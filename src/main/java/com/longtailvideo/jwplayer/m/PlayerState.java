/*
 * Five playback states, from IDLE through COMPLETE. Unlike JsPlayerState, they carry no page-side
 * label.
 */
package com.longtailvideo.jwplayer.m;

public enum PlayerState {
    IDLE,
    BUFFERING,
    PLAYING,
    PAUSED,
    COMPLETE
}
