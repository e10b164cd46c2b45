package unnamed;

import android.app.Activity;

/** The screen from which a series cell opens the series page (ClickActionListener kind 5). */
public class SeriesActivityHolder {
    /**
     * Starts null and holds only what a caller assigns to it.
     */
    public Activity activity;
}
