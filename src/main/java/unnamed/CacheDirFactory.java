package unnamed;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

/** The directory of Glide's disk cache; kind 0 is Glide's own folder in the app's cache directory. */
public final class CacheDirFactory implements DiskLruCacheFactory.CacheDirectoryGetter {
    private final Context context;
    private final int kind;

    public CacheDirFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public File getCacheDirectory() {
        // This is a folder under getCacheDir, whose files Android may delete when storage runs
        // low.
        return new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
    }
}
