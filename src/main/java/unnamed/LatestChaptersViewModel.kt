package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixlator.android.vizmangalib.datastore.LocalDatabase
import com.ixlator.android.vizmangalib.serieslist.viewmodel.SeriesListViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The latest chapters screen: the series with chapters (not the linked ones), the newest chapter
 * first, loaded from the local store on each load request by SeriesQuery kind 6.
 */
class LatestChaptersViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Starts as LOADING with no items until the first load posts a result.
     */
    private val _viewState = MutableLiveData(SeriesListViewState(emptyList(), SeriesStatus.LOADING))
    val viewState: LiveData<SeriesListViewState> = _viewState

    @Suppress("UNCHECKED_CAST")
    fun load(event: LatestChapterEvent) {
        // The database read runs off the main thread; postValue hands the result back to observers
        // on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val rows = DbUtil.execute(
                LocalDatabase.getInstance(getApplication()), true, false, SeriesQuery(6)
            ) as List<SeriesEntity>
            // One timestamp for every row, so all items are measured against the same moment.
            val now = System.currentTimeMillis()
            val items = rows.map { SeriesListItem(it, now) }
            _viewState.postValue(SeriesListViewState(items, if (items.isEmpty()) SeriesStatus.NO_CONTENT else SeriesStatus.CONTENT))
        }
    }
}
