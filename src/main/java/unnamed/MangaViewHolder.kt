package unnamed

/** Holds one manga cell of a store row (MangaScrollerAdapter). */
class MangaViewHolder(val binding: MangaItem) : RecyclerViewHolder(binding)
