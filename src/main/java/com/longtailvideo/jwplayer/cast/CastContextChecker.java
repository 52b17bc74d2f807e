package com.longtailvideo.jwplayer.cast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;
import com.longtailvideo.jwplayer.playlist.ContextChecker;

/**
 * Casting is available when the app's CastContext can be had: the app must name its cast
 * OptionsProvider in its manifest, and the device must have Google Play services.
 */
public final class CastContextChecker implements ContextChecker {
    @Override
    public boolean isAvailable(Context context) {
        // Any RuntimeException from getting the context is reported as unavailable instead of
        // being propagated.
        try {
            return CastContext.getSharedInstance(context) != null;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
