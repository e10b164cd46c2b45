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
    @JvmField
    val repository = ContinueReadingRepository(application)

    /** Deletions run here, so they stop when the screen is gone for good. */
    val scope: CoroutineScope
        get() = viewModelScope

    val continueReadingSeries: LiveData<List<SeriesEntity>> = repository.series

    /** Has no value until edit mode starts, so the action mode is not opened on first show. */
    val selectedSeries = MutableLiveData<MutableSet<String>>()
}
