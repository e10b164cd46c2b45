/*
 * A do-nothing resource transformation shared through one instance: transform returns the given
 * resource unchanged whatever the requested size, and the cache key digest gets no bytes.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;

public final class IdentityTransformation implements ResourceTransformation {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final void updateCacheKey(MessageDigest messageDigest) {
    }

    public final ValueHolder transform(Context context, ValueHolder resource, int outWidth, int outHeight) {
        return resource;
    }
}
