package com.longtailvideo.jwplayer.keys.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the last licence edition and expiration the web player reported in the app's private
 * preferences.
 */
public final class KeyStorage {
    static final String PREFS_NAME = "jwplayer_key_storage";
    static final String KEY_TYPE = "key_type";
    static final String KEY_EXPIRATION = "key_expiration";

    public static void store(Context context, KeyType type, long expiration) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Both values go in one edit, so they are written together. apply saves asynchronously.
        // type must not be null, because its name is stored.
        prefs.edit()
                .putString(KEY_TYPE, type.name())
                .putLong(KEY_EXPIRATION, expiration)
                .apply();
    }
}
