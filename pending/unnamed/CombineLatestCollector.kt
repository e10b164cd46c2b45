/*
 * Combines the latest value of several flows. One forwarder coroutine per index sends indexed
 * values into a shared channel, and the loop stores each value in that index's slot. After every
 * slot has received at least one value, each round copies the slots into a fresh array and passes
 * it to the transform with the collector.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

internal class CombineLatestCollector(
    private val flows: Array<out Flow<Any>>,
    private val Yield: FlowHolder<Any>,
    private val useDefault: IFunction<Array<CombinedItem?>, Any>,
    private val context: FlowCollector<Any>,
) {

    suspend fun CoroutineScope.collectCombined() {
        val size = flows.size
        if (size == 0) return
        val lastValues = arrayOfNulls<Any>(size)
        // The marker tells a slot that has never been filled from a real value, so missing drops
        // only once per index.
        lastValues.fill(UNINITIALIZED)
        val latest = Channel<IndexedValue<Any>>(size)
        val ready = AtomicInteger(size)
        for (i in 0 until size) {
            launch(block = FlowForwarder(flows, i, ready, latest))
        }

        var missing = size
        val isLatestVisited = ByteArray(size)
        var nextRoundNo = 1
        // collect loop
        while (true) {
            // a closed or failed channel ends the collection
            var v = latest.receiveCatching().getOrNull() ?: break
            while (true) {
                val index = v.index
                val previous = lastValues[index]
                lastValues[index] = v.value
                if (previous === UNINITIALIZED) {
                    --missing
                }
                // An index seen twice ends the round after its newer value is stored: queued
                // indexes 0, 1, 0 give a single emission.
                if (isLatestVisited[index] == nextRoundNo.toByte()) {
                    break // Go out of the loop to start the new round
                }
                isLatestVisited[index] = nextRoundNo.toByte()
                v = latest.tryReceive().getOrNull() ?: break
            }

            if (missing == 0) {
                // The array is sized from Yield.flows, not from lastValues.
                val arguments = arrayOfNulls<CombinedItem>(Yield.flows.size)
                @Suppress("UNCHECKED_CAST")
                val values = lastValues as Array<CombinedItem?>
                values.copyInto(arguments)
                useDefault.transform(context, arguments)
            }
            ++nextRoundNo // start the new round
        }
    }

}
