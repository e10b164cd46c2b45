package unnamed

import android.widget.TextView

/**
 * Makes a text view act as a link: a tap runs listener.
 */
class TextWatcherHelper private constructor() {
    var listener: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun attach(view: TextView): TextWatcherHelper {
            val helper = TextWatcherHelper()
            // The listener is read at each tap, so it can be set after attach; while it is null,
            // taps do nothing.
            view.setOnClickListener { helper.listener?.invoke() }
            return helper
        }
    }
}
