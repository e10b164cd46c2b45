/*
 * Gives each Java class one shared KClassImpl wrapper, looked up in the cache of kotlinClassCache
 * and, when absent, built by that same holder's factory; both holders are created once in the
 * initializer.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

object KClassCache {
    /**
     * The stored value is cast unchecked to KClassImpl<T>.
     */
    fun<T> getOrCreateKotlinClass(jClass: Class<T>): KClassImpl<T> {
        // Create the class wrapper once; a concurrent winner's value is kept
        return kotlinClassCache.cache.getOrPut(jClass) {
            kotlinClassCache.factory.invoke(jClass)
        } as KClassImpl<T>
    }

    val kotlinClassCache: CacheHolder
    val kotlinClassFactory: CacheHolder

    init {
        val cacheMode = CacheMode.FIRST
        val cacheCapacity = CacheConstants.DEFAULT_CAPACITY
        kotlinClassCache = CacheHolder(cacheMode)

        val cacheMode2 = CacheMode.SECOND
        kotlinClassFactory = CacheHolder(cacheMode2)

        ConcurrentHashMap<Any, Any>()
        ConcurrentHashMap<Any, Any>()
        ConcurrentHashMap<Any, Any>()
    }
}
