package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The app-wide scope for work that outlives any screen (writes to the local database). */
object AppScope : CoroutineScope {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope and its other children.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default
}

/** The dispatcher of blocking input and output (hands on to Dispatchers.IO). */
object IoTaskDispatcher : CoroutineDispatcher() {
    /**
     * Both calls delegate, so this dispatcher behaves as Dispatchers.IO and shares its threads.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = Dispatchers.IO.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = Dispatchers.IO.dispatch(context, block)
}

/** A dispatcher as compiled code keeps it. */
class TaskDispatcher(@JvmField val dispatcher: CoroutineDispatcher)

object TaskDispatchers {
    /**
     * Wraps Dispatchers.Default, the shared pool sized for CPU-bound work.
     */
    @JvmField
    val defaultDispatcher = TaskDispatcher(Dispatchers.Default)
}

object CoroutineLauncher {
    /**
     * Starts block in scope with the extra context: a coroutine body taking the scope, or a plain
     * function run in the coroutine. A null start means the default; flags is the compiled
     * default-argument mask.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, flags: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) {
            // A plain function runs without access to the scope. Anything else must be a suspend
            // block taking the scope, or the cast fails.
            if (block is Function0<*>) block.invoke() else (block as suspend CoroutineScope.() -> Unit).invoke(this)
        }
}

/** The dispatchers background work runs on. */
object CoroutineDispatchers {
    /**
     * Blocking work belongs here, not on Dispatchers.Default or the main thread.
     */
    @JvmField
    val background: CoroutineDispatcher = Dispatchers.IO
}
