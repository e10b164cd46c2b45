package unnamed;

import android.view.MenuItem;

/** The options menu of a series list as SeriesListHandler reads it: its sort item. */
public final class Payload {
    /**
     * Null until assigned; this class never sets it.
     */
    public MenuItem menuItem;
}
