package com.michael.business_tycoon_money_rush.classes;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The store behind the game's prefs: the named preferences file, kept as plain SharedPreferences.
 */
public class ObscuredSharedPreferences {

    public static SharedPreferences getPrefs(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
