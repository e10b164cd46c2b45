/*
 * Shows the series list in browse mode under a toolbar, optionally narrowed to a genre passed in
 * the intent. onCreate sets up edge-to-edge drawing and the status-bar appearance, starts the
 * billing client, then puts a SeriesListFragment in the list container. onDestroy ends the billing
 * connection, so the two calls bracket the activity's life. Up navigation only finishes this
 * activity.
 */
package com.ixlator.android.vizmangalib.serieslist.view.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.commit
import com.viz.wsj.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.ActivityBrowseBinding
import unnamed.BaseAppActivity
import unnamed.BillingRepository
import unnamed.EdgeToEdgeSupport
import unnamed.SeriesListFragment
import unnamed.ViewUtils

/**
 * Browse activity shows the series list in browse mode.
 */

@AndroidEntryPoint
class BrowseActivity : BaseAppActivity() {

    lateinit var binding: ActivityBrowseBinding

    @Inject
    lateinit var billing: BillingRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrowseBinding.inflate(layoutInflater)

        // Themes
        EdgeToEdgeSupport.enable(this)
        // In day mode the status bar gets the light appearance (dark icons). In night mode that
        // appearance is turned off.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            !ViewUtils.isNightMode(this)

        setContentView(binding.root)

        billing.initBillingClient()

        // Load initial view, that is the series list fragment in browse mode
        val genre = intent.extras?.getString("SERIES_LIST_EXTRA_CONTEXT_GENRE", null)
        // A launch with a genre extra yields both keys in args. A launch without one yields only
        // the browse context key.
        val args = bundleOf(
            "SERIES_LIST_EXTRA_CONTEXT" to "SERIES_LIST_EXTRA_CONTEXT_BROWSE"
        )

        if (genre != null) {
            args.putString("SERIES_LIST_EXTRA_CONTEXT_GENRE", genre)
        }

        val browse= SeriesListFragment().apply {
            arguments = args
        }

        // Replace is used with no savedInstanceState check, so on recreation any restored fragment
        // is swapped for a new one built from the current intent.
        supportFragmentManager.commit {
            replace(R.id.list_fragment_container, browse)
        }

        // Set the toolbar
        setSupportActionBar(binding.toolbar)
        setTitle(R.string.series_list_activity_name)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Top padding equals the system-bar inset so the toolbar sits below the status bar while
        // drawing edge to edge. The insets are returned unconsumed for other views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(top = bars.top)
            insets
        }
    }

    override fun onDestroy() {
        // The billing connection is ended before super tears down the activity.
        billing.endConnection()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
