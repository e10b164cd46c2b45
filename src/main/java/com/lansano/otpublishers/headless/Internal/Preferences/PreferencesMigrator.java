package com.lansano.otpublishers.headless.Internal.Preferences;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * Moves the consent data of the shared default store into the active profile's store when
 * several consent profiles are kept: every entry the profile store lacks is copied over, so data
 * written before profiles were enabled is found in the profile. Entries the profile already has
 * stay as they are. The work is done when the migrator is created.
 */
public final class PreferencesMigrator {
    public final SharedPreferences source;
    public final SharedPreferences target;

    public PreferencesMigrator(SharedPreferences source, SharedPreferences target) {
        this.source = source;
        this.target = target;
        migrate();
    }

    private void migrate() {
        if (source == null || target == null || source == target) {
            return;
        }
        SharedPreferences.Editor editor = target.edit();
        boolean changed = false;
        for (Map.Entry<String, ?> entry : source.getAll().entrySet()) {
            String key = entry.getKey();
            if (target.contains(key)) {
                continue;
            }
            Object value = entry.getValue();
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Set) {
                editor.putStringSet(key, (Set<String>) value);
            } else {
                continue;
            }
            changed = true;
        }
        if (changed) {
            editor.apply();
        }
    }
}
