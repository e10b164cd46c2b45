package unnamed

import android.widget.TextView

/** BetterLinkMovementMethod as the register screen attaches it to one text view. */
object LinkMovementHelper {
    /**
     * Each call binds the view again and returns the instance bind hands back; set
     * linkClickListener on that instance.
     */
    @JvmStatic
    fun attach(view: TextView): BetterLinkMovementMethod = BetterLinkMovementMethod.bind(view)

    /** attach, as the register activity calls it. */
    @JvmStatic
    fun linkify(view: TextView): BetterLinkMovementMethod = attach(view)
}

/** What a tapped link's URL goes to first. */
var BetterLinkMovementMethod.linkClickListener: ComponentFactory2?
    get() = listener
    set(value) {
        // Writes straight to listener, which the getter reads, so both always see one value.
        listener = value
    }

/** The link listener of a screen, as the register screen names it: its target and kind. */
typealias LinkClickHandler = ComponentFactory2

/** LinkMovementHelper under the name the register activity gives it. */
typealias LinkTextHelper = LinkMovementHelper
