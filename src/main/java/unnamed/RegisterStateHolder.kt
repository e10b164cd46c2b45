package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext

/**
 * Base of the view models of the account and membership screens. uiState holds what the screen
 * shows; every value set on events is also handed once to the collector of uiEvent. onEvent takes
 * the screen's input.
 */
open class RegisterStateHolder : ViewModel() {

    @JvmField
    val uiState = MutableLiveData<Any?>()

    /**
     * Unlimited, so trySend never drops an event for want of room. Events wait here until uiEvent
     * is collected.
     */
    private val eventChannel = Channel<Any>(Channel.UNLIMITED)

    @JvmField
    val events: MutableLiveData<Any?> = object : MutableLiveData<Any?>() {
        override fun setValue(value: Any?) {
            super.setValue(value)
            // A null clears the LiveData but is never queued, since the channel holds only
            // non-null values.
            if (value != null) {
                eventChannel.trySend(value)
            }
        }
    }

    /** One-time events, each delivered to one collector. */
    val uiEvent: Flow<Any> = eventChannel.receiveAsFlow()

    /** Set when the account screens were opened from the membership settings. */
    var isFromSubSetting = false

    /**
     * Does nothing here; subclasses handle the input.
     */
    open fun onEvent(value: Any?) {
    }

    /** Hands the screen's input to onEvent. */
    fun dispatch(value: Any?) {
        onEvent(value)
    }

    /** Hands the screen's input to onEvent (the name the link handling calls). */
    fun onAction(value: Any?) {
        onEvent(value)
    }
}

/** Hands a view model's event on from a coroutine, as a flow's emit does: set on the main thread. */
suspend fun MutableLiveData<Any?>.emit(value: Any?) {
    // LiveData's value may only be set on the main thread. Immediate skips the extra dispatch when
    // the caller is already there.
    withContext(Dispatchers.Main.immediate) {
        this@emit.value = value
    }
}
