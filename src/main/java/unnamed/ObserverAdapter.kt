package unnamed

import androidx.lifecycle.Observer

/**
 * A LiveData observer that hands each value to a function; kind only tells the call sites apart.
 */
class ObserverAdapter(private val function: Function1<Any?, Any?>, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Every value, null included, goes to the function, and its result is dropped.
        function.invoke(value)
    }
}
