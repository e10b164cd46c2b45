/*
 * Holds the views of one purpose group row for a RecyclerView: the group's title text and a nested
 * RecyclerView that lists the group's items.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.viz.wsj.android.R

internal class PurposeGroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleText: TextView = view.findViewById<View>(R.id.tv_vd_purpose_title) as TextView
    val listView: RecyclerView = view.findViewById(R.id.ot_vd_purpose_listview)

}
