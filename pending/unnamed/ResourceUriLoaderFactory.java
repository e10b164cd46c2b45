/*
 * Uses one Resources object for two jobs. buildLoader builds a FileDescriptorLoader around the
 * registry's Uri-to-AssetFileDescriptor loader, and transform wraps a non-null resource in a
 * ResourceTransformer.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

public final class ResourceUriLoaderFactory implements ModelLoaderFactory, Fetchable {
    public final Resources resources;

    public ResourceUriLoaderFactory(Resources resources) {
        this.resources = resources;
    }

    @Override
    public final Fetcher buildLoader(TypeRegistry registry) {
        // The registry supplies the loader for the Uri to AssetFileDescriptor pair.
        Fetcher uriLoader = registry.build(Uri.class, AssetFileDescriptor.class);
        return new FileDescriptorLoader(this.resources, uriLoader);
    }

    @Override
    public final ValueHolder transform(ValueHolder resource, Options options) {
        ValueHolder transformed;
        // A null resource returns null rather than a wrapper, so an absent value passes through
        // unchanged.
        if (resource == null) {
            transformed = null;
        } else {
            transformed = new ResourceTransformer(this.resources, resource);
        }

        return transformed;
    }
}
