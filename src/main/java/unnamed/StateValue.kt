package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * Observable state of a view model: LiveData that its owner sets and the screen watches.
 */
open class StateValue<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(initial: T) : super(initial)

    /**
     * Null before the first set when built without an initial value.
     */
    fun getCurrent(): T? = value

    fun setCurrent(current: T) {
        // LiveData's value setter must run on the main thread.
        value = current
    }

    /**
     * Calls block with every value while owner is at least started.
     */
    fun watch(owner: LifecycleOwner, block: (T) -> Unit) {
        // The observation ends by itself when owner is destroyed.
        observe(owner) { block(it) }
    }
}
