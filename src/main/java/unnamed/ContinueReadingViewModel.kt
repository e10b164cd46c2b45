package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * State of the continue reading screen: the series being read, the vanity URLs selected in edit
 * mode, and the repository that deletes and reorders them.
 */
class ContinueReadingViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Built from the application, so it holds no activity. This repository, the DAO and the series
     * below each construct their own MangaRepository and share no instance.
     */
    @JvmField
    val repository = ContinueReadingRepository(application)

    /** Deletions run here, so they stop when the screen is gone for good. */
    val scope: CoroutineScope
        get() = viewModelScope

    /** The series table, where a reordered list keeps its new order. */
    @JvmField
    val seriesDao: SeriesDao = MangaRepository(application).seriesDao

    /** The series read last come first (SeriesQuery 0, through the repository's continue reading flow). */
    @Suppress("UNCHECKED_CAST")
    val continueReadingSeries: LiveData<List<SeriesEntity>> =
        MangaRepository(application).observeSeries(true) as LiveData<List<SeriesEntity>>

    /** Has no value until edit mode starts, so the action mode is not opened on first show. */
    val selectedSeries = MutableLiveData<MutableSet<String>>()
}
