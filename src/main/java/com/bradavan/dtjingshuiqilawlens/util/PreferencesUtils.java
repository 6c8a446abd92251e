/*
 * Saves a string in the app's private preference file; apply writes to disk asynchronously, and a
 * null value removes the key.
 */
package com.bradavan.dtjingshuiqilawlens.util;

import android.content.Context;

public class PreferencesUtils {

    public static final String PREFERENCE_NAME = "dtjingshuiqi";

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
