package unnamed

import android.util.DisplayMetrics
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

    /** Each card's width in pixels when set (the row form below); otherwise columns decide it. */
    private var cardWidth = 0

    /**
     * A row of cards, numCols of them across the display (a fraction leaves the next card partly
     * showing); a tap hands the series to onClick.
     */
    constructor(numCols: Float, displayMetrics: DisplayMetrics, onClick: (SeriesEntity) -> Unit) :
        this(SCROLLER_VIEW_TYPE.SERIES, { series, _ -> onClick(series) }, DatabaseTask { Unit }, Math.ceil(numCols.toDouble()).toInt(), 0.0) {
        cardWidth = (displayMetrics.widthPixels / numCols).toInt()
    }

    /** Shows a new list of series. */
    fun updateData(series: List<*>) {
        items = series
        notifyDataSetChanged()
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
        if (cardWidth > 0) cardView.layoutParams.width = cardWidth
        return SeriesViewHolder(cardView)
    }

    override fun getColumns(): Int = columns
}
