package unnamed;

import java.util.List;

/**
 * A series list split into labelled sections: the section labels, the rows, and for each row the
 * index of its section (non-decreasing).
 */
public final class SeriesListContent {
    public final List seriesSections;
    public final List seriesWrappers;
    /**
     * One entry per row, each an index into seriesSections; rows under A, A, B give 0, 0, 1.
     */
    public final List itemSectionByDataPosition;

    public SeriesListContent(List seriesSections, List seriesWrappers, List itemSectionByDataPosition) {
        this.seriesSections = seriesSections;
        this.seriesWrappers = seriesWrappers;
        this.itemSectionByDataPosition = itemSectionByDataPosition;
    }
}
