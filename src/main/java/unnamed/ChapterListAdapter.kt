/*
 * Keeps the chapters it was given in source and an ordered copy in shown, which every count, bind
 * and items() call reads; only submit and refresh change shown, so a new sortOrder takes effect
 * only after one of them runs. Each bind labels the row's button and wires taps on the row and the
 * button to all registered listeners.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.viz.wsj.android.R

/**
 * The chapter rows of the series page. seriesId holds the number of the chapter the user read
 * last (used to scroll to it); sortOrder true lists the newest chapter first.
 */
class ChapterListAdapter : RecyclerView.Adapter<ChapterListAdapter.ChapterHolder>() {

    /** Receives taps on a chapter row. */
    fun interface Listener {
        fun onChapterClicked(chapter: ChapterDetails)
    }

    @JvmField var seriesId: String? = null
    @JvmField var sortOrder: Boolean = false

    private var source: List<ChapterDetails> = emptyList()
    private var shown: List<ChapterDetails> = emptyList()
    private val listeners = ArrayList<Listener>()

    class ChapterHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_chapter_row_title)
        val date: TextView = view.findViewById(R.id.tv_chapter_row_date)
        val action: MaterialButton = view.findViewById(R.id.mb_chapter_row_action)
    }

    fun registerListener(listener: Listener) {
        // Duplicates are skipped by equality, so a listener registered twice still gets one call
        // per tap.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    /** Shows a new list of chapters. */
    fun submit(items: List<*>) {
        // Items that are not ChapterDetails are dropped without notice.
        source = items.filterIsInstance<ChapterDetails>()
        refresh()
    }

    /** Applies the sort order again and redraws the rows. */
    fun refresh() {
        // Sorts ascending by tenths, e.g. 25, 10, 20 become 10, 20, 25, or 25, 20, 10 when
        // sortOrder is true; the sort is stable, so reversing also reverses the order of ties.
        val ordered = source.sortedBy { it.chapterNumberTenths }
        shown = if (sortOrder) ordered.reversed() else ordered
        notifyDataSetChanged()
    }

    fun items(): List<ChapterDetails> = shown

    fun itemCount(): Int = shown.size

    override fun getItemCount(): Int = shown.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterHolder =
        ChapterHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_chapter_row, parent, false))

    override fun onBindViewHolder(holder: ChapterHolder, position: Int) {
        val chapter = shown[position]
        val context = holder.itemView.context
        holder.title.text = chapter.getDisplayTitle()
        val release = chapter.formatReleaseDate(context, false)
        holder.date.text = release ?: ""
        // A null or blank date hides the view instead of leaving an empty line.
        holder.date.visibility = if (release.isNullOrBlank()) View.GONE else View.VISIBLE
        holder.action.setText(
            when {
                // The first match wins: an entitled or downloaded chapter shows read even when it
                // is also free or a member chapter.
                chapter.isUserEntitled(context) || chapter.isDownloaded -> R.string.read
                chapter.isFreePreview -> R.string.read_free
                chapter.isMemberChapter() -> R.string.join_to_read
                else -> R.string.preview
            }
        )
        // The listener list is read at tap time, so listeners registered after binding also get
        // the tap.
        val click = View.OnClickListener { listeners.forEach { it.onChapterClicked(chapter) } }
        holder.itemView.setOnClickListener(click)
        holder.action.setOnClickListener(click)
    }
}
