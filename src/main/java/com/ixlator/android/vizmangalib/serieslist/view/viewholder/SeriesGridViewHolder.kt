/*
 * Binds one tile of the series grid. The holder finds its image and title views once, when it is
 * created, and throws a NullPointerException if the layout lacks either. bind then fills both
 * views for each item and wires the tile's click to report the item with its adapter position.
 */
package com.ixlator.android.vizmangalib.serieslist.view.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ixlator.android.vizmangalib.ui.VizRemoteImageView
import com.viz.wsj.android.R
import unnamed.SeriesListItem

/** A tile of the series grid (R.layout.item_series_grid): the series image and its title. */
class SeriesGridViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val image: VizRemoteImageView = ViewBindings.findChildViewById(view, R.id.iv_series_grid_image)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_series_grid_image))
    private val title: TextView = ViewBindings.findChildViewById(view, R.id.tv_series_grid_title)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_series_grid_title))

    /** Shows the link image, or the key art when the series has none. */
    fun bind(item: SeriesListItem, onClick: (SeriesListItem, Int) -> Unit) {
        title.text = item.title
        // A link image path that is null, empty or the literal text "null" falls back to the key
        // art path.
        val path = if (!item.linkImagePath.isNullOrEmpty() && item.linkImagePath != "null") item.linkImagePath else item.keyArtPath
        image.setImage(R.drawable.loader_series, item.imageId, path)
        image.loadImage()
        itemView.setOnClickListener { onClick(item, bindingAdapterPosition) }
    }
}
