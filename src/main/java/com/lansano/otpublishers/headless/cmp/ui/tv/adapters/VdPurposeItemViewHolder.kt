/*
 * Holds the single text view of one purpose item row, looked up once when the holder is created.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.view.View
import android.widget.TextView

import com.viz.wsj.android.R

import unnamed.RecyclerViewHolder

internal class VdPurposeItemViewHolder(view: View) : RecyclerViewHolder(view) {
    val itemText: TextView = view.findViewById<View>(R.id.tv_vd_purpose_item) as TextView

}
