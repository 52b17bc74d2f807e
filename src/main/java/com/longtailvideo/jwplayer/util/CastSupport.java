/*
 * Returns true only when Google Play services reports SUCCESS for this device; every other status,
 * such as missing or outdated, gives false.
 */
package com.longtailvideo.jwplayer.util;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public final class CastSupport {
    // Casting needs Google Play services on the device.
    public static boolean isSupported(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
}
