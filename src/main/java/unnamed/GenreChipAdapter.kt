/*
 * Shows genre labels as chips in a RecyclerView. Each holder wraps a GenreChipView filled from the
 * chip layout, and binding sets the chip's text to the item's label and sends that label to the
 * dispatcher on click.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.chip.Chip
import com.viz.wsj.android.R
import com.ixlator.android.vizmangalib.activities.HomeActivity

internal class GenreChipAdapter(
    private val activity: HomeActivity,
    private val clickListener: ActionDispatcher,
) : ChapterAdapterBase(SCROLLER_VIEW_TYPE.GENRE) {

    var value: Double = 0.0

    /**
     * The count is read from items once and cached, so later changes to its size are not reported.
     */
    private val cachedItemCount by lazy { items.size }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenreChipHolder {
        // viewType is treated as an ordinal of SCROLLER_VIEW_TYPE; a value out of range throws.
        val section = SCROLLER_VIEW_TYPE.values()[viewType]
        val context = parent.context
        val view = GenreChipView(context, null, 0)
        // The view is passed as root, so the layout is inflated into it.
        LayoutInflater.from(context).inflate(R.layout.component_home_genre_chip, view)
        // A layout without the chip id fails here at once with the resource name, not later during
        // binding.
        val chip = ViewBindings.findChildViewById<Chip>(view, R.id.chp_genre)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.chp_genre))
        view.binding = ComponentHomeGenreChipBinding(chip)
        // The chip wraps its width and fills the row height. It gets the same margin on left and
        // right, so neighbouring chips sit two margins apart.
        view.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            val margin = view.resources.getDimensionPixelSize(R.dimen.margin_xxsmall)
            setMargins(margin, 0, margin, 0)
        }
        return GenreChipHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (items[position] as FilterItem).let { ac ->
            val name = ac.label
            (holder as GenreChipHolder).chipView.binding.chip.apply {
                text = name
                // The listener captures the label from this bind, so a recycled holder sends its
                // new label.
                setOnClickListener {
                    clickListener.invoke(name)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return cachedItemCount
    }
}
