/*
 * Shows a single line of banner text. The layout is inflated into this ConstraintLayout when
 * binding is initialised, and its tv_banner text view is required and wrapped as the binding root.
 * setBannerText writes through that root.
 */
package com.ixlator.android.vizmangalib.serieslist.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.viz.wsj.android.R
import unnamed.SingleViewBinding
import unnamed.ViewBindingUtils

class SeriesListBanner(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {

    @JvmField
    val binding: SingleViewBinding = run {
        LayoutInflater
            .from(context)
            .inflate(
                R.layout.component_web_only_banner,
                this
            )
        val bannerText = ViewBindingUtils.findChildViewById(this, R.id.tv_banner) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tv_banner))
        SingleViewBinding(bannerText)
    }

    /**
     * Kotlin runs initializers in declaration order, so this block runs after the binding
     * initializer above. The banner is sized to its content and given its background only once its
     * child exists.
     */
    init {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        background = ContextCompat.getDrawable(context, R.color.thumbnail_banner_background)
    }

    fun setBannerText(text: String) {
        (binding.root as AppCompatTextView).text = text
    }
}
