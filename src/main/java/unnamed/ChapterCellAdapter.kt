/*
 * Binds store chapter entries to fixed-width cells. onCreateViewHolder inflates the cell layout
 * into a ChapterCellView, binds its four child views and sizes the cell and its cover image;
 * onBindViewHolder then fills a cell from the chapter at its position, overlaying a gradient and a
 * join label on members-only chapters when the subscription check fails, and wiring the cover tap
 * to a click action built from the chapter and position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.textview.MaterialTextView
import com.viz.wsj.android.R
import com.ixlator.android.vizmangalib.ui.VizRemoteImageView
import unnamed.ItemClickCallback as ChapterClickListener
import unnamed.SCROLLER_VIEW_TYPE as ViewType

class ChapterCellAdapter(
    private val cellWidth: Int,
    private val imageRatio: Double,
    private val onChapterClick: ChapterClickListener
) : ChapterItemAdapter(ViewType.STORE_SERIES_CHAPTER, onChapterClick) {
    private val selectedIndex = -1

    init {
        ChapterCellAdapter::class.simpleName
    }

    /**
     * Both casts throw ClassCastException if the holder or the item at this position is of another
     * type.
     */
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val viewHolder = holder as ChapterViewHolder
        val chapter = items[position] as ChapterDetails
        val cell = viewHolder.cellView

        val query = MangaQuery(this, chapter, position, 0)
        // The foreground and join label are reset first because a reused cell may still show them
        // from a members-only chapter bound earlier.
        cell.binding.mangaImage.setForeground(null)

        cell.binding.mangaImage.setImage(
            placeholder = PrefsUtils.getPlaceholderId(),
            url = chapter.mangaCommonId,
            publisher = chapter.publisher
        )
        cell.binding.mangaImage.loadImage()

        cell.binding.chapterNum.setText(chapter.formatChapterNumber())
        cell.binding.chapterJoin.setVisibility(View.GONE)

        // Only member chapters whose subscription check for the "sj" key fails get the gradient
        // overlay and the visible join label.
        if (chapter.isMemberChapter()) {
            val archiveKey = "sj"
            if (SubscriptionUtils.isSubscriptionActive(cell.context, archiveKey).not()) {
                cell.binding.mangaImage.setForeground(
                    Logger2.getDrawable(
                        cell.context,
                        R.drawable.chapter_cover_gradient
                    )
                )
                cell.binding.chapterJoin.setVisibility(View.VISIBLE)
            }
        }

        // The title is shown, in two lines, only for view types other than STORE_SERIES_CHAPTER.
        if (getViewType() == ViewType.STORE_SERIES_CHAPTER) {
            cell.binding.chapterTitle.setVisibility(View.GONE)
        } else {
            cell.binding.chapterTitle.setVisibility(View.VISIBLE)
            cell.binding.chapterTitle.setText(chapter.seriesTitle)
            cell.binding.chapterTitle.setLines(2)
        }


        cell.binding.mangaImage.setClickable(true)
        // The listener gets the query built above, so a tap acts on this position's chapter.
        cell.binding.mangaImage.setOnClickListener(ClickActionListener(0, query, cell))
    }

    override fun getItemWidth(): Int {
        return cellWidth
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val content = ChapterCellView(parent.context, null, 0)
        // The ChapterCellView is passed as root, so the inflated children attach to it.
        LayoutInflater.from(parent.context)
            .inflate(R.layout.store_scroller_chapter_cell_view, content)
        // Bind the inflated child views; a missing one is reported by its resource name
        var missingId = R.id.chapter_join
        // missingId is moved to the next ID before each lookup, so at the throw it names the first
        // view that was not found.
        val chapterJoin = ViewBindingUtils.findChildViewById<MaterialTextView>(content, R.id.chapter_join)
        if (chapterJoin != null) {
            missingId = R.id.chapter_num
            val chapterNum = ViewBindingUtils.findChildViewById<TextView>(content, R.id.chapter_num)
            if (chapterNum != null) {
                missingId = R.id.chapter_title
                val chapterTitle = ViewBindingUtils.findChildViewById<MaterialTextView>(content, R.id.chapter_title)
                if (chapterTitle != null) {
                    missingId = R.id.manga_image
                    val mangaImage = ViewBindingUtils.findChildViewById<VizRemoteImageView>(content, R.id.manga_image)
                    if (mangaImage != null) {
                        content.binding = StoreScrollerChapterCellViewBinding(chapterJoin, chapterNum, chapterTitle, mangaImage)
                        // The cell first gets MATCH_PARENT params; after the image is sized from
                        // the parent, the width is replaced with cellWidth below.
                        content.setLayoutParams(ViewLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT))
                        val paddingPx = content.getContext().getResources()
                            .getDimensionPixelSize(R.dimen.scroller_cell_padding)
                        content.binding.mangaImage.setWidthFromParent(content, imageRatio, paddingPx)
                        content.binding.mangaImage.setTopPadding(1.55)
                        val params = content.getLayoutParams()
                        params.width = cellWidth
                        content.setLayoutParams(params)
                        return ChapterViewHolder(content)
                    }
                }
            }
        }
        // Reached only when one of the four lookups returns null.
        throw NullPointerException("Missing required view with ID: " + content.getResources().getResourceName(missingId))
    }
}
