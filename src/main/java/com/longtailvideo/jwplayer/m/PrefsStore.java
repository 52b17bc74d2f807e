/*
 * Reads and writes strings in the private SharedPreferences file "jw-prefs". getPreference returns
 * an empty string for a missing key. setPreference uses apply, so the write reaches disk
 * asynchronously, while later reads in the same process already see the new value.
 */
package com.longtailvideo.jwplayer.m;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsStore {
   public static String getPreference(Context context, String key) {
      SharedPreferences prefs = context.getSharedPreferences("jw-prefs", Context.MODE_PRIVATE);
      return prefs.getString(key, "");
   }

   public static void setPreference(Context context, String key, String value) {
      SharedPreferences prefs = context.getSharedPreferences("jw-prefs", Context.MODE_PRIVATE);
      prefs.edit().putString(key, value).apply();
   }
}
