package com.longtailvideo.jwplayer.util;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class DeviceInfo {
    // A television reports the television UI mode type in the system configuration.
    public static boolean isTvDevice() {
        int uiMode = Resources.getSystem().getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
