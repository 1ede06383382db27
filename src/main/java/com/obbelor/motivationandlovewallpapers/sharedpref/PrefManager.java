/*
 * Wraps one private preferences file for reading and writing string settings by key.
 */
package com.obbelor.motivationandlovewallpapers.sharedpref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String settings kept in SharedPreferences; an unset key reads as "".
 */
public class PrefManager {
    private final SharedPreferences preferences;

    public PrefManager(Context context) {
        preferences = context.getSharedPreferences("wallpaper_prefs", Context.MODE_PRIVATE);
    }

    public void setString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a getString right
        // after it sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
