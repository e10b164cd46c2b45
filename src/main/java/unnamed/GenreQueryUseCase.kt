package unnamed

import android.content.Context
import com.ixlator.android.vizmangalib.datastore.LocalDatabase
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Builds and runs the query of a series list: holds the query state and the genre chips, and
 * publishes the state to queryFlow on each refresh, also an unchanged one (the rows may have
 * changed, as after a delete). The genres are the store's (GenreUseCase), led by "All Genres",
 * which is selected when no single genre is.
 */
class GenreQueryUseCase(
    val preferences: PrefsStore,
    @JvmField val context: Context,
    val genreUseCase: GenreUseCase,
) {
    var state = SeriesQueryState()

    /** The genre chips; their selected flags are part of the query. */
    val genres: MutableList<FilterItem> = getGenres()

    /**
     * Replay 1 with DROP_OLDEST keeps only the latest state, so tryEmit never fails and a new
     * collector gets the current state at once. The first tryEmit seeds it.
     */
    private val _queryFlow = MutableSharedFlow<SeriesQueryState>(1, 0, BufferOverflow.DROP_OLDEST).apply { tryEmit(state) }
    val queryFlow: SharedFlow<SeriesQueryState> = _queryFlow

    fun getGenres(): ArrayList<FilterItem> {
        val list = ArrayList<FilterItem>()
        list.add(FilterItem(ALL_GENRES, true))
        genreUseCase.getSections().forEach { list.add(FilterItem(it.label, false)) }
        return list
    }

    fun genreFilters(): List<FilterItem> = genres.toList()

    /** Publishes the current state with the selected genres, which runs the query again. */
    fun refresh() {
        // "All Genres" is matched ignoring case and left out. Selecting only it gives an empty
        // list, which adds no genre condition.
        val selected = genres.filter { it.selected && !it.label.equals(ALL_GENRES, ignoreCase = true) }.map { it.label }
        state = state.copy(genres = selected)
        _queryFlow.tryEmit(state)
    }

    /** Runs the query for the state on the calling thread. */
    @Suppress("UNCHECKED_CAST")
    fun query(state: SeriesQueryState): SeriesListResult {
        val where = ArrayList<String>()
        val args = ArrayList<String>()
        when (state.currentSortType) {
            SeriesSource.BROWSE -> where.add("published = 1")
            SeriesSource.FAVORITES -> {
                val ids = state.selectedSeriesIds.orEmpty()
                // With no favorite IDs, NO_CONTENT is returned without touching the database.
                if (ids.isEmpty()) {
                    return SeriesListResult(emptyList(), emptyList(), SeriesStatus.NO_CONTENT)
                }
                where.add("vanityurl IN (" + ids.joinToString(",") { "?" } + ")")
                args.addAll(ids)
            }
            SeriesSource.PURCHASES ->
                where.add("(valid_to > 0 OR EXISTS (SELECT 1 FROM manga WHERE manga.manga_series_common_id = series.id AND manga.purchased = 1))")
            SeriesSource.DOWNLOADS ->
                where.add("EXISTS (SELECT 1 FROM manga WHERE manga.manga_series_common_id = series.id AND manga.downloaded = 1)")
        }
        when (state.filterType) {
            FilterType.SUB_CHAPTERS -> where.add("num_chapters > 0")
            FilterType.VOLUMES -> where.add("num_gns > 0")
            FilterType.ALL -> {}
        }
        // "%" means no search. Any other text is bound as given, so the caller supplies its own
        // wildcards.
        if (state.query != "%") {
            where.add("(title LIKE ? OR latest_author LIKE ?)")
            args.add(state.query)
            args.add(state.query)
        }
        // Every genre adds its own AND condition, so a series must carry all selected genres.
        // "Action" binds "%Action%".
        for (genre in state.genres) {
            where.add("genres LIKE ?")
            args.add("%$genre%")
        }
        // 1 sorts by last read and 2 by latest chapter, both newest first with the title breaking
        // ties. Any other value sorts by title, ignoring case.
        val order = when (state.currentSortValue) {
            1 -> "last_read_date DESC, title_sort"
            2 -> "chapter_latest_pub_date DESC, title_sort"
            else -> "title_sort COLLATE NOCASE"
        }
        // Values only enter as bound ? arguments; the SQL text holds none of them.
        val sql = "SELECT * FROM series" +
            (if (where.isEmpty()) "" else " WHERE " + where.joinToString(" AND ")) +
            " ORDER BY " + order
        val rows = DbUtil.execute(
            LocalDatabase.getInstance(context), true, false,
            SeriesListQuery(sql, args, args.size, emptyList<String>())
        ) as List<SeriesEntity>
        // One timestamp is used for all rows, so every item is judged against the same moment.
        val now = System.currentTimeMillis()
        val items = rows.map { SeriesListItem(it, now) }
        val status = if (items.isEmpty()) SeriesStatus.NO_CONTENT else SeriesStatus.CONTENT
        return SeriesListResult(items, items.map { it.purchaseStatus }, status)
    }

    companion object {
        const val ALL_GENRES = "All Genres"
    }
}
