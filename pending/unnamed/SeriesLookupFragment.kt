/*
 * Builds a series query from the text typed into the input field and hands it to the view model's
 * use case when the lookup button is pressed. A second button calls
 * NestedFragmentNavManager.managerd with an empty string and null.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.AndroidEntryPoint

/**
 * Fragment displaying list of series.
 */
@AndroidEntryPoint
class SeriesLookupFragment : Fragment() {

    private val lookupClickListener = View.OnClickListener {
        // The viewModels delegate returns the instance held in this fragment's ViewModelStore, so
        // each click reuses the same view model.
        val vm: SeriesLookupViewModel by viewModels()

        val saved: SavedStateHandle? = null
        // The query uses the GENERIC context, sort 0, no ids, vanity URLs or filter, and an empty
        // genre list.
        val info = SeriesQueryInfo(
            SeriesViewContext.GENERIC,
            (binding.etSeriesInput as EditText).text.toString(),
            0,
            null,
            null,
            null,
            ArrayList()
        )

        vm.useCase.callData(saved, info)
    }

    private val openSeriesClickListener = View.OnClickListener {
        NestedFragmentNavManager.managerd("", null)
    }

    lateinit var binding: ViewSlotBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The click listeners read binding when a click happens. Reading this lateinit field
        // before this assignment would throw.
        binding = ViewSlotBinding.inflate(inflater)

        (binding.btnLookup as Button).setOnClickListener(lookupClickListener)

        (binding.btnOpenSeries as Button).setOnClickListener(openSeriesClickListener)

        return binding.root as ConstraintLayout
    }

}
