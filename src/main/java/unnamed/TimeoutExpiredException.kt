package unnamed

import java.util.concurrent.CancellationException

/**
 * Thrown when work that was given a time limit did not finish in time.
 */
class TimeoutExpiredException(message: String, @JvmField @Transient val coroutine: Any?) : CancellationException(message)
