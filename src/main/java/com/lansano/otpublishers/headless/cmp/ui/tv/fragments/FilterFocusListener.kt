/*
 * Scrolls a filter list so that the filter item card that just gained focus sits at the top of the
 * list. It is registered as a global focus listener, and `kind` chooses which fragment type the
 * held fragment is cast to. Kind 0 means `TvVendorListFilterFragment`, and any other value means
 * the other type. Both branches then run the same lookup-and-scroll steps on that fragment's
 * `filterList`.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.viz.wsj.android.R
import unnamed.BaseBottomSheetFragment

class FilterFocusListener(
    val fragment: BaseBottomSheetFragment,
    val kind: Int
) : ViewTreeObserver.OnGlobalFocusChangeListener {

    override fun onGlobalFocusChanged(
        oldFocus: View?,
        newFocus: View?
    ) {
        // The cast happens on every focus change, so a `kind` that does not match the real
        // fragment type throws `ClassCastException` even when focus lands outside the list.
        when (kind) {
            KIND_VENDOR -> {
                val vendorFragment = fragment as TvVendorListFilterFragment
                if (newFocus != null && newFocus.id == R.id.ot_tv_filter_item_card) {
                    val filterList = vendorFragment.filterList
                    // A position of -1 means the focused card is not inside `filterList`, or its
                    // holder has no adapter position yet. In that case nothing scrolls.
                    val pos = filterList.findContainingViewHolder(newFocus)?.adapterPosition ?: -1
                    if (pos != -1) {
                        val lm = filterList.layoutManager as LinearLayoutManager
                        lm.isItemPrefetchEnabled = false
                        // An offset of 0 aligns the item's top with the list's top edge, so
                        // focusing item 5 makes item 5 the first visible row.
                        lm.scrollToPositionWithOffset(pos, 0)
                    }
                }
            }
            else -> {
                val groupFragment = fragment as x
                if (newFocus != null && newFocus.id == R.id.ot_tv_filter_item_card) {
                    val filterList = groupFragment.filterList
                    val pos = filterList.findContainingViewHolder(newFocus)?.adapterPosition ?: -1
                    if (pos != -1) {
                        val lm = filterList.layoutManager as LinearLayoutManager
                        lm.isItemPrefetchEnabled = false
                        lm.scrollToPositionWithOffset(pos, 0)
                    }
                }
            }
        }
    }

    private companion object {
        const val KIND_VENDOR = 0
    }
}
