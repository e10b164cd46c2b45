/*
 * Wraps a required SearchView that is inflated into this LinearLayout and routes its query text
 * events to a SeriesQueryHolder built with this component. The open listener field is left for
 * other code to set, and setSearchVisibility collapses or restores the search box.
 */
package com.ixlator.android.vizmangalib.serieslist.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import com.viz.wsj.android.R
import unnamed.SeriesQueryHolder
import unnamed.SeriesSearchListener
import unnamed.SingleViewBinding
import unnamed.ViewBindingUtils

class SeriesSearchComponent(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet, 0) {

    @JvmField
    var listener: SeriesSearchListener? = null

    @JvmField
    val binding: SingleViewBinding = run {
        LayoutInflater
            .from(context)
            .inflate(
                R.layout.component_series_search,
                this
            )
        val searchView = ViewBindingUtils.findChildViewById(this, R.id.sv_search) as SearchView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sv_search))
        SingleViewBinding(searchView)
    }

    /**
     * Declared after binding, so the SearchView already exists when the query listener is
     * attached.
     */
    init {
        (binding.root as SearchView).setOnQueryTextListener(SeriesQueryHolder(this, 21))
    }

    /**
     * GONE removes the box from the layout rather than leaving a blank gap.
     */
    fun setSearchVisibility(show: Boolean) {
        (binding.root as SearchView).visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

}
