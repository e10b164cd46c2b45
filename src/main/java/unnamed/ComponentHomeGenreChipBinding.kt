package unnamed

import com.google.android.material.chip.Chip

/** Views of R.layout.component_home_genre_chip. */
class ComponentHomeGenreChipBinding(val chip: Chip)
