/*
 * Keeps strings in a single private SharedPreferences file named "webgame" that every caller
 * shares. setString writes through apply(), which does not wait for the disk, and getString
 * returns the given default when the key is absent.
 */
package com.cydarex.game.sdk.webgame.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {
    private static final String NAME = "webgame";

    public static void setString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
