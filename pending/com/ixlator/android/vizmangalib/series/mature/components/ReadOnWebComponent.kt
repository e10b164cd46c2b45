/*
 * Provides a layout view that inflates the read-on-web content into itself and fills a
 * ConstraintLayout parent. setDescription writes a text into that content.
 */
package com.ixlator.android.vizmangalib.series.mature.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.viz.wsj.android.R

class ReadOnWebComponent @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {

  init {

    LayoutInflater.from(context).inflate(R.layout.component_read_on_web, this, true)
    // These match-parent params replace any params given by the parent.
    layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
  }

  fun setDescription(desc: String) {
    findViewById<AppCompatTextView>(R.id.tv_web_only_desc).text = desc
  }
}
