package unnamed;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

/** Glide's disk cache in the directory that the getter names, up to sizeBytes. */
public final class DiskCacheFactory extends DiskLruCacheFactory {
    public DiskCacheFactory(CacheDirectoryGetter directory, long sizeBytes) {
        // Glide asks the getter for the directory only when it builds the cache.
        super(directory, sizeBytes);
    }
}
