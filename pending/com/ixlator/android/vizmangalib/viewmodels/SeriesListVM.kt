/*
 * Drives a series list whose mode comes from a saved-state string: browse (the default),
 * favorites, downloads, purchases or anything else. Setup runs in order: the mode picks the view
 * state and search target, refreshQuery runs, genre choices are loaded, seriesFlow is built over
 * queryUseCase.queryFlow, and collection is launched. UI events then arrive in onEvent, which
 * changes queryUseCase.state and calls refreshQuery. Sort and search changes are also mirrored
 * into sortMode and seriesListState. Sign-in changes reach currentUser through onAuthStateChanged,
 * with the same uid check as the home scroller view model.
 */
package com.ixlator.android.vizmangalib.viewmodels

import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import unnamed.AppPrefs
import unnamed.ArrayConversions
import unnamed.AuthService
import unnamed.AuthStateObserver
import unnamed.AuthUser
import unnamed.AuthUserRecord
import unnamed.BufferOverflowMode
import unnamed.CoroutineDispatchers
import unnamed.CoroutineLauncher
import unnamed.EmptyContext
import unnamed.EventViewModel
import unnamed.FilterEvent
import unnamed.FlowConcurrency
import unnamed.FlowFusion
import unnamed.GenreChoice
import unnamed.GenreFilterEvent
import unnamed.GenreToggleEvent
import unnamed.IgnoredSeriesListEvent
import unnamed.JobElement
import unnamed.LatestTransformFlow
import unnamed.LiveDataTransforms
import unnamed.MutableLiveState
import unnamed.ResourceProvider
import unnamed.SavedStateHolder
import unnamed.SearchEvent
import unnamed.SearchTarget
import unnamed.SeriesFilter
import unnamed.SeriesListEvent
import unnamed.SeriesListState
import unnamed.SeriesListUseCase
import unnamed.SeriesListViewState
import unnamed.SeriesQueryUseCase
import unnamed.SortEvent
import unnamed.ValueFlow
import unnamed.ViewModelScopes

/**
 * Defaults to [SERIES_LIST_EXTRA_CONTEXT_BROWSE]
 */
class SeriesListVM(
    val useCase: SeriesListUseCase,
    savedState: SavedStateHolder,
    val auth: AuthService,
    val resources: ResourceProvider,
    val queryUseCase: SeriesQueryUseCase) :
    EventViewModel(), AuthStateObserver {
    val tag = "SeriesListVM"
    val currentUser = MutableLiveState<AuthUser?>()
    val currentUserState = LiveDataTransforms.transform(currentUser) { user -> user != null }

    /**
     * This is either from the intent or saved instance state.
     */
    val extraContext: String = run {
        val store = savedState.handle
        // A stored value of the wrong type is dropped from every map.
        val value: Any? = try {
            // A flows entry wins when it holds a non-null value. A missing entry, or one holding
            // null, falls back to the regular map.
            val ref = store.flows["SERIES_LIST_EXTRA_CONTEXT"]
            if (ref != null) {
                ref.getValue() ?: store.regular["SERIES_LIST_EXTRA_CONTEXT"]
            } else {
                store.regular["SERIES_LIST_EXTRA_CONTEXT"]
            }
        } catch (e: ClassCastException) {
            store.regular.remove("SERIES_LIST_EXTRA_CONTEXT")
            store.providers.remove("SERIES_LIST_EXTRA_CONTEXT")
            store.flows.remove("SERIES_LIST_EXTRA_CONTEXT")
            null
        }
        (value as String?) ?: "SERIES_LIST_EXTRA_CONTEXT_BROWSE"
    }

    /**
     * Starts at 0 and is changed in this class only by SortEvent; sortModeState is the same
     * object.
     */
    val sortMode = MutableLiveState(0)
    val sortModeState = sortMode

    /**
     * seriesListStateLive is the same object. Its genreChoices are replaced at the end of init and
     * after every GenreToggleEvent.
     */
    val seriesListState = MutableLiveState(SeriesListState(SeriesFilter.ALL, "", 0, emptyList()))
    val seriesListStateLive = seriesListState
    /**
     * Assigned once, in init, after the query state has been set for the context.
     */
    val seriesFlow: ValueFlow

    init {
        // Browse shows the filter button and marks browsing, favorites hides it and does not, and
        // any other context keeps SeriesListViewState's defaults. In every case the title is the
        // raw context string.
        if (extraContext == "SERIES_LIST_EXTRA_CONTEXT_BROWSE") {
            val featureEnabled = AppPrefs.featureEnabled
            viewState.setValue(SeriesListViewState(showFilterButton = true, isBrowsing = true, title = extraContext))
        } else if (extraContext == "SERIES_LIST_EXTRA_CONTEXT_FAVORITES") {
            viewState.setValue(SeriesListViewState(showFilterButton = false, isBrowsing = false, title = extraContext))
        } else {
            viewState.setValue(SeriesListViewState(title = extraContext))
        }

        // currentUser is seeded before this is passed to the auth instance, so any later
        // onAuthStateChanged call compares against this value.
        currentUser.setValue(FirebaseAuth.getInstance().f)

        FirebaseAuth.getInstance().a(this)

        // Anything other than downloads, purchases or favorites, including the browse default,
        // searches BROWSE.
        when (extraContext) {
            "SERIES_LIST_EXTRA_CONTEXT_DOWNLOADS" ->
                queryUseCase.state = queryUseCase.state.copy(searchWhat = SearchTarget.DOWNLOADS)
            "SERIES_LIST_EXTRA_CONTEXT_PURCHASES" ->
                queryUseCase.state = queryUseCase.state.copy(searchWhat = SearchTarget.PURCHASES)
            "SERIES_LIST_EXTRA_CONTEXT_FAVORITES" -> {
                queryUseCase.state = queryUseCase.state.copy(searchWhat = SearchTarget.FAVORITES)
                // Favorites restores the sort order stored under the same preference key that
                // SortEvent writes. The copy is skipped when the stored order already equals the
                // current one.
                val savedFavSortOrder = AppPrefs.getInt(0, queryUseCase.sortPrefs.preferences, "SERIES_SORT_PREF_FAV")
                if (savedFavSortOrder != queryUseCase.state.sortMode)
                    queryUseCase.state = queryUseCase.state.copy(sortMode = savedFavSortOrder)
            }
            else -> queryUseCase.state = queryUseCase.state.copy(searchWhat = SearchTarget.BROWSE)
        }
        // Must come after the state copies above so the first query already reflects the context.
        queryUseCase.refreshQuery()

        val genreList = queryUseCase.buildGenreList()
        // The !! relies on seriesListState having been given an initial value when it was
        // declared.
        seriesListStateLive.setValue(seriesListStateLive.getValue()!!.copy(genreChoices = genreList))

        // Runs the latest-query transform on the background dispatcher.
        val source = queryUseCase.queryFlow
        val concurrency = FlowConcurrency.defaultLimit
        val emptyContext = EmptyContext.instance
        // Maps each query emitted by queryUseCase.queryFlow through useCase.loadSeries.
        val latest = LatestTransformFlow({ query -> useCase.loadSeries(query) }, source, emptyContext, -2,
            BufferOverflowMode.SUSPEND)
        val dispatcher = CoroutineDispatchers.background
        // require throws IllegalArgumentException if the dispatcher context carries a Job, before
        // any fusion is attempted.
        require(dispatcher.get(JobElement.key) == null) { "Flow context cannot contain job in it. Had $dispatcher" }
        // Fusion is skipped when the dispatcher equals the empty context, leaving latest
        // unchanged.
        seriesFlow = if (!dispatcher.equals(emptyContext)) FlowFusion.fuse(latest, dispatcher, 0, null, 6) else latest

        // The collection is launched in the scope obtained for this view model, not on the
        // background dispatcher chosen above.
        CoroutineLauncher.launch(ViewModelScopes.of(this), null, null, { useCase.collectSeries() }, 3)
    }

    override fun onAuthStateChanged(firebaseAuth: FirebaseAuth) {
        val user = firebaseAuth.f
        val signedOut = currentUser.getValue()
        // With both null nothing changes. The same uid is only logged. A sign-out (new user null,
        // old one present) or a switch to another account logs both uids and stores the new value.
        if (user != null || signedOut != null) {
            if (user != null && signedOut != null && (user as AuthUserRecord).userInfo.uid.equals((signedOut as AuthUserRecord).userInfo.uid)) {
                Log.i(tag, "onAuthStateChanged: already signed in: ${user.userInfo.uid}")
            } else {
                Log.i(tag, "onAuthStateChanged: signed in: ${(user as AuthUserRecord?)?.userInfo?.uid}  signedOut: ${(signedOut as AuthUserRecord?)?.userInfo?.uid}")
                currentUser.setValue(user)
            }
        }
    }

    override fun onCleared() {
        FirebaseAuth.getInstance().f(this)
    }

    override fun onEvent(event: Any?) {
        // A null event, or a type without a branch here, has no effect.
        when (val seriesEvent = event as SeriesListEvent?) {
            is GenreFilterEvent -> {
                val genreSelections = seriesEvent.selectedNames
                // The view state changes only in favorites with a non-null selection, and both
                // branches set isBrowsing to false.
                if (genreSelections != null && extraContext == "SERIES_LIST_EXTRA_CONTEXT_FAVORITES") {
                    val userHasExtraGenreFilters = genreSelections.isEmpty() == false
                    if (userHasExtraGenreFilters) {
                        val current = viewState.getValue()!! as SeriesListViewState
                        val featureEnabled = AppPrefs.featureEnabled
                        viewState.setValue(current.copy(isBrowsing = false))
                    } else {
                        viewState.setValue((viewState.getValue()!! as SeriesListViewState).copy(isBrowsing = false))
                    }
                }

                // A null selection becomes an empty genre collection.
                queryUseCase.state = queryUseCase.state.copy(
                    genres = ArrayConversions.toCollection(genreSelections ?: emptyArray()))
                queryUseCase.refreshQuery()
            }
            is IgnoredSeriesListEvent -> {
            }
            is FilterEvent -> {
                queryUseCase.state = queryUseCase.state.copy(filter = seriesEvent.filter)
                queryUseCase.refreshQuery()
            }
            is SortEvent -> {
                sortMode.setValue(seriesEvent.sortMode)
                AppPrefs.putInt(seriesEvent.sortMode, queryUseCase.sortPrefs.preferences, "SERIES_SORT_PREF_FAV")
                queryUseCase.state = queryUseCase.state.copy(sortMode = seriesEvent.sortMode)
                queryUseCase.refreshQuery()
            }
            is SearchEvent -> {
                // A search for "abc" becomes "%abc%"; a blank or whitespace-only search becomes
                // "%" alone. seriesListState stores the raw text, not the wildcard form.
                if (seriesEvent.search.isBlank()) {
                    queryUseCase.state = queryUseCase.state.copy(titleFilter = "%")
                } else {
                    queryUseCase.state = queryUseCase.state.copy(titleFilter = "%" + seriesEvent.search + "%")
                }
                queryUseCase.refreshQuery()
                seriesListState.setValue(seriesListState.getValue()!!.copy(titleFilter = seriesEvent.search))
            }
            is GenreToggleEvent -> {
                // This tag hides the class-level tag and holds the genre key from the event. It is
                // compared with display names case-insensitively.
                val tag = seriesEvent.key
                val list: ArrayList<GenreChoice> = ArrayList()

                val stage1 = queryUseCase.genres.filter {
                    it.displayName.lowercase() == tag.lowercase()
                }
                list.addAll(stage1)

                // If the tapped genre is already set, every genre is cleared except "all genres",
                // which is set. Otherwise all are cleared and the matches flipped on, leaving only
                // them set. Example: tapping Action while All Genres is set selects only Action,
                // and tapping it again restores All Genres.
                if (list[0].isSet) {
                    for (genre in queryUseCase.genres) {
                        genre.isSet = genre.displayName.lowercase() == "all genres"

                    }
                    queryUseCase.refreshQuery()
                } else {

                    for (gen in queryUseCase.genres) {
                        gen.isSet = false
                    }

                    val stage2 = queryUseCase.genres.filter {
                        it.displayName.lowercase() == tag.lowercase()
                    }

                    for (genre in stage2) {
                        genre.isSet = !genre.isSet
                    }

                    queryUseCase.refreshQuery()
                }

                // genreChoices receives the queryUseCase.genres list itself, whose items were
                // mutated above.
                seriesListStateLive.setValue(seriesListStateLive.getValue()!!.copy(genreChoices = queryUseCase.genres))
            }

        }
    }
}
