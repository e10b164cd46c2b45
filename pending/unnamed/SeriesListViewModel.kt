package unnamed

import android.util.Log

import com.google.firebase.auth.FirebaseAuth

import java.util.LinkedHashMap
import java.util.Locale

class SeriesListViewModel(

    val useCase: PipelineConfig,
    savedState: rc4,
    val auth: UserAuth,
    val resources: AppResources,
    val queryUseCase: SeriesQueryUseCase
) : RegisterStateHolder(), yf1 {

    val tag = SeriesListViewModel::class.java.simpleName

    val signedInUser = q93<gi1>()
    val userState: o43 = cq0.z(signedInUser, UserStateMapper(15))

    val listContext: String
    val sortSelection = q93<Int>(0)
    val sortSelectionState = sortSelection

    val filters = q93<SeriesFilterState>(SeriesFilterState(FilterType.ALL, "", listOf()))
    val filtersState = filters

    val seriesFlow: oj1

    init {
        val state = savedState.a
        val regular = state.b as LinkedHashMap<String,Any?>
        val flows = state.e as LinkedHashMap<String,Any?>
        // A value stored in the flow map wins over the plain map; a null flow value falls back to
        // the plain map.
        listContext = try {
            val flow = flows["SERIES_LIST_EXTRA_CONTEXT"] as x93?
            if(flow!=null) {
                val flowValue = flow.value
               flowValue ?: regular["SERIES_LIST_EXTRA_CONTEXT"]

            } else
                regular["SERIES_LIST_EXTRA_CONTEXT"]
        }catch (ex: ClassCastException){
            regular.remove("SERIES_LIST_EXTRA_CONTEXT")
            (state.d as LinkedHashMap<String,Any?>).remove("SERIES_LIST_EXTRA_CONTEXT")
            flows.remove("SERIES_LIST_EXTRA_CONTEXT")
            null
        } as String? ?:"SERIES_LIST_EXTRA_CONTEXT_BROWSE"


// Only the browse contexts enable pagination; favorites keep the default UI state, and any other
// context hides the action bar.
when(listContext) {
    "SERIES_LIST_EXTRA_CONTEXT_FAVORITES" -> uiState.k(
        SeriesListUiState(
            seriesLoaderContext = listContext
        )
    )
    "SERIES_LIST_EXTRA_CONTEXT_BROWSE","SERIES_LIST_EXTRA_CONTEXT_BROWSE_TAB" -> uiState.k(
        SeriesListUiState(
            seriesLoaderContext = listContext,
            paginationEnabled = true
        )
    )
    else -> uiState.k(
        SeriesListUiState(
                seriesLoaderContext = listContext,
                showActionBar = false,
        )
    )
}

        // The current user is set before the listener is registered, so the first callback can be
        // compared against it.
        signedInUser.k(FirebaseAuth.getInstance().f)
        FirebaseAuth.getInstance().a(this)

        // Any context not listed here, including both browse contexts, reads from the browse
        // source.
        queryUseCase.state = when (listContext) {
            "SERIES_LIST_EXTRA_CONTEXT_DOWNLOADS" -> queryUseCase.state.copy(currentSortType = SeriesSource.DOWNLOADS)
            "SERIES_LIST_EXTRA_CONTEXT_PURCHASES" -> queryUseCase.state.copy(currentSortType = SeriesSource.PURCHASES)
            "SERIES_LIST_EXTRA_CONTEXT_FAVORITES" -> queryUseCase.state.copy(currentSortType = SeriesSource.FAVORITES)

            else -> queryUseCase.state.copy(currentSortType = SeriesSource.BROWSE)
        }


        when (listContext) {
            "SERIES_LIST_EXTRA_CONTEXT_FAVORITES" -> {
                // The stored favorites sort is applied only when it differs from the current one,
                // so an unchanged state is not copied.
                val userFilterPref = AppUtils.getIntPref("SERIES_SORT_PREF_FAV", queryUseCase.appResources.context, 0)
                if(userFilterPref != queryUseCase.state.currentSortValue)
                   queryUseCase.state = queryUseCase.state.copy(currentSortValue = userFilterPref)
            }
        }

        // The refresh has to run before the genre filters are read, so the filter list reflects
        // the query state set up above.
        queryUseCase.refresh()
           val geners = queryUseCase.genreFilters()
           filtersState.k((filtersState.d()!! as SeriesFilterState).copy(genres = geners))

       val filterSort = queryUseCase.queryFlow


        val xz = j43.F(
            filterSort,
            SeriesQueryMapper(null, this, 2)
        )
        seriesFlow = j43.o(xz, ms0.c)

        cq0.t(sc5.C(this),null,null, SeriesListJob(this, null, 7), 3)
    }

    override fun a(auth: FirebaseAuth) {

        val updateUser = auth.f
        val currentUser = signedInUser.d() as gi1?

        if (updateUser != null && currentUser != null) {
            val updated = updateUser as qt5
            if (updated.b.a == (currentUser as qt5).b.a) {
                Log.i(tag,"onAuthStateChanged: already signed in: ${updated.b.a}")
                return
            }
        }
        if (updateUser == null && currentUser == null) {
            return
        }
        Log.i(tag,"onAuthStateChanged: signed in: ${(updateUser as qt5?)?.b?.a}  signedOut: ${(currentUser as qt5?)?.b?.a}")
        signedInUser.k(updateUser)
    }

    /**
     * The listener registered in init is removed here.
     */
    override fun e() { FirebaseAuth.getInstance().f(this) }

    fun onEvent(action: Any?) {
        (action as SeriesListEvent).let { it ->

        val ka = queryUseCase
        when (it){
            is SeriesIdsLoaded -> {
                val userPurchase = it.seriesIds
                // The hint flag is only changed in the favorites context; a null id list leaves
                // the UI state as it is.
                if (userPurchase != null && listContext == "SERIES_LIST_EXTRA_CONTEXT_FAVORITES"){
                    if (userPurchase.isEmpty()){
                        uiState.k((uiState.d()!! as SeriesListUiState).copy(showEmptyHint = false))
                    } else uiState.k((uiState.d()!! as SeriesListUiState).copy(showEmptyHint = false))
                }
                // A null id list is treated as empty.
                ka.state = ka.state.copy(selectedSeriesIds = (userPurchase ?: arrayOf()).r0())
                ka.refresh()
            }

            is NoActionEvent -> {
            }
            is FilterTypeSelected -> {
                ka.state = ka.state.copy(filterType = it.filterType)
                ka.refresh()
            }

            is SortSelected -> {
                val d = it.sortValue
                sortSelection.k(d)
                // The chosen sort is always saved under the favorites key, whatever the list
                // context.
                AppUtils.putIntPref("SERIES_SORT_PREF_FAV", ka.appResources.context, d)
                ka.state = ka.state.copy(currentSortValue = d)


                ka.refresh()
            }
            is SearchChanged -> {
                val query = it.query


                // The query is wrapped in % wildcards for a substring match; a blank query becomes
                // a lone % that matches everything.
                ka.state = if (query.isBlank()) ka.state.copy(query = "%") else ka.state.copy(query = "%${query}%")

                ka.refresh()

                val value  = filters.d()!! as SeriesFilterState
                filters.k(value.copy(query = it.query))
            }
            is GenreToggled -> {
                val userSelect = it.genre


                val currentFilters = ka.genres
                // The comparison ignores case. The toggled genre has to be present in the list,
                // because taking [0] of an empty result throws.
                val uiAsListSnapshot = currentFilters.filter { item -> item.name.lowercase(Locale.ROOT) == userSelect.lowercase(
                        Locale.ROOT
                    )
                }[0].selected
                // Toggling a genre that is already selected resets the selection to "all genres"
                // only.
                if (uiAsListSnapshot) {
                    ka.genres.map {item -> item.selected = item.name.lowercase(Locale.ROOT) == "all genres" }
                    ka.refresh()
               } else {
                   // Otherwise every genre is cleared and only the matching one is turned on, so
                   // one genre is selected at a time.
                   ka.genres.map {item -> item.selected = false }
                   currentFilters .filter { item -> item.name.lowercase(Locale.ROOT) == userSelect.lowercase(
                      Locale.ROOT
                  )
                   }.map {item -> item.selected = !item.selected }
                   ka.refresh()
                }

                // The filter state is updated after the refresh so it shows the genres as they are
                // now.
                val value  = filters.d()!! as SeriesFilterState
                filters.k(value.copy(genres = ka.genres))

            }

        }

        }
    }

}
