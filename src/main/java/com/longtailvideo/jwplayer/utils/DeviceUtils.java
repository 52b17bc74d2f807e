/*
 * Reads the current rotation of an activity's default display and maps such a rotation to a
 * Configuration orientation, so getRotation's result can be passed straight to toOrientation.
 */
package com.longtailvideo.jwplayer.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.Surface;

public final class DeviceUtils {
    public static int getRotation(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay().getRotation();
    }

    // Rotations of 0 and 180 degrees are portrait, 90 and 270 landscape.
    public static int toOrientation(int rotation) {
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            return Configuration.ORIENTATION_LANDSCAPE;
        }
        return Configuration.ORIENTATION_PORTRAIT;
    }
}
