package unnamed

import java.util.concurrent.ConcurrentMap

// The pieces LazyPackageProvider works with: the source of Java package fragments, the context it
// resolves in, the package fragments themselves and the memoizing cache that keeps them.

/** Gives the package fragments of a package name, and the names of its sub-packages. */
interface PackageFragmentSource {
    fun isEmpty(fqName: SerializerHandle): Boolean
    /**
     * Fragments are appended to the caller's list, so one list can collect from several sources.
     */
    fun collectPackageFragments(fqName: SerializerHandle, list: ArrayList<Any?>)
    fun getSubPackagesOf(fqName: SerializerHandle, nameFilter: DatabaseTask): Collection<*>
}

/** What the Java declarations of a module are read with: the module, its storage and its class finder. */
class JavaComponents(
    @JvmField val module: Any,
    @JvmField val moduleName: Any,
    @JvmField val finder: Any,
)

/** The context a package is resolved in: its components and the resolvers used on top of them. */
class ResolverContext(
    @JvmField val source: JavaComponents,
    @JvmField val typeParameterResolver: Any?,
    @JvmField val delegate: Any?,
)

/** A lazily computed value, computed once on first use. */
class LazyComputation(private val producer: () -> Any?) {
    /**
     * lazy defaults to synchronized, so producer runs once even across threads. A producer that
     * throws is tried again on the next use.
     */
    private val value by lazy(producer)
    fun compute(): Any? = value
}

/** The Java package fragment of one package name, with its sub-package names computed lazily. */
class LazyPackageFragment(@JvmField val fqName: SerializerHandle, subPackages: () -> List<SerializerHandle>?) {
    @JvmField
    val subPackageNames = LazyComputation(subPackages)
}

/** A package to build a fragment for. */
class PackageReference(@JvmField val fqName: SerializerHandle)

/** Builds the fragment of one package: kind 13 builds LazyPackageProvider's fragments. */
class IndexedLambda(@JvmField val kind: Int, @JvmField val owner: Any, @JvmField val reference: PackageReference) {
    /**
     * The sub-package names of these fragments are always an empty list.
     */
    fun invoke(): Any = LazyPackageFragment(reference.fqName) { emptyList() }
}

/** A cache key: the name, and how to build its value when the cache has none. */
class CacheRequest(@JvmField val key: SerializerHandle, @JvmField val compute: IndexedLambda)

/** Options of a memoizing cache (kind 20: keep values strongly). */
class CacheOptions(@JvmField val kind: Int)

/** A function that builds each key's value once and then answers from its map. */
class MemoizedFunction(
    @JvmField val storage: Any,
    private val map: ConcurrentMap<Any, Any?>,
    @JvmField val options: CacheOptions,
    @JvmField val kind: Int,
) {
    /**
     * Under a race, ConcurrentMap.getOrPut can build a value twice; putIfAbsent keeps the first
     * one stored, and every caller gets that one.
     */
    fun invoke(request: CacheRequest): Any? = map.getOrPut(request.key) { request.compute.invoke() }
}
