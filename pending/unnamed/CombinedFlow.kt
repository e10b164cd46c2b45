package unnamed

/**
 * Flow over [upstream] whose collection depends on [caseId]:
 * 0 hands an upstream failure to an [ExceptionHandler], 1 collects again while an
 * [UnfinishedWorkChecker] allows it, 2 passes the collector through a [SuspendAction],
 * and any other value collects another [CombinedFlow] through a [Transform].
 */
class CombinedFlow<T>(val upstream: Flow2<T>, val action: Any?, val caseId: Int) : Flow2<T> {

    /**
     * Builds the case 2 variant, which wraps each downstream collector in an ActionCollector.
     */
    constructor(upstream: Flow2<T>, action: SuspendAction) : this(upstream, action, 2)

    override suspend fun collect(collector: ValueCollector<T>) {
        when (caseId) {
            0 -> {
                val cause = collectCatching(upstream, collector)
                if (cause != null) {
                    (action as ExceptionHandler).handle(collector, cause)
                }
            }
            1 -> {
                var attempt = 0L
                while (true) {
                    // A null cause means upstream finished normally, which ends the retry loop.
                    val cause = collectCatching(upstream, collector) ?: break
                    // The first retry sees attempt 0, and the count rises by one per failed pass.
                    // A false answer rethrows the latest cause.
                    if (!(action as UnfinishedWorkChecker).invoke(collector, cause, attempt)) {
                        // Values emitted before a failure have already reached the collector, so a
                        // retry can deliver them again.
                        throw cause
                    }
                    attempt++
                }
            }
            2 -> {
                upstream.collect(ActionCollector(collector, action as SuspendAction))
            }
            else -> {
                (upstream as CombinedFlow<T>).collect(TransformCollector(collector, action as Transform))
            }
        }
    }
}
