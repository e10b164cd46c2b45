/*
 * Shows an inflated web-only message layout whose description callers set through setDescription,
 * stretched to its parent's full width.
 */
package com.ixlator.android.vizmangalib.series.mature.view.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import unnamed.ViewLayoutParams
import unnamed.WebOnlyBinding

@SuppressLint("ViewConstructor")
class ReadOnWebComponent(
    context: Context, attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs, 0) {

    /**
     * Inflating with this view as parent attaches the layout's views directly into this
     * LinearLayoutCompat.
     */
    val binding = WebOnlyBinding.inflate(LayoutInflater.from(context), this)

    fun setDescription(desc: String) {
        binding.tvWebOnlyDesc.text = desc
    }

    init {
        layoutParams = ViewLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
