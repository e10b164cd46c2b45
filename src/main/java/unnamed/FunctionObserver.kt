package unnamed

import androidx.lifecycle.Observer

/**
 * Observer that hands each value to a function.
 */
class FunctionObserver(
    private val function: (Any?) -> Any?,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // The function's return value is dropped; only its side effects count.
        function(value)
    }
}
