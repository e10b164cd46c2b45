package unnamed;

import android.widget.HorizontalScrollView;

import com.google.android.material.chip.ChipGroup;

/** Views of R.layout.component_series_filter: the list filter and genre chip rows. */
public final class SeriesFilterBinding {
    public final ChipGroup listsChips;
    public final ChipGroup genresChips;
    public final HorizontalScrollView filterScroll;
    public final HorizontalScrollView genreScroll;
    /** The genre chips and their scroller again, under the names the filter listener fills them by. */
    public final ChipGroup chipGroup;
    public final HorizontalScrollView scrollView;

    public SeriesFilterBinding(ChipGroup listsChips, ChipGroup genresChips, HorizontalScrollView filterScroll,
                               HorizontalScrollView genreScroll) {
        this.listsChips = listsChips;
        this.genresChips = genresChips;
        this.filterScroll = filterScroll;
        this.genreScroll = genreScroll;
        // chipGroup and scrollView are the same views as genresChips and genreScroll, not copies.
        // Anything done through one name shows under the other.
        this.chipGroup = genresChips;
        this.scrollView = genreScroll;
    }
}
