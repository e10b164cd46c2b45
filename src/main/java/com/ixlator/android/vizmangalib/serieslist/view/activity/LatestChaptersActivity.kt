/*
 * Shows the latest chapters in a SeriesGridFragment below a toolbar. onCreate asks
 * LatestChaptersViewModel to load the LATEST source and wires the grid's listener to repeat that
 * same load. A grid fragment restored by the fragment manager is reused, so after recreation only
 * the listener is attached again.
 */
package com.ixlator.android.vizmangalib.serieslist.view.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.commit
import com.viz.wsj.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.Analytics
import unnamed.ActivityCompatBase
import unnamed.LatestChapterEvent
import unnamed.LatestChapterSource
import unnamed.LatestChaptersBinding
import unnamed.LatestChaptersViewModel
import unnamed.SeriesGridFragment
import unnamed.SeriesGridListener

@AndroidEntryPoint
class LatestChaptersActivity : ActivityCompatBase() {

    lateinit var binding: LatestChaptersBinding

    private val viewModel by viewModels<LatestChaptersViewModel>()

    @Inject
    lateinit var analytics: Analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LatestChaptersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(top = bars.top)
            insets
        }
        // Runs on every onCreate, including recreations.
        viewModel.load(LatestChapterEvent(LatestChapterSource.LATEST))
        // After recreation this finds the restored grid. The safe cast yields null if there is
        // none or another fragment type sits in the container.
        val existing = supportFragmentManager.findFragmentById(R.id.fl_grid_container) as? SeriesGridFragment
        val gridFragment = existing ?: SeriesGridFragment()
        // Runs on both paths, so a new or restored grid always calls back into this activity's
        // view model.
        gridFragment.setListener(listener)
        if (existing == null) {
            supportFragmentManager.commit {
                add(R.id.fl_grid_container, gridFragment)
            }
        }
    }
    /**
     * Property initializers run while the activity is constructed, before onCreate. This listener
     * is therefore set by the time it is used above, even though it is declared below.
     */
    private val listener = SeriesGridListener {
        viewModel.load(LatestChapterEvent(LatestChapterSource.LATEST))
    }
}
