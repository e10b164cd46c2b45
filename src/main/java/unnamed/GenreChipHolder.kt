package unnamed

import androidx.recyclerview.widget.RecyclerView

/** Holds one chip of the home genre row. */
class GenreChipHolder(val chipView: GenreChipView) : RecyclerView.ViewHolder(chipView)
