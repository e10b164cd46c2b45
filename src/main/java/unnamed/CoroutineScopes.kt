package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** kotlinx.coroutines' CoroutineScope factory under the name the app's code calls it by. */
object CoroutineScopes {
    /**
     * A context without a Job gets a new one, so the returned scope can always be cancelled.
     */
    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
