package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher for blocking work (files, database, network). */
object IoDispatchers {
    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO
}
