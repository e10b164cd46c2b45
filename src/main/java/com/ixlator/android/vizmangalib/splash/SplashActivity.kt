/*
 * Starts the app: it applies the stored night mode, clears the reader-instructions flag, then
 * hands the launching intent's extras and data to HomeActivity and closes itself.
 */
package com.ixlator.android.vizmangalib.splash

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.viz.wsj.android.R
import com.ixlator.android.vizmangalib.activities.HomeActivity
import androidx.appcompat.app.AppCompatDelegate
import unnamed.BaseActivity
import unnamed.PrefsUtils

class SplashActivity: BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash theme is set before super.onCreate so that it applies to this window.
        setTheme(R.style.SplashTheme)
        super.onCreate(savedInstanceState)

        // from API 28 on, follow the system night mode unless a mode was stored before
        if (Build.VERSION.SDK_INT >= 28 && PrefsUtils.getInt("preference_night_mode", this, -999) == -999) {
            PrefsUtils.putInt("preference_night_mode", this, -1)
        }

        // When the stored value is -1, the setDefaultNightMode call is skipped and the current
        // default stays in place.
        val currentNightMode = PrefsUtils.getInt("preference_night_mode", this, 2)
        if (currentNightMode != -1) {
            AppCompatDelegate.setDefaultNightMode(currentNightMode)
        }

        val editor = getSharedPreferences("AUTH_PREFRENCES", Context.MODE_PRIVATE)?.edit().also {
            if (it == null) Log.w(PrefsUtils.TAG, "authPreferences null.")
        }
        editor?.putBoolean("did_show_reader_instructions", false)
        editor?.apply()

        // Inside apply, `intent` is this activity's launching intent. Intent has no such property,
        // so its extras and data URI are copied onto the new intent.
        startActivity(Intent(this, HomeActivity::class.java).apply {
            intent?.also { source ->
                putExtras(source)
                data = source.data
            }
        })
        // Finishing removes the splash screen from the back stack.
        finish()
    }
}
