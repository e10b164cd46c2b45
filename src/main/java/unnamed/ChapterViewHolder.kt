package unnamed

/** Holds one chapter cell of a store row (ChapterCellAdapter). */
class ChapterViewHolder(val cellView: ChapterCellView) : RecyclerViewHolder(cellView)
