package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A view model that holds the series filter sheet's state. */
abstract class BaseFilterModel : ViewModel() {
    @JvmField
    val state = MutableLiveData<FilterState>()
}
