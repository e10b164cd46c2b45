package unnamed;

import android.graphics.Paint;

/** The paint that list-item spans share while they draw (on the main thread only). */
public final class PaintPool {
    /**
     * A single shared instance, so a span that changes its settings changes them for every span
     * drawn after it.
     */
    public static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private PaintPool() {
    }
}
