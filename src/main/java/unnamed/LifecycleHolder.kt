package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine scope bound to a lifecycle: once registered (CoroutineTask's job 3) it cancels its
 * work when the lifecycle is destroyed.
 */
class LifecycleHolder(
    @JvmField val lifecycle: Lifecycle,
    override val coroutineContext: CoroutineContext,
) : CoroutineScope, LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // DESTROYED is the lowest state, so this holds only once destroyed. The observer is
        // removed before cancelling so this runs once.
        if (lifecycle.currentState <= Lifecycle.State.DESTROYED) {
            lifecycle.removeObserver(this)
            coroutineContext.cancel()
        }
    }
}
