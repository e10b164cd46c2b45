package unnamed

/** What a series list shows: its rows, the purchase state of each, and whether it has content. */
data class SeriesListResult(
    val series: List<SeriesListItem>,
    val statuses: List<PurchaseStatus>,
    val status: SeriesStatus,
)
