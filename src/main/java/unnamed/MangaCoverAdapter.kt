/*
 * Shows manga as cover cells with title and cover image; a tap opens that manga's detail screen.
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
import com.ixlator.android.vizmangalib.mangadetail.activity.MangaDetailActivity
import com.viz.wsj.android.R

/**
 * Manga cover cells (a detail-screen row or a volume grid); a tap opens that manga's detail.
 */
class MangaCoverAdapter(private val fragment: Fragment) : BaseItemAdapter(null) {

    /**
     * Looks the cover and title views up once per holder so binding a recycled cell skips the
     * search.
     */
    class CoverHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById(R.id.iv_manga_cover_cell)
        val title: TextView = view.findViewById(R.id.tv_manga_cover_cell_title)
    }

    override fun createDefaultViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CoverHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_manga_cover_cell, viewGroup, false))

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, item: Any) {
        val cell = holder as CoverHolder
        // Every item must be a ChapterDetails, or the cast throws.
        val manga = item as ChapterDetails
        cell.title.text = manga.getDisplayTitle()
        // Glide loads the value in publisher into the cover, showing loader_series until it
        // arrives; a new load into the same view replaces the old one.
        Glide.with(cell.cover)
            .load(manga.publisher)
            .placeholder(R.drawable.loader_series)
            .into(cell.cover)
        // Set again on each bind so a recycled cell opens the manga it now shows.
        cell.itemView.setOnClickListener {
            val intent = Intent(fragment.requireContext(), MangaDetailActivity::class.java)
            intent.putExtra("MANGA_DETAIL_EXTRA_MANGA_ID", manga.mangaCommonId)
            intent.putExtra("MANGA_DETAIL_EXTRA_SERIES_ID", manga.mangaSeriesCommonId)
            fragment.startActivity(intent)
        }
    }
}
