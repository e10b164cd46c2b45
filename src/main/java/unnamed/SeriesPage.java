package unnamed;

import java.util.ArrayList;

/**
 * One loaded page of a series grid.
 */
public final class SeriesPage {
    /**
     * Held as given; the constructor does not copy the list.
     */
    public final ArrayList series;

    public SeriesPage(ArrayList series) {
        this.series = series;
    }
}
