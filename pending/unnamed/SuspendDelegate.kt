/*
 * Wraps another flow collector in one of two modes chosen by the constructor, sharing a
 * StateHolder with the caller. Mode 0 forwards a value only when it differs from the value last
 * stored in the holder, or when the holder still holds the sentinel. Mode 1 forwards every value
 * and stores any thrown error in the holder before rethrowing it.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SuspendDelegate : FlowCollector<Any?> {
    private val state: StateHolder
    private val delegate: FlowCollector<Any?>
    /**
     * Set to 0 by the three-argument constructor and to 1 by the two-argument one.
     */
    private val kind: Int

    constructor(delegate: FlowCollector<Any?>, state: StateHolder) {
        kind = 1
        this.delegate = delegate
        this.state = state
    }

    constructor(scopeHolder: ScopeHolder, state: StateHolder, delegate: FlowCollector<Any?>) {
        kind = 0
        this.state = state
        this.delegate = delegate
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Forward only values that differ from the last one passed on
                val last = state.value
                if (last == ObfuscatedUtils.NULL_SENTINEL || last != value) {
                    // The holder is updated before the downstream emit, so the next comparison
                    // uses this value.
                    state.value = value
                    delegate.emit(value)
                }
            }
            else -> {
                // Record the failure before rethrowing it
                try {
                    delegate.emit(value)
                } catch (t: Throwable) {
                    state.value = t
                    throw t
                }
            }
        }
    }
}
