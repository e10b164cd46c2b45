/*
 * Applies the stored night-mode preference, then opens HomeActivity with the launch intent's
 * extras and data and finishes itself. On API 28 and above, a preference that was never stored is
 * first saved as -1, and -1 skips applying any mode. Below 28, a missing value falls back to 2,
 * which is applied.
 */
package com.ixlator.android.vizmangalib.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.AppConfig;

import java.util.LinkedHashMap;

import unnamed.NightMode;
import unnamed.ThemedActivity;

public final class SplashActivity extends ThemedActivity {
    public SplashActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle icicle) {
        Intent newIntent;
        // The theme has to be set before super.onCreate creates the window, or it won't take
        // effect.
        setTheme(R.style.SplashTheme);
        super.onCreate(icicle);
        boolean loaded = AppConfig.loaded;
        boolean shipWithDefaultMode = Build.VERSION.SDK_INT >= 28;
        // -999 marks a night mode preference that was never stored
        if (shipWithDefaultMode && AppConfig.getInt(this, "preference_night_mode", -999) == -999) {
            AppConfig.putInt(this, "preference_night_mode", -1);
        }
        int savedNightModeValue = AppConfig.getInt(this, "preference_night_mode", 2);
        if (savedNightModeValue != -1) {
            NightMode.apply(savedNightModeValue);
        }
        Intent currentIntent = getIntent();
        if (currentIntent == null) {
            newIntent = new Intent(this, HomeActivity.class);
        } else {
            newIntent = new Intent(this, HomeActivity.class);
            // Copying extras and data lets HomeActivity see whatever this activity was launched
            // with.
            newIntent.putExtras(currentIntent);
            newIntent.setData(currentIntent.getData());
        }
        startActivity(newIntent);
        // Finishing removes the splash from the back stack, so Back from HomeActivity does not
        // come back here.
        finish();
    }
}
