package unnamed

/** Where a series lookup (SeriesQueryInfo) comes from: the list context of a series page. */
typealias SeriesViewContext = ViewContext

/** The chapters/volumes filter of a series lookup (SeriesQueryInfo, SeriesFilterViewModel). */
typealias SeriesFilter = FilterType
