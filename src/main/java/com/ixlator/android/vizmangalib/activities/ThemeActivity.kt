package com.ixlator.android.vizmangalib.activities

import android.os.Bundle
import android.view.MenuItem
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.viz.wsj.android.R
import unnamed.PrefsUtils
import unnamed.ThemeRadioListener

/**
 * Lets the user pick the app theme: follow the system, light or dark. ThemeRadioListener applies
 * the choice at once and stores it under "preference_night_mode" (-1 system, 1 light, 2 dark),
 * which the splash screen applies on the next start.
 */
class ThemeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_theme)
        setSupportActionBar(findViewById<Toolbar>(R.id.tb_theme))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.settings_title_theme)

        val group = findViewById<RadioGroup>(R.id.rg_theme)
        // A missing value defaults to 2, so dark is checked; every value except -1 and 1 also
        // checks dark.
        when (PrefsUtils.getInt("preference_night_mode", this, 2)) {
            -1 -> group.check(R.id.mrd_system_theme)
            1 -> group.check(R.id.mrd_light_theme)
            else -> group.check(R.id.mrd_dark_theme)
        }
        // The listener is set after the initial check, so restoring the stored choice does not
        // fire it and apply the theme again.
        group.setOnCheckedChangeListener(ThemeRadioListener(this, 1))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /** The theme screen's flag, read by ThemeRadioListener. */
        @JvmField
        val themeFlag = 0
    }
}
