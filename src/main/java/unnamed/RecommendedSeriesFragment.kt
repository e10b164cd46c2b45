/*
 * Shows a titled, horizontally scrolling row of recommended series. It uses the activity-scoped
 * RecommendedSeriesViewModel, and tapping a series opens SeriesActivity with that series as an
 * extra. onCreateView builds the list, adapter, dividers and title from the arguments.
 * onViewCreated then feeds the view model's recommendations into that adapter, so the adapter must
 * exist before observing starts.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.viz.wsj.android.R
import com.ixlator.android.vizmangalib.series.recommended.viewmodel.RecommendedSeriesViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RecommendedSeriesFragment : Fragment() {

    /**
     * activityViewModels gives every fragment of the host activity the same view model instance.
     */
    private val viewModel by activityViewModels<RecommendedSeriesViewModel>()
    lateinit var binding: LayoutLabeledRecyclerviewBinding
    private lateinit var adapter: SeriesAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated without a parent, so the layout_ attributes on the layout's root are not
        // applied.
        binding = inflater.inflate(R.layout.layout_labeled_recyclerview, null, false)
            .let { LayoutLabeledRecyclerviewBinding.bind(it) }

        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)

        val tv = TypedValue()
        // Read through TypedValue as a float, so the column count resource may be fractional; it
        // goes to SeriesAdapter with the display metrics.
        requireActivity().resources.getValue(R.dimen.storeScrollerSeriesNumCols, tv, true)
        val numCols = tv.float

        adapter = SeriesAdapter(numCols, displayMetrics) { series ->
            Intent(context, SeriesActivity::class.java).apply {
                putExtra(SeriesHeaderDataSource.TAG_SERIES, series)
            }.also {
                startActivity(it)
            }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(RecommendedSpacing(this, 1))


        // requireArguments throws when the fragment has no arguments; a missing divider_visible
        // key shows both dividers.
        val showDivider = requireArguments().getBoolean("divider_visible", true)
        binding.dividerTop.visibility = if(showDivider) View.VISIBLE else View.GONE
        binding.dividerBottom.visibility = if(showDivider) View.VISIBLE else View.GONE

        // A missing or blank rec_title falls back to the sj_recommends string.
        val title = requireArguments().getString("rec_title", "")
        if (title.isBlank())
            binding.title.text = requireContext().getString(R.string.sj_recommends)
        else
            binding.title.text = title

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Each new list from the view model replaces the adapter's data while the view's lifecycle
        // is active.
        viewModel.recommendations.observe(viewLifecycleOwner) { seriesList ->
            adapter.updateData(seriesList)
        }

    }

}
