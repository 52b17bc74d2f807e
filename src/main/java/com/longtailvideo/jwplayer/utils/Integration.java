package com.longtailvideo.jwplayer.utils;

/**
 * The optional modules. A module is enabled when its library is on the class path.
 */
public enum Integration {
    IMA("com.google.ads.interactivemedia.v3.api.ImaSdkFactory"),
    FREEWHEEL("tv.freewheel.ad.AdManager"),
    CHROMECAST("com.google.android.gms.cast.framework.CastContext");

    private final String className;

    Integration(String className) {
        this.className = className;
    }

    // fallback is the answer when the class path cannot be checked.
    public final boolean isEnabled(boolean fallback) {
        try {
            Class.forName(className, false, Integration.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        } catch (LinkageError | SecurityException e) {
            return fallback;
        }
    }
}
