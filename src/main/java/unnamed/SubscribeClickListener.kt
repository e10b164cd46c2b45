package unnamed

import android.view.View
import com.ixlator.android.vizmangalib.subscribe.view.VMSubscriptionActivity
import com.ixlator.android.vizmangalib.subscribe.view.fragment.VMSubscriptionFragment

/**
 * Click action of a membership page's subscribe button, by kind. On VMSubscriptionFragment 0 is
 * the offer with nobody signed in, which sends the user to sign in first, and 1 (the offer to a
 * signed-in user) and 2 (the renewal) start the subscribe flow; 5 is VMSubscriptionActivity's
 * button, whose view model decides what subscribing takes.
 */
class SubscribeClickListener(val flag: Int, val act: VMSubscriptionActivity?) : View.OnClickListener {
    var fragment: VMSubscriptionFragment? = null

    /**
     * This constructor leaves act null, so only kinds 0, 1 and 2 work through it.
     */
    constructor(fragment: VMSubscriptionFragment, kind: Int) : this(kind, null) {
        this.fragment = fragment
    }

    override fun onClick(view: View?) {
        // Kinds 0 to 2 need fragment; every other kind needs act, and a missing one throws
        // NullPointerException at the !!.
        when (flag) {
            0 -> fragment!!.viewModel.onEvent(AccountClickEvent)
            1, 2 -> fragment!!.viewModel.onEvent(SubscribeClickEvent)
            else -> act!!.subscribeViewModel.onAction(SubscribeAction.Subscribe)
        }
    }
}

/** The renew button: lapsed and new members subscribe the same way. */
typealias ReactivateClickListener = SubscribeClickListener

/**
 * Observes VMSubscriptionFragment's states for the renderer: kind 0 renders the membership
 * (SubscriptionUiState), the others show the offer carousel (OfferResponse); see
 * SubscriptionScreenUpdater.
 */
class SubscriptionStateHandler(fragment: VMSubscriptionFragment, kind: Int) : (Any?) -> Unit {
    private val updater = SubscriptionScreenUpdater(fragment, kind)

    override fun invoke(state: Any?) {
        // Every state, null included, goes on to the updater.
        updater.invoke(state)
    }
}
