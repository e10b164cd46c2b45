package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Items reach downstream in their original order, one mapped entry per result; the kind value has
 * no effect on mapping.
 */
class ItemMappingCollector(
    val downstream: FlowCollector<List<Any?>>,
    val config: PipelineConfig,
    val query: SeriesQueryInfo,
    val kind: Int
) : FlowCollector<List<SeriesResult>> {
    // Every kind maps the items the same way before passing them on.
    override suspend fun emit(value: List<SeriesResult>) {
        val mapped = value.map { ItemMappers.mapResult(it, config.mappingContext, query.mappingOption) }
        downstream.emit(mapped)
    }
}
