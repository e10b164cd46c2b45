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
) : BaseItemAdapter(null) {
    /**
     * The default does nothing, so taps on tiles bound before onClick is assigned are dropped.
     */
    var onClick: (SeriesListItem, Int) -> Unit = { _, _ -> }

    override fun createDefaultViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createViewHolder(LayoutInflater.from(viewGroup.context), viewGroup, viewType)

    /**
     * onClick is read at bind time, so tiles keep the old value until rebound. The holder must be
     * a SeriesGridViewHolder and the item a SeriesListItem.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, item: Any) {
        (holder as SeriesGridViewHolder).bind(item as SeriesListItem, onClick)
    }
}
