/*
 * Hands out package fragments for a module through a MemoizedFunction cache keyed by the fully
 * qualified name. Collecting fragments and listing subpackages both go through getPackageFragment.
 * That method passes the cache a request holding the name and a lambda over this provider and a
 * package reference.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class LazyPackageProvider implements PackageFragmentSource {
    public final ResolverContext components;
    public final MemoizedFunction cache;

    public LazyPackageProvider(final JavaComponents javaComponents) {
        this.components = new ResolverContext(javaComponents, ModuleLogger.INSTANCE, new LazyValue(null));
        final Object moduleName = javaComponents.moduleName;
        moduleName.getClass();
        this.cache = new MemoizedFunction(moduleName, new ConcurrentHashMap(3, 1.0f, 2), new CacheOptions(20), 0);
    }

    @Override
    public final boolean isEmpty(final SerializerHandle serializerHandle) {
        Checks.requireParam(serializerHandle, "fqName");
        ((JavaComponents)this.components.source).finder.getClass();
        // Always reports the package as non-empty, whatever name is given.
        return false;
    }

    @Override
    public final void collectPackageFragments(final SerializerHandle serializerHandle, final ArrayList list) {
        Checks.requireParam(serializerHandle, "fqName");
        // Exactly one fragment, the cached one for this name, is added per call.
        list.add(this.getPackageFragment(serializerHandle));
    }

    @Override
    public final Collection getSubPackagesOf(final SerializerHandle serializerHandle, final DatabaseTask databaseTask) {
        Checks.requireParam(serializerHandle, "fqName");
        final List list = (List)this.getPackageFragment(serializerHandle).subPackageNames.compute();
        List a;
        // A null subpackage list is replaced with the empty list, so callers never receive null.
        if ((a = list) == null) {
            a = java.util.Collections.EMPTY_LIST;
        }
        return (Collection)a;
    }

    public final LazyPackageFragment getPackageFragment(final SerializerHandle serializerHandle) {
        ((JavaComponents)this.components.source).finder.getClass();
        Checks.requireParam(serializerHandle, "fqName");
        return (LazyPackageFragment)this.cache.invoke(new CacheRequest(serializerHandle, new IndexedLambda(13, this, new PackageReference(serializerHandle))));
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("LazyJavaPackageFragmentProvider of module ");
        sb.append(((JavaComponents)this.components.source).module);
        return sb.toString();
    }
}
