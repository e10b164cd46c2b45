package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SeriesAdapter(
    type: SCROLLER_VIEW_TYPE,
    val clickHandler: (SeriesEntity, ItemInfo) -> Unit,
    val dialogHandler: DatabaseTask,
    @JvmField val columns: Int,
    val ratio: Double
) : ChapterAdapterBase(type) {

    /** Whether the cards show the series' label banner. */
    var settings: Boolean = true

    init {
        SeriesAdapter::class.simpleName
    }

    /**
     * Each card's click handler carries its own position and action id 1 for that item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SeriesViewHolder
        val item = items[position] as SeriesEntity

        viewHolder.card.bind(
            series = item,
            cb = ItemClickHandler(this, position, 1),
            settings = settings,
            dialogHandler = dialogHandler
        )
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is an ordinal of SCROLLER_VIEW_TYPE, so it must lie in range of its values or this
        // throws.
        val itemType = SCROLLER_VIEW_TYPE.values()[viewType]
        val cardView = SeriesCardView(group.context)

        // Column count and ratio size every card the same way, and getColumns reports the same
        // value.
        cardView.setup(columns, ratio)
        return SeriesViewHolder(cardView)
    }

    override fun getColumns(): Int = columns
}
