/*
 * Hosts the bottom-navigation home screen, where every destination is a SeriesListFragment. The
 * NAV_CONTEXT extra picks the first NavigationContext sent to NavigationViewModel, and
 * bottom-navigation taps go to the same view model through selectItem. Each NavigationViewState it
 * publishes replaces the list container with a new fragment built from the state's arguments. The
 * billing client starts in onCreate, refreshes purchases on each resume and ends in onDestroy.
 */
package com.ixlator.android.vizmangalib.serieslist.view.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.viz.wsj.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.ActivityBaseSeriesListBinding
import unnamed.BaseAppActivity
import unnamed.BillingRepository
import unnamed.EdgeToEdgeSupport
import unnamed.NavigationContext
import unnamed.NavigationViewModel
import unnamed.NavigationViewState
import unnamed.SeriesListContext
import unnamed.SeriesListFragment
import unnamed.ViewUtils

/**
 * Listing activity refers to the screens that load series, this specific [HomeNavigationActivity] is the
 * navigation module.
 */

@AndroidEntryPoint
class HomeNavigationActivity : BaseAppActivity() {

    lateinit var binding: ActivityBaseSeriesListBinding
    lateinit var listFragment: SeriesListFragment
    lateinit var navViewModel: NavigationViewModel

    @Inject
    lateinit var billing: BillingRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.getStringExtra("SERIES_LIST_EXTRA_CONTEXT")
        // A missing extra falls back to NAV_CONTEXT_SETTINGS, which the when below maps to
        // SeriesListContext.BROWSE. Any unlisted value maps to HOME.
        val navContext = intent.getStringExtra("NAV_CONTEXT") ?: "NAV_CONTEXT_SETTINGS"
        // Theme and window setup come before super.onCreate so they apply to the window and the
        // views inflated afterwards.
        setTheme(R.style.NavTheme)
        EdgeToEdgeSupport.enable(this)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            !ViewUtils.isNightMode(this)

        super.onCreate(savedInstanceState)
        binding = ActivityBaseSeriesListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar = findViewById<Toolbar>(R.id.tb_series_list)
        setSupportActionBar(toolbar)
        // The action bar keeps below the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(toolbar) { view, insets ->
            view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            insets
        }

        billing.initBillingClient()

        // Scoped to this activity, so the view model survives configuration changes.
        navViewModel = ViewModelProvider(this).get(NavigationViewModel::class.java)
        // The listener always returns true, so the tapped item is shown as selected.
        binding.bottomNavigation.setOnItemSelectedListener { item-> onNavigationItemSelected(item)}
        // The observer is tied to this activity's lifecycle and is registered before the initial
        // send below. The send runs again on every onCreate.
        navViewModel.state.observe(this, ::observeNavigationState)

        // Select the initial navigation destination
        when (navContext) {
            "NAV_CONTEXT_SETTINGS" -> navViewModel.send(NavigationContext.SeriesListContext(SeriesListContext.BROWSE))
            "NAV_CONTEXT_PURCHASES" -> navViewModel.send(NavigationContext.SeriesListContext(SeriesListContext.PURCHASES))
            "NAV_CONTEXT_FAVORITES" -> navViewModel.send(NavigationContext.SeriesListContext(SeriesListContext.FAVORITES))
            "NAV_CONTEXT_DOWNLOADS" -> navViewModel.send(NavigationContext.SeriesListContext(SeriesListContext.DOWNLOADS))
            "NAV_CONTEXT_BROWSE" -> navViewModel.send(NavigationContext.BrowseContext)
            else -> navViewModel.send(NavigationContext.SeriesListContext(SeriesListContext.HOME))
        }

        // Enable setOnApplyWindowInsetsListener to redraw the bottom navigation.
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomNavigation) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Bottom padding equals the system-bar inset so navigation items stay clear of the
            // navigation bar.
            view.updatePadding(bottom = bars.bottom)
            insets
        }
    }

    private fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Only the raw menu id is passed on; turning it into a new state is left to the view
        // model.
        navViewModel.selectItem(item.itemId)
        return true
    }

    private fun observeNavigationState(state: NavigationViewState) {
        // Every emitted state builds a fresh fragment. listFragment always refers to the latest
        // one, and replace removes the previous one.
        listFragment = SeriesListFragment().apply {
            arguments = state.arguments
        }
        supportFragmentManager.commit {
            replace(R.id.list_fragment_container, listFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate.
        billing.refreshPurchases(false)
    }

    override fun onDestroy() {
        // Billing is ended before super tears down the activity.
        billing.endConnection()
        super.onDestroy()
    }

}
