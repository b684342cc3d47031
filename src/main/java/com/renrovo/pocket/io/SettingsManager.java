/*
 * Implements ISettingsManager on the app's default SharedPreferences, fetched once in the
 * constructor. getValue returns the stored string, or the given default when the key has no entry.
 */
package com.renrovo.pocket.io;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.renrovo.pocket.interfaces.ISettingsManager;

/**
 * Reads the app's default shared preferences.
 */
public class SettingsManager implements ISettingsManager {
    private final SharedPreferences preferences;

    public SettingsManager(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public String getValue(String key, String defaultValue) {
        return this.preferences.getString(key, defaultValue);
    }
}
