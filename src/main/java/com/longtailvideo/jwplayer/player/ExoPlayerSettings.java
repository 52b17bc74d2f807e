package com.longtailvideo.jwplayer.player;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.LoadControl;

/**
 * Engine settings an app can supply; by default ExoPlayer's default buffering.
 */
public final class ExoPlayerSettings {
    private LoadControl loadControl;

    /**
     * Each settings object gets its own DefaultLoadControl, and every engine built from these
     * settings shares it.
     */
    public ExoPlayerSettings() {
        this(new DefaultLoadControl());
    }

    public ExoPlayerSettings(LoadControl loadControl) {
        this.loadControl = loadControl;
    }

    public final LoadControl getLoadControl() {
        return loadControl;
    }
}
