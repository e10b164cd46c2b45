package unnamed

/**
 * Runs the [SuspendSource] step that matches each kind, passing the kind's index.
 */
class FetchSeriesCoroutine(
    private val values: Array<ItemKind>,
    private val input: SuspendSource,
    private val output: Collector
) : suspend (TaskScope) -> Unit {

    /**
     * Kinds are visited in array order; the index passed on is the position in values, not the
     * kind's ordinal.
     */
    override suspend fun invoke(scope: TaskScope) {
        for (x in 0 until values.size) {
            val kind: ItemKind = values[x];

            // Dispatch goes by ordinal, so reordering the ItemKind constants changes which step
            // runs; any ordinal above 2 throws.
            when (kind.ordinal) {
                // the first kind needs no step
                0 -> {}
                1 -> input.applyPrimary(output, x)
                2 -> input.applySecondary(output, x)
                else -> throw NoWhenBranchMatchedException();
            }
        }
    }
}
