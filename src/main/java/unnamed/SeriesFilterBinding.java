package unnamed;

import android.widget.HorizontalScrollView;

import com.google.android.material.chip.ChipGroup;

/** Views of R.layout.component_series_filter: the list filter and genre chip rows. */
public final class SeriesFilterBinding {
    public final ChipGroup listsChips;
    public final ChipGroup genresChips;
    public final HorizontalScrollView filterScroll;
    public final HorizontalScrollView genreScroll;

    public SeriesFilterBinding(ChipGroup listsChips, ChipGroup genresChips, HorizontalScrollView filterScroll,
                               HorizontalScrollView genreScroll) {
        this.listsChips = listsChips;
        this.genresChips = genresChips;
        this.filterScroll = filterScroll;
        this.genreScroll = genreScroll;
    }
}
