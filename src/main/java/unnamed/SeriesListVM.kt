package unnamed

/** The series list view model under the name `SeriesLiveListActivity` uses. */
typealias SeriesListVM = SeriesListViewModel
