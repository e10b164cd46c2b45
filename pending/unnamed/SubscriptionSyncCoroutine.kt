/*
 * Behaves in one of three ways, picked by state. State 0 collects changes from the SuspendSource
 * for the given SyncScope. State 1 runs an IMMEDIATE fetch that calls back into this class in
 * state 0, returning its Set or Failure.value when asList() is true or an SQLException occurs. Any
 * other state turns per-table observer counts into ADD, REMOVE or NO_OP entries and applies them
 * through ApplyTableChanges.
 */
package unnamed

import android.database.SQLException
import java.util.concurrent.locks.ReentrantLock

class SubscriptionSyncCoroutine(
    private val self: SuspendSource,
    private val state: Int
) : suspend (Any?) -> Any? {

    override suspend fun invoke(value: Any?): Any? {
        when (state) {
            0 -> {
                return SuspendSource.collectChanges(self, value as SyncScope)
            }

            1 -> {
                val impl = value as SuspendSourceKey
                if (impl.asList()) {
                    return Failure.value
                }
                return try {
                    impl.fetch(TransactionMode.IMMEDIATE, SubscriptionSyncCoroutine(self, 0)) as Set<*>
                } catch (exc: SQLException) {
                    Failure.value
                }
            }

            else -> {
                val impl = value as SuspendSourceKey
                if (!impl.asList()) {
                    val states = self.tableStates as StateHolder
                    val counts = states.counts as LongArray
                    val lock = states.lock as ReentrantLock
                    // The lock covers only reading and resetting needsSync and flags; the fetch
                    // that applies the changes runs after unlock.
                    lock.lock()
                    val changes: Array<TableChange?>? = try {
                        if (!states.needsSync) {
                            null
                        } else {
                            // needsSync is cleared before diffing, so a pass that finds no changed
                            // entry still uses up the request.
                            states.needsSync = false
                            val length = counts.size
                            val ops = arrayOfNulls<TableChange>(length)
                            var changed = false
                            for (i in 0 until length) {
                                // An entry is observed while its count is positive. Example:
                                // counts [2, 0] with flags [false, false] gives [ADD, NO_OP]; a
                                // later pass with counts [0, 0] gives [REMOVE, NO_OP].
                                val observed = counts[i] > 0L
                                val flags = states.flags as BooleanArray
                                if (observed != flags[i]) {
                                    flags[i] = observed
                                    ops[i] = if (observed) TableChange.ADD else TableChange.REMOVE
                                    changed = true
                                } else {
                                    ops[i] = TableChange.NO_OP
                                }
                            }
                            // nothing to apply when no entry changed
                            if (changed) ops else null
                        }
                    } finally {
                        lock.unlock()
                    }
                    if (changes != null) {
                        impl.fetch(TransactionMode.IMMEDIATE, ApplyTableChanges(changes, self, impl, null))
                    }
                }
                return Unit
            }
        }
    }
}
