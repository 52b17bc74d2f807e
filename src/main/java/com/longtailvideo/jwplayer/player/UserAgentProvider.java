/*
 * Returns the default user agent string that Android's WebSettings gives for the context.
 */
package com.longtailvideo.jwplayer.player;

import android.content.Context;
import android.webkit.WebSettings;

public final class UserAgentProvider {
    public static String getUserAgent(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }
}
