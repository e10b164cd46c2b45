package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** The view models' coroutine launcher (kotlinx.coroutines' launch). */
object CoroutineUtils {
    /**
     * With the default empty context, the job takes the scope's dispatcher and job, so cancelling
     * the scope cancels it.
     */
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.launch(context, block = block)

    /** The flow's values as a LiveData, collected in context while observed. */
    fun toLiveData(flow: Flow<Any?>, context: CoroutineContext): LiveData<Any?> = flow.asLiveData(context)
}

/** The coroutine scope of a view model, cancelled when it is cleared. */
object ViewModelScopes {
    /**
     * The same scope on every call for one view model. Once the view model is cleared, jobs
     * launched in it are cancelled at once.
     */
    fun of(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}

/** The main-thread dispatcher. */
object MainDispatcherHolder {
    /**
     * Read through the getter on every access rather than stored.
     */
    val dispatcher: CoroutineDispatcher
        get() = Dispatchers.Main
}

/** String checks, under the name the view models use. */
typealias TextChecks = StringUtils

/** The Android resources a view model reads, under the name the view models use. */
typealias AndroidResourceProvider = ResourceProvider
