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
class MangaCoverAdapter(private val fragment: Fragment) :
    RecyclerView.Adapter<MangaCoverAdapter.CoverHolder>() {

    var items: List<ChapterDetails> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class CoverHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById(R.id.iv_manga_cover_cell)
        val title: TextView = view.findViewById(R.id.tv_manga_cover_cell_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoverHolder =
        CoverHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_manga_cover_cell, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CoverHolder, position: Int) {
        val manga = items[position]
        holder.title.text = manga.getDisplayTitle()
        Glide.with(holder.cover)
            .load(manga.publisher)
            .placeholder(R.drawable.loader_series)
            .into(holder.cover)
        holder.itemView.setOnClickListener {
            val intent = Intent(fragment.requireContext(), MangaDetailActivity::class.java)
            intent.putExtra("MANGA_DETAIL_EXTRA_MANGA_ID", manga.mangaCommonId)
            intent.putExtra("MANGA_DETAIL_EXTRA_SERIES_ID", manga.mangaSeriesCommonId)
            fragment.startActivity(intent)
        }
    }
}
