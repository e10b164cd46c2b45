/*
 * Keeps one request source per screen section and exposes each through LiveValues.switchMap with a
 * transform, so views observe header, featured, chapters and series output. The load methods build
 * a SeriesRequest and post it only when it differs from the source's current request. handleEvent
 * turns view events into flag changes, re-posted requests or one-off values on the two event
 * streams. A reload needs the matching load method to have run first.
 */
package com.ixlator.android.vizmangalib.viewmodels

import unnamed.ActionEvent
import unnamed.ActionUiEvent
import unnamed.BaseViewModel
import unnamed.CardEvent
import unnamed.CardUiEvent
import unnamed.ContentEvent
import unnamed.ContentUiEvent
import unnamed.ErrorEvent
import unnamed.LiveValues
import unnamed.MutableLiveValue
import unnamed.ProgressEvent
import unnamed.ReloadEvent
import unnamed.RequestType
import unnamed.SeriesRepository
import unnamed.SeriesRequest
import unnamed.SeriesUseCase
import unnamed.SeriesViewEvent
import unnamed.SeriesViewTransform
import unnamed.SourceTransform
import unnamed.ViewContext

class SeriesViewVM(repository: SeriesRepository, val useCase: SeriesUseCase) : BaseViewModel() {

    var isRefreshing: Boolean = false
    var hasLoaded: Boolean = false
    var showProgress: Boolean = false
    var showError: Boolean = false

    /**
     * Each source is lazy, but its value is read on the next line, so it is created while the view
     * model is built.
     */
    private val headerSource = lazy { MutableLiveValue<SeriesRequest>() }
    val header = LiveValues.switchMap(headerSource.value, SeriesViewTransform(this, 2))

    private val featuredSource = lazy { MutableLiveValue<SeriesRequest>() }
    /**
     * Unlike the other sections, featured output is built from the repository rather than from
     * this view model.
     */
    val featured = LiveValues.switchMap(featuredSource.value, SourceTransform(repository, 4))

    private val chapterSource = lazy { MutableLiveValue<SeriesRequest>() }
    val chapters = LiveValues.switchMap(chapterSource.value, SeriesViewTransform(this, 0))

    private val seriesSource = lazy { MutableLiveValue<SeriesRequest>() }
    val series = LiveValues.switchMap(seriesSource.value, SeriesViewTransform(this, 1))

    init {
        MutableLiveValue<Any?>(null)
    }

    /**
     * Starts as null, and uiEventsLive refers to this same instance.
     */
    private val uiEvents = MutableLiveValue<Any?>(null)
    val uiEventsLive = uiEvents

    private val refreshEvents = MutableLiveValue<Unit?>(null)
    val refreshEventsLive = refreshEvents

    private var lastSelectedId = "-1"

    fun loadFeatured(viewContext : ViewContext, update : Boolean) {
        // The id and type are fixed, so only a change of viewContext or update makes a new
        // request.
        val event = SeriesRequest("122", viewContext, RequestType.GN, update)

        val current = featuredSource.value.current()
        // With != (equals), calling loadChapters("7", ctx, false) twice posts only the first
        // request, while passing update = true afterwards posts again.
        val hashCache = (current == null || event != current)
        if(hashCache) {
            featuredSource.value.update(event)
        }
    }

    fun loadChapters(seriesId: String, viewContext: ViewContext, update: Boolean) {
        val event = SeriesRequest(seriesId, viewContext, RequestType.CH, update)

        val current = chapterSource.value.current()
        val hashCache = (current == null || event != current)
        if(hashCache) {
            chapterSource.value.update(event)
        }
    }

    fun loadSeries(seriesId: String, viewContext: ViewContext, update: Boolean) {
        val event = SeriesRequest(seriesId, viewContext, RequestType.GN, update)

        val current = seriesSource.value.current()
        val hashCache = (current == null || event != current)
        if(hashCache) {
            seriesSource.value.update(event)
        }
    }

    fun handleEvent(event: SeriesViewEvent) {
        when (event) {
            is ProgressEvent -> showProgress = event.value
            is ErrorEvent -> showError = event.value
            is ReloadEvent -> {
                // Nothing in this class sets isRefreshing back to false.
                isRefreshing = true
                // Flipping the update flag makes the request differ from the current one, so it is posted again
                when(event.value.ordinal) {
                    // Ordinal 0 reloads series and 1 reloads chapters, while any other ordinal
                    // only sets isRefreshing.
                    0 -> {
                        // The !! throws if loadSeries has not been called yet.
                        val existing = seriesSource.value.current()!!
                        loadSeries(existing.id, existing.viewContext, !existing.update)

                    }
                    1 -> {
                        val existing = chapterSource.value.current()!!
                        loadChapters(existing.id, existing.viewContext, !existing.update)
                    }
                }
            }
            is ContentEvent -> {
                when(event.type.ordinal) {
                    // Only ordinal 1 emits a value, and other content types are ignored.
                    1 -> {
                        uiEvents.update(ContentUiEvent)
                    }
                }
            }
            is CardEvent -> {
                when(event.card.ordinal) {
                    // Ordinal 0 goes to refreshEvents and 1 goes to uiEvents, while other card
                    // ordinals emit nothing.
                    0 -> refreshEvents.update(Unit)
                    1 -> uiEvents.update(CardUiEvent)
                }
            }
            is ActionEvent -> {
                uiEvents.update(ActionUiEvent)
            }
        }
    }
}
