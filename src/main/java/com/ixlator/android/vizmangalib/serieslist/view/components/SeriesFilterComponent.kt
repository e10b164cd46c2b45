/*
 * Builds the series filter bar. It inflates its layout into this vertical LinearLayout and checks
 * that two chip groups, three chips and two horizontal scroll views are present. It keeps the chip
 * groups and scroll views in a binding. A missing view makes construction fail with a
 * NullPointerException that names its resource. Check changes in the list chip group go to a
 * FilterCheckListener built with this component, while listener and filtersEnabled are open fields
 * that other code sets. The two visibility methods show or collapse a whole scrolling row.
 */
package com.ixlator.android.vizmangalib.serieslist.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.viz.wsj.android.R
import unnamed.FilterCheckListener
import unnamed.SeriesFilterBinding
import unnamed.SeriesFilterListener
import unnamed.ViewBindingUtils

class SeriesFilterComponent(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet, 0) {

    @JvmField
    var listener: SeriesFilterListener? = null

    @JvmField
    var filtersEnabled = false

    @JvmField
    val binding: SeriesFilterBinding

    companion object {
        const val DEFAULT_FLAG = 0
    }

    init {
        LayoutInflater
            .from(context)
            .inflate(
                R.layout.component_series_filter,
                this
            )
        // Every view of the layout is required; the first missing one is reported
        val listsChips = ViewBindingUtils.findChildViewById(this, R.id.cg_filters_list) as ChipGroup?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.cg_filters_list))
        val genresChips = ViewBindingUtils.findChildViewById(this, R.id.cg_genre_list) as ChipGroup?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.cg_genre_list))
        // These three chips are only checked for presence; none of them is kept in the binding.
        ViewBindingUtils.findChildViewById(this, R.id.chp_all_filter) as Chip?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.chp_all_filter))
        ViewBindingUtils.findChildViewById(this, R.id.chp_sub_filter) as Chip?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.chp_sub_filter))
        ViewBindingUtils.findChildViewById(this, R.id.chp_volume_filter) as Chip?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.chp_volume_filter))
        val filterScroll = ViewBindingUtils.findChildViewById(this, R.id.hsv_filter) as HorizontalScrollView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.hsv_filter))
        val genreScroll = ViewBindingUtils.findChildViewById(this, R.id.hsv_genre) as HorizontalScrollView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.hsv_genre))

        // The argument order decides which views the visibility methods later read back from
        // binding.genreScroll and binding.filterScroll.
        binding = SeriesFilterBinding(listsChips, genresChips, filterScroll, genreScroll)
        orientation = VERTICAL

        // Registered last, after binding is assigned. Only the list chip group gets a listener
        // here; the genre chip group gets none.
        listsChips.setOnCheckedChangeListener(FilterCheckListener(this, 28))
    }

    /**
     * GONE, not INVISIBLE, so a hidden row takes no space and the rows below it move up.
     * setListFilterVisibility does the same for the list row.
     */
    fun setGenreFilterVisibility(show: Boolean) {
        (binding.genreScroll as HorizontalScrollView).visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setListFilterVisibility(show: Boolean) {
        (binding.filterScroll as HorizontalScrollView).visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
