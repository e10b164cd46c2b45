/*
 * Logs a failed unfinished-work check, suspends attempt × 30000 ms capped at MAX_DELAY (attempt 2
 * waits 60000), then returns true.
 */
package unnamed

import kotlin.math.min
import kotlinx.coroutines.delay

suspend fun UnfinishedWorkChecker(collector: ListCollector, error: Throwable, attempt: Long): Boolean {
  return Logger2.get().error(WorkerConstants.TAG, "Cannot check for unfinished work", error).let {
    val delayTime = min(attempt * 30000, WorkerConstants.MAX_DELAY)
    delay(delayTime)
    true
  }
}
