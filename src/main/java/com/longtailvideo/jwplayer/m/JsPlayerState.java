/*
 * Player states whose toString gives the page-side name with a "states." prefix, for example
 * PLAYING becomes "states.PLAYING".
 */
package com.longtailvideo.jwplayer.m;

public enum JsPlayerState {
    PLAYING("PLAYING"),
    PAUSED("PAUSED"),
    BUFFERING("BUFFERING"),
    READY("READY"),
    COMPLETE("COMPLETE");

    private final String label;

    JsPlayerState(String label) {
        this.label = "states.".concat(String.valueOf(label));
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
