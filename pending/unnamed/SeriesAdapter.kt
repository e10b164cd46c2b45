package unnamed

import android.view.ViewGroup

class SeriesAdapter(
    type: ItemType,
    val clickHandler: (SeriesEntity, ItemInfo) -> Unit,
    val dialogHandler: DatabaseTask,
    @JvmField val columns: Int,
    val ratio: Double
) : ChapterAdapterBase(type) {

    init {
        SeriesAdapter::class.simpleName
    }

    /**
     * Each card's click handler carries its own position and action id 1 for that item.
     */
    override fun bindItem(holder: RecyclerViewHolder, position: Int) {
        val viewHolder = holder as SeriesViewHolder
        val item = items[position] as SeriesEntity

        viewHolder.card.bind(
            series = item,
            cb = ItemClickHandler(this, position, 1),
            settings = settings,
            dialogHandler = dialogHandler
        )
    }

    override fun createViewHolder(group: ViewGroup, viewType: Int): RecyclerViewHolder {
        // viewType is an ordinal of ItemType, so it must lie in range of ItemType.values() or this
        // throws.
        val itemType = ItemType.values()[viewType]
        val cardView = SeriesCardView(group.context)

        // Column count and ratio size every card the same way, and getColumns reports the same
        // value.
        cardView.setup(columns, ratio)
        return SeriesViewHolder(cardView)
    }

    override fun getColumns(): Int = columns
}
