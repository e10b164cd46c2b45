/*
 * Pooled key pairing a size with a bitmap config; release returns the object to the pool given at
 * construction so it can be reused.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapRequest implements Poolable {
    public int size;
    public Bitmap.Config config;
    public final Pool target;

    public BitmapRequest(Pool eventPool){
        target = eventPool;
    }

    @Override
    public final void release() {
        target.offer(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (! (obj instanceof BitmapRequest)) {
            return false;
        }
        BitmapRequest k = (BitmapRequest) obj;
        // Equality ignores the owning pool, so keys from different pools with equal size and
        // config match.
        return size == k.size && Equality.equal(config, k.config);
    }

    @Override
    public final int hashCode() {
        int result = size;
        return 31 * result + (config != null ? config.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return Formatter.format(size, config);
    }
}
