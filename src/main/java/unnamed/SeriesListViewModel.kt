/*
 * Holds the state of one series list screen, whose list context is read once from saved state at
 * creation. The init block sets the UI flags for that context, points the query use case at the
 * matching source, restores the stored favorites sort, refreshes the query and seeds the genre
 * filters. After that, events and load calls edit queryUseCase.state and call refresh, which makes
 * queryFlow emit again; seriesFlow maps each emission into list rows. The filters LiveData mirrors
 * what the screen shows, while the query state is what actually drives the rows. The auth listener
 * added in init is removed in onCleared.
 */
package unnamed

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.QuerySnapshot

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

import java.util.Locale

/**
 * Series list of one list context (browse, favorites, purchases, downloads): the query state,
 * the filter controls, the signed-in user, and the rows that the query gives.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SeriesListViewModel(

    val useCase: PipelineConfig,
    savedState: rc4,
    val auth: RemoteConfigAdapter,
    val resources: PackageInfoProvider,
    val queryUseCase: GenreQueryUseCase
) : RegisterStateHolder(), FirebaseAuth.AuthStateListener {

    val tag = SeriesListViewModel::class.java.simpleName

    /**
     * This value is written by init and by onAuthStateChanged; user and userState are read-only
     * views of it.
     */
    val signedInUser = MutableLiveData<FirebaseUser?>()
    val userState: LiveData<Boolean> = signedInUser.map(UserStateMapper(15))

    /** The signed-in user, or null. */
    val user: LiveData<FirebaseUser?> = signedInUser

    /**
     * Assigned once in init and never changed afterwards, so every later branch on the context
     * sees the same value.
     */
    val listContext: String
    val sortSelection = q93<Int>(0)
    val sortSelectionState = sortSelection

    /**
     * Starts as type ALL with an empty query and no genres; init then replaces the genres.
     */
    val filters = q93<SeriesFilterState>(SeriesFilterState(FilterType.ALL, "", listOf()))
    val filtersState = filters

    /** The signed-in user's favorite series documents, in the browse and favorites lists. */
    val favorites = MutableLiveData<QuerySnapshot>()

    /** The filter controls, for the screen to apply. */
    val combinedLiveData: LiveData<SeriesFilterState> = filters

    val seriesFlow: Flow<SeriesListResult>

    init {
        // When the extra is absent, the list behaves as the browse list.
        listContext = savedState.get<String>("SERIES_LIST_EXTRA_CONTEXT") ?: "SERIES_LIST_EXTRA_CONTEXT_BROWSE"


// Favorites gets the default UI state, and both browse contexts enable pagination. Every other
// context, including downloads and purchases, hides the action bar.
when(listContext) {
    "SERIES_LIST_EXTRA_CONTEXT_FAVORITES" -> uiState.setValue(
        SeriesListUiState(
            seriesLoaderContext = listContext
        )
    )
    "SERIES_LIST_EXTRA_CONTEXT_BROWSE","SERIES_LIST_EXTRA_CONTEXT_BROWSE_TAB" -> uiState.setValue(
        SeriesListUiState(
            seriesLoaderContext = listContext,
            paginationEnabled = true
        )
    )
    else -> uiState.setValue(
        SeriesListUiState(
                seriesLoaderContext = listContext,
                showActionBar = false,
        )
    )
}

        // The current user is seeded before the listener is registered. Firebase calls a new
        // listener with the current state right away, and onAuthStateChanged then finds the same
        // user, or null on both sides, and returns without publishing.
        signedInUser.setValue(FirebaseAuth.getInstance().currentUser)
        FirebaseAuth.getInstance().addAuthStateListener(this)

        // Only the source changes here; the other query fields keep their values. Any context not
        // listed, including the browse tab, reads the browse source.
        queryUseCase.state = when (listContext) {
            "SERIES_LIST_EXTRA_CONTEXT_DOWNLOADS" -> queryUseCase.state.copy(currentSortType = SeriesSource.DOWNLOADS)
            "SERIES_LIST_EXTRA_CONTEXT_PURCHASES" -> queryUseCase.state.copy(currentSortType = SeriesSource.PURCHASES)
            "SERIES_LIST_EXTRA_CONTEXT_FAVORITES" -> queryUseCase.state.copy(currentSortType = SeriesSource.FAVORITES)

            else -> queryUseCase.state.copy(currentSortType = SeriesSource.BROWSE)
        }


        when (listContext) {
            "SERIES_LIST_EXTRA_CONTEXT_FAVORITES" -> {
                // The stored favorites sort defaults to 0. It is written by the SortSelected event
                // under the same key, so the last choice is restored when the view model is next
                // created.
                val userFilterPref = AppUtils.getIntPref("SERIES_SORT_PREF_FAV", queryUseCase.context, 0)
                if(userFilterPref != queryUseCase.state.currentSortValue)
                   queryUseCase.state = queryUseCase.state.copy(currentSortValue = userFilterPref)
            }
        }

        queryUseCase.refresh()
           val geners = queryUseCase.genreFilters()
           // Only the genres of the filter controls are replaced; the type and the query text stay
           // as they were.
           filtersState.setValue((filtersState.value!! as SeriesFilterState).copy(genres = geners))

       val filterSort = queryUseCase.queryFlow


        // mapLatest cancels an unfinished mapping when a newer query state arrives, so only the
        // latest query produces rows. flowOn moves that work onto the IO dispatcher.
        val xz = filterSort.mapLatest(SeriesQueryMapper(null, this, 2)::invoke)
        seriesFlow = xz.flowOn(Dispatchers.IO)

        // The job runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { SeriesListJob(this@SeriesListViewModel, null, 7).invoke(this) }
    }

    /** The rows of the list, queried again whenever the query state is refreshed. */
    val series: LiveData<SeriesListResult> = seriesFlow.asLiveData()

    override fun onAuthStateChanged(auth: FirebaseAuth) {

        val updateUser = auth.currentUser
        val currentUser = signedInUser.value

        // An unchanged uid only logs and returns. Signing in, signing out and switching accounts
        // all publish the new user; for example, current uid A with update null sets null.
        if (updateUser != null && currentUser != null) {
            if (updateUser.uid == currentUser.uid) {
                Log.i(tag,"onAuthStateChanged: already signed in: ${updateUser.uid}")
                return
            }
        }
        if (updateUser == null && currentUser == null) {
            return
        }
        Log.i(tag,"onAuthStateChanged: signed in: ${updateUser?.uid}  signedOut: ${currentUser?.uid}")
        signedInUser.setValue(updateUser)
    }

    /**
     * Without this, the FirebaseAuth singleton would keep calling, and holding on to, the cleared
     * view model.
     */
    override fun onCleared() { FirebaseAuth.getInstance().removeAuthStateListener(this) }

    /** Applies the filter controls to the query when they differ from it. */
    fun updateFilters(filterType: FilterType, genres: List<String>) {
        val state = queryUseCase.state
        // The query is refreshed only when either the type or the genres differ. When both match,
        // nothing is queried again.
        if (state.filterType != filterType || state.genres != genres) {
            queryUseCase.state = state.copy(filterType = filterType)
            queryUseCase.refresh()
        }
    }

    /**
     * Queries the rows of one list (SeriesLiveListActivity): its source, a title or author to
     * search for (null or blank: all), the sort, and for favorites the favorite series' vanity
     * URLs. The admin list reads the browse source.
     */
    fun loadSeries(type: com.ixlator.android.vizmangalib.datastore.MangaDetailRequest.Type, searchText: String?, sort: Int,
                   seriesIds: Array<String>?, vanityurls: Array<String>?) {
        val source = when (type) {
            com.ixlator.android.vizmangalib.datastore.MangaDetailRequest.Type.FAVORITES -> SeriesSource.FAVORITES
            com.ixlator.android.vizmangalib.datastore.MangaDetailRequest.Type.DOWNLOADS -> SeriesSource.DOWNLOADS
            com.ixlator.android.vizmangalib.datastore.MangaDetailRequest.Type.PURCHASES -> SeriesSource.PURCHASES
            else -> SeriesSource.BROWSE
        }
        // A null or blank search becomes "%", and any other text is wrapped as "%text%", so
        // "naruto" becomes "%naruto%". Vanity URLs take precedence over series ids, and when both
        // are null the previous selection is kept.
        queryUseCase.state = queryUseCase.state.copy(currentSortType = source, currentSortValue = sort,
            query = if (searchText.isNullOrBlank()) "%" else "%$searchText%",
            selectedSeriesIds = (vanityurls ?: seriesIds)?.toList() ?: queryUseCase.state.selectedSeriesIds)
        queryUseCase.refresh()
    }

    /**
     * Any action that is not a SeriesListEvent makes the cast throw ClassCastException.
     */
    override fun onEvent(action: Any?) {
        (action as SeriesListEvent).let { it ->

        val ka = queryUseCase
        when (it){
            is SeriesIdsLoaded -> {
                val userPurchase = it.seriesIds
                if (userPurchase != null && listContext == "SERIES_LIST_EXTRA_CONTEXT_FAVORITES"){
                    if (userPurchase.isEmpty()){
                        uiState.setValue((uiState.value!! as SeriesListUiState).copy(showEmptyHint = false))
                    } else uiState.setValue((uiState.value!! as SeriesListUiState).copy(showEmptyHint = false))
                }
                // Null ids become an empty list, so a null load clears the selected series rather
                // than keeping the old ones.
                ka.state = ka.state.copy(selectedSeriesIds = (userPurchase ?: arrayOf()).toList())
                ka.refresh()
            }

            is NoActionEvent -> {
            }
            is FilterTypeSelected -> {
                ka.state = ka.state.copy(filterType = it.filterType)
                ka.refresh()
                // The query is refreshed first, and the filter controls then mirror the new type.
                filters.setValue(filters.value!!.copy(filterType = it.filterType))
            }

            is SortSelected -> {
                val d = it.sortValue
                sortSelection.setValue(d)
                // The choice is saved under the favorites key whatever the list context is.
                AppUtils.putIntPref("SERIES_SORT_PREF_FAV", ka.context, d)
                ka.state = ka.state.copy(currentSortValue = d)


                ka.refresh()
            }
            is SearchChanged -> {
                val query = it.query


                // The search text is wrapped the same way as in loadSeries, while the filter
                // controls below keep the raw text.
                ka.state = if (query.isBlank()) ka.state.copy(query = "%") else ka.state.copy(query = "%${query}%")

                ka.refresh()

                val value  = filters.value!! as SeriesFilterState
                filters.setValue(value.copy(query = it.query))
            }
            is GenreToggled -> {
                val userSelect = it.genre


                val currentFilters = ka.genres
                // Genres are matched by label, ignoring case. The [0] lookup throws if no genre
                // has that label.
                val uiAsListSnapshot = currentFilters.filter { item -> item.label.lowercase(Locale.ROOT) == userSelect.lowercase(
                        Locale.ROOT
                    )
                }[0].selected
                // Toggling a genre that is already selected falls back to the all-genres entry
                // alone. Otherwise every genre is cleared and the matching one flipped, so it ends
                // up the only one selected; for example, tapping an unselected "Action" leaves
                // only Action selected. The map calls are used only to set selected on the items
                // in place.
                if (uiAsListSnapshot) {
                    ka.genres.map {item -> item.selected = item.label.lowercase(Locale.ROOT) == "all genres" }
                    ka.refresh()
               } else {
                   ka.genres.map {item -> item.selected = false }
                   currentFilters .filter { item -> item.label.lowercase(Locale.ROOT) == userSelect.lowercase(
                      Locale.ROOT
                  )
                   }.map {item -> item.selected = !item.selected }
                   ka.refresh()
                }

                val value  = filters.value!! as SeriesFilterState
                // toList gives the filter controls a new list, but its items are the same objects
                // that the use case mutates.
                filters.setValue(value.copy(genres = ka.genres.toList()))

            }

        }

        }
    }

}
