/*
 * Builds the scroller lists as SQL queries that the database's invalidation tracker turns into
 * observable results, re-run when the series or manga table changes. The series list keeps only
 * series with chapters, newest chapter first. The three manga lists all require published = 1 and
 * differ by flag or sale window. Genre and search results are derived from lazily created string
 * sources, so a caller sets genreSource or searchSource to drive genreUseCase or
 * repository.searchSeries.
 */
package com.ixlator.android.vizmangalib.viewmodels

import java.util.Date
import unnamed.BaseViewModel
import unnamed.GenreUseCase
import unnamed.LiveDataTransforms
import unnamed.MangaDaoImpl
import unnamed.MangaQueryCallable
import unnamed.MutableLiveState
import unnamed.Repository
import unnamed.RoomQuery
import unnamed.SeriesQueryCallable

class HomeScrollersVM
    (val repository: Repository, val genreUseCase: GenreUseCase) :
    BaseViewModel()
{
    val loading = MutableLiveState<Boolean>()

    val newSeries = run {
        val seriesDao = repository.seriesDao
        // The first argument to acquire matches the count of ? placeholders in the SQL: zero here
        // and in the two new-manga queries, two in the sale query.
        val query = RoomQuery.acquire(0,
            "SELECT * FROM series where series.num_chapters > 0 ORDER BY series.chapter_latest_pub_date DESC, series.title COLLATE NOCASE")
        seriesDao.database.invalidationTracker.createLiveData(arrayOf("series"), SeriesQueryCallable(seriesDao, query, 17))
    }

    val newManga = run {
        val mangaDao = repository.mangaDao as MangaDaoImpl
        val query = RoomQuery.acquire(0,
            "SELECT * FROM manga WHERE new = 1 AND is_chapter = 0 AND published = 1 ORDER BY epoch_pub_date DESC LIMIT 30")
        mangaDao.database.invalidationTracker.createLiveData(arrayOf("manga"), MangaQueryCallable(mangaDao, query, 0))
    }

    val newPokemonManga = run {
        val mangaDao = repository.mangaDao as MangaDaoImpl
        val query = RoomQuery.acquire(0,
            "SELECT * FROM manga WHERE new_pokemon = 1 AND is_chapter = 0 AND published = 1 ORDER BY epoch_pub_date DESC LIMIT 30")
        mangaDao.database.invalidationTracker.createLiveData(arrayOf("manga"), MangaQueryCallable(mangaDao, query, 1))
    }

    // Manga whose sale window contains the current time, in epoch seconds.
    val saleManga = run {
        // Date().time is in milliseconds, so dividing by 1000 gives seconds. now is fixed once
        // when this view model is built, and later invalidation re-runs keep binding that same
        // instant.
        val now = Date().time / 1000
        val mangaDao = repository.mangaDao as MangaDaoImpl
        val query = RoomQuery.acquire(2,
            "SELECT * FROM manga WHERE sale_start_time IS NOT NULL AND sale_start_time <= ? AND sale_stop_time IS NOT NULL AND sale_stop_time >= ? AND published = 1 ORDER BY web_sale_price, series_title_sort COLLATE NOCASE, volume")
        // Placeholder indexes start at 1. Index 1 is compared with sale_start_time and index 2
        // with sale_stop_time, both bound to the same now.
        query.bindLong(1, now)
        query.bindLong(2, now)
        mangaDao.database.invalidationTracker.createLiveData(arrayOf("manga"), MangaQueryCallable(mangaDao, query, 2))
    }

    val genreSource by lazy { MutableLiveState<String>() }
    val genres = LiveDataTransforms.transform(genreSource) { genre -> genreUseCase.seriesForGenre(genre) }

    // Starts as an empty list; selectedGenresState is the same object, not a copy.
    val selectedGenres = MutableLiveState(emptyList<Any>())
    val selectedGenresState = selectedGenres

    val searchSource by lazy { MutableLiveState<String>() }
    val searchResults = LiveDataTransforms.transform(searchSource) { query -> repository.searchSeries(query) }

}
