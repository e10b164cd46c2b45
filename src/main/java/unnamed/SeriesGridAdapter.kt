package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixlator.android.vizmangalib.serieslist.view.viewholder.SeriesGridViewHolder

/**
 * Adapter of a series grid: the host fragment makes the tiles, and a tile tap goes to onClick
 * with the series and its position.
 */
class SeriesGridAdapter(
    val fragment: Fragment,
    val createViewHolder: (LayoutInflater, ViewGroup, Int) -> SeriesGridViewHolder,
    val kind: Int,
) : RecyclerView.Adapter<SeriesGridViewHolder>() {
    var items: List<SeriesListItem> = emptyList()
    var onClick: (SeriesListItem, Int) -> Unit = { _, _ -> }

    fun submitList(list: List<SeriesListItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesGridViewHolder =
        createViewHolder(LayoutInflater.from(parent.context), parent, viewType)

    override fun onBindViewHolder(holder: SeriesGridViewHolder, position: Int) {
        holder.bind(items[position], onClick)
    }
}
