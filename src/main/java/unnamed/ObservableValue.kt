package unnamed

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * A live value that also answers its current value; update() may be called from any thread.
 */
class ObservableValue() : MutableLiveData<Any?>() {

    /** A live value that starts out holding initial. */
    constructor(initial: Any?) : this() {
        value = initial
    }

    fun current(): Any? = value

    fun update(newValue: Any?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            value = newValue
        } else {
            // postValue delivers later on the main thread; if several posts come first, only the
            // last value arrives.
            postValue(newValue)
        }
    }
}
