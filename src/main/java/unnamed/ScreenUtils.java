package unnamed;

import android.content.Context;
import android.util.TypedValue;

/**
 * Screen unit conversions.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** dp density-independent pixels in pixels of the context's screen. */
    public static int toPixels(Context context, int dp) {
        // Rounded to the nearest pixel. At density 1.5, 10 dp gives 15 px, and 3 dp gives 4.5,
        // which rounds to 5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
