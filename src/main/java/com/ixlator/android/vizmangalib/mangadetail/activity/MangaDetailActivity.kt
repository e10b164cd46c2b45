/*
 * Hosts the series detail screen. On a first creation it builds a SeriesDetailFragment from the
 * launching intent's extras and adds it to this activity's layout. On every creation it asks
 * MangaDetailViewModel to load. The enter transition is postponed before the content view is set,
 * and this class never starts it again. The home button closes the whole task affinity, not just
 * this screen.
 */
package com.ixlator.android.vizmangalib.mangadetail.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.viz.wsj.android.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.ActivityUtils
import unnamed.BaseAppActivity
import unnamed.MangaDetailViewModel
import unnamed.SeriesDetailFragment

@AndroidEntryPoint
class MangaDetailActivity : BaseAppActivity() {

    /**
     * Scoped to this activity, so the same view model instance survives configuration changes.
     */
    private val viewModel: MangaDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called before setContentView so the enter transition is held until something explicitly
        // starts it.
        postponeEnterTransition()
        setContentView(
            R.layout.manga_detail_fragment_container
        )

        // The detail fragment is only added on a fresh start; it is restored otherwise
        if (savedInstanceState == null) {
            // The scroll view belongs to this activity's layout and is handed to the fragment as
            // its root container.
            val seriesDetailContainer = this.findViewById<ViewGroup>(R.id.manga_detail_scrollview)

            val seriesDetailFragment =  SeriesDetailFragment()

            seriesDetailFragment.rootContainer = seriesDetailContainer
            // The fragment reads the same extras keys the activity was launched with.
            seriesDetailFragment.arguments = intent.extras

            // Passing false means the commit does not allow state loss. Reordering is allowed so
            // the fragment manager can optimise the transaction.
            supportFragmentManager.commit(false) {
                    setReorderingAllowed(true)
                    add(R.id.manga_detail_fragment_container, seriesDetailFragment)
            }
        }

        ActivityUtils.enableEdgeToEdge(this)
        supportActionBar?.hide()

        // Unlike the fragment, load runs on every onCreate, including recreations. The coroutine
        // is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.load()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Finishes this activity and those below it with the same affinity. The item still
            // goes to super, whose result is returned.
            finishAffinity()
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        /** Request code of the in-app review flow started from this screen. */
        const val REVIEW_REQUEST = 1001

        /** Launch flags of the review flow; none are set. */
        const val stableFlag = 0
    }
}
