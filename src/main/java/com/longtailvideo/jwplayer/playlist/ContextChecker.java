package com.longtailvideo.jwplayer.playlist;

import android.content.Context;

/**
 * Checks whether something is available for the given Android context.
 */
public interface ContextChecker {
    /**
     * @param context context to check with
     * @return true if available, false if not
     */
    boolean isAvailable(Context context);
}
