/*
 * Reads the licence key from the app's manifest meta-data through the package manager. The
 * GET_META_DATA flag is needed for metaData to be filled in. A missing bundle, a missing entry or
 * an unknown package name each give null.
 */
package com.longtailvideo.jwplayer.licensing;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The licence key is the app's manifest meta-data LICENSE_KEY_NAME; null when it is not set.
 */
public final class PlayerLicense {
    public static final String LICENSE_KEY_NAME = "com.longtailvideo.jwplayer.LICENSE_KEY";

    public static String getLicenseKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData != null ? metaData.getString(LICENSE_KEY_NAME) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
