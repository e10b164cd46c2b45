package unnamed

import androidx.lifecycle.asLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.mapLatest

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class SeriesLookupViewModel @Inject constructor(repository: MangaRepository, useCase: MangaSyncState) :
     RegisterStateHolder() {
     val useCase = useCase
    init {
        // mapLatest cancels work for an older value when a newer one arrives; this mapping passes
        // each value through unchanged.
        var flow = useCase.sentinelId.mapLatest { info -> info }

        // live data over the flow on the main dispatcher; the result is not kept
        flow.asLiveData(Dispatchers.Main)
    }
}
