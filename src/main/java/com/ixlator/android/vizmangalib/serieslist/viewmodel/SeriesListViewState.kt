package com.ixlator.android.vizmangalib.serieslist.viewmodel

import unnamed.SeriesListItem
import unnamed.SeriesStatus

/** What a series grid shows: its tiles and whether they are loading, there, or absent. */
data class SeriesListViewState(
    val series: List<SeriesListItem>,
    val status: SeriesStatus,
)
