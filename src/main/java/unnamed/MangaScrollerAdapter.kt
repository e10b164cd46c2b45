/*
 * Supplies manga cover cells for a scroller list. onCreateViewHolder builds a MangaCellView,
 * inflates the cell layout into it, binds the required manga_image view and fixes the cell width
 * to itemWidth. bindViewHolder gives each item its cover image and a click listener that carries
 * the adapter, the item and its position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.viz.wsj.android.R
import com.ixlator.android.vizmangalib.ui.VizRemoteImageView
// The click is MangaQuery's click form (the adapter, the manga, its position, the kind) that
// ClickActionListener kind 8 runs with the cell; the cell is the MangaItem that kind 8 reads.
import unnamed.MangaQuery as ClickActionListener
import unnamed.ClickActionListener as ButtonClickListener
import unnamed.MangaItem as MangaCellView
import unnamed.ChapterDetails as Manga

class MangaScrollerAdapter(
    private val itemWidth: Int,
    val aspectRatio: Double,
    val dataView: ItemClickCallback,
) : MangaItemAdapter(SCROLLER_VIEW_TYPE.MANGA, dataView) {
    /**
     * Fixed at -1; nothing in this adapter changes it.
     */
    val selectedIndex = -1

    init {
        // resolves the class's simple name; the result is not kept
        MangaScrollerAdapter::class.simpleName
    }

    override fun bindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val holder = holder as MangaViewHolder
        val data = items[position] as Manga
        val binding = holder.binding
        // The click form captures this adapter, the bound item and its position, so the listener
        // reports which cell was tapped.
        val function = ClickActionListener(this, data, position, 2)
        // The image starts from the default placeholder and the item's common id and publisher,
        // then loadImage starts the load.
        binding.binding.imageView.setImage(ImageUtils.defaultPlaceholder(), data.mangaCommonId, data.publisher)
        binding.binding.imageView.loadImage()
        binding.binding.imageView.isClickable = true
        binding.binding.imageView.setOnClickListener(ButtonClickListener(8, function, binding))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val context = parent.context
        val binding = MangaCellView(context, null, 0)
        LayoutInflater.from(context).inflate(R.layout.store_scroller_manga_cell_view, binding)
        val image = ViewFinder.findById<VizRemoteImageView>(binding, R.id.manga_image)
        // A layout without manga_image fails right away, with the resource name in the message.
        if (image == null) {
            val resourceId = R.id.manga_image
            throw NullPointerException("Missing required view with ID: ".plus(binding.getResources().getResourceName(resourceId)))
        }
        binding.binding = ImageBinding(image)
        // -2 is WRAP_CONTENT for both dimensions, before the image sizes itself from the parent.
        binding.layoutParams = FrameLayout.LayoutParams(-2, -2)
        // The image width follows the parent, the aspect ratio and the scroller cell padding.
        binding.binding.imageView.setWidthFromParent(binding, aspectRatio, binding.context.resources.getDimensionPixelSize(R.dimen.scroller_cell_padding))
        binding.binding.imageView.setTopPadding(1.55)
        // The width is then overwritten, so every cell is exactly itemWidth wide whatever the wrap
        // size was.
        val lp = binding.layoutParams
        lp.width = itemWidth
        binding.layoutParams = lp
        return MangaViewHolder(binding)
    }

    override fun getItemWidth(): Int = itemWidth
}
