package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * In-memory data kept for the current app session. VizApp empties it on a fresh start and when the
 * app comes back after more than thirty minutes in the background, so stale data is fetched again.
 */
object SessionCache {
    /**
     * ConcurrentHashMap takes no null keys or values, so nothing null can be stored.
     */
    @JvmField
    val entries = ConcurrentHashMap<String, Any>()

    @JvmField
    val indexes = ConcurrentHashMap<String, Int>()

    @JvmField
    val results = ConcurrentHashMap<String, Any>()
}
