package com.ixlator.android.vizmangalib.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.commit
import com.viz.wsj.android.R
import unnamed.BaseActivity
import unnamed.EdgeToEdgeHelper
import unnamed.InsetsListener
import unnamed.PrefsUtils
import unnamed.StorageManageFragment

/**
 * The storage screen that settings opens: StorageManageFragment (the downloaded volumes and the
 * space they take) under a toolbar.
 */
class StorageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the window and the inflated views use it.
        setTheme(R.style.NavTheme)
        super.onCreate(savedInstanceState)
        EdgeToEdgeHelper.enable(this)
        // Status-bar icons are dark in day mode and light in night mode, to stay readable against
        // the bar.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = !PrefsUtils.isNightMode(this)
        setContentView(R.layout.activity_storage)
        val toolbar = findViewById<Toolbar>(R.id.tb_storage)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.settings_storage_activity_name)
        // The toolbar is padded by the system-bar insets, because edge-to-edge drawing puts
        // content under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, InsetsListener(20))
        // A fragment restored with the activity's state stays; only a first start adds one.
        if (savedInstanceState == null) {
            supportFragmentManager.commit { replace(R.id.fcv_storage, StorageManageFragment()) }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
