/*
 * Gathers the app's package name and version once, and the device model and OS release at each
 * build, into one JSON object of four keys.
 */
package com.longtailvideo.jwplayer;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Values about the app and device that the page receives: as analyticsValues in the page and as
 * the analytics section of the setup config.
 */
public final class AnalyticsConfig {
    private final String bundleId;
    private final String appVersion;

    private AnalyticsConfig(String bundleId, String appVersion) {
        this.bundleId = bundleId;
        this.appVersion = appVersion;
    }

    /**
     * The version is empty when the package lookup fails or when the package has no versionName;
     * the package name is always set.
     */
    public static AnalyticsConfig create(Context context) {
        String version = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null) {
                version = info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The version stays empty.
        }
        return new AnalyticsConfig(context.getPackageName(), version);
    }

    /**
     * Each call returns a new object, and the device values are read anew each time. A JSON error
     * is only printed, and the keys put before it are kept.
     */
    public final JSONObject build() {
        JSONObject values = new JSONObject();
        try {
            values.put("bundleId", bundleId);
            values.put("appVersion", appVersion);
            values.put("deviceModel", Build.MODEL);
            values.put("osVersion", Build.VERSION.RELEASE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return values;
    }

    /**
     * Same result as build: a new object each call.
     */
    public final JSONObject toJson() {
        return build();
    }
}
