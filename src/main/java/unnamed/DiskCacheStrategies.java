package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Glide's disk cache strategies as the app's Glide module names them. */
public final class DiskCacheStrategies {
    /** Both the source data and the decoded images are cached. */
    public static final DiskCacheStrategy ALL = DiskCacheStrategy.ALL;

    /**
     * Holds constants only and is never instantiated.
     */
    private DiskCacheStrategies() {
    }
}
