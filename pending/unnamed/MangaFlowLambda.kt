package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// Hands one upstream value and the downstream collector to the owner's action.
suspend fun MangaFlowOwner.emitValue(collector: FlowCollector<Any?>, value: Any?) {
    (action as CancelCallback).invoke(collector, value)
}

// Collects the owner's upstream with a collector bound to this scope and a fresh holder.
suspend fun CoroutineScope.collectFlow(owner: MangaFlowOwner, collector: FlowCollector<Any?>) {
    // Each collection gets its own holder, so state is not shared between collectors.
    val holder = DataHolder()
    owner.upstream.collect(MangaFlowCollector(holder, this, owner, collector))
}
