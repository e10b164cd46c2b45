package unnamed;

import com.viz.wsj.android.R;

/** Image helpers of the store cells. */
public final class ImageUtils {
    private ImageUtils() {
    }

    /** The placeholder a cover shows until its image has loaded. */
    public static int defaultPlaceholder() {
        // One shared placeholder for every cover cell.
        return R.drawable.placeholder_cover;
    }
}
