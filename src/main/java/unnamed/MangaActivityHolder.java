package unnamed;

import android.app.Activity;

/** The screen from which a chapter cell opens the volume / chapter detail (ClickActionListener kind 6). */
public class MangaActivityHolder {
    /**
     * This is null until a caller assigns it. It is public and mutable.
     */
    public Activity activity;
}
