/*
 * RecyclerView adapter over an untyped list whose entries are cast to SeriesEntity when bound.
 * Each row shows the series title and cover art, and a tap runs callback. For a series with a
 * linkToSeriesId, that linked id is passed to the series screen instead of its own id.
 */
package unnamed

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixlator.android.vizmangalib.activities.SeriesViewLiveDataActivity
import com.viz.wsj.android.R

/**
 * "More like this" series rows under the chapter list; a tap opens that series' page.
 */
class RecommendedSeriesAdapter(private val fragment: Fragment) :
    RecyclerView.Adapter<RecommendedSeriesAdapter.SeriesHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so refresh must be called afterwards.
     */
    @JvmField var items: List<*> = emptyList<Any>()

    /** Opens a series' page. */
    @JvmField val callback: (SeriesEntity) -> Unit = { series ->
        val intent = Intent(fragment.requireContext(), SeriesViewLiveDataActivity::class.java)
        intent.putExtra("SERIES_VIEW_EXTRA_SERIES_ID", series.linkToSeriesId ?: series.id)
        fragment.startActivity(intent)
    }

    class SeriesHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iv_recommended_series_art)
        val title: TextView = view.findViewById(R.id.tv_recommended_series_title)
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesHolder =
        SeriesHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recommended_series, parent, false))

    override fun onBindViewHolder(holder: SeriesHolder, position: Int) {
        // An entry that is not a SeriesEntity throws a ClassCastException here.
        val series = items[position] as SeriesEntity
        holder.title.text = series.title
        // keyartUrl is used when set, otherwise linkImgUrl, with loader_series shown until the
        // image loads.
        Glide.with(holder.image)
            .load(series.keyartUrl ?: series.linkImgUrl)
            .placeholder(R.drawable.loader_series)
            .into(holder.image)
        // The listener is replaced on every bind, so a recycled row opens the series it now shows.
        holder.itemView.setOnClickListener { callback(series) }
    }
}
