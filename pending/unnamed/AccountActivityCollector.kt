package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ixlator.android.vizmangalib.account.view.activity.BaseAccountActivity
import kotlinx.coroutines.flow.collectLatest

abstract class AccountActivityCollector(
  val activity: BaseAccountActivity
) {

  abstract suspend fun collect()

  class Subscription(activity: BaseAccountActivity) : AccountActivityCollector(activity) {

    override suspend fun collect() {
      // Collection runs only while the activity is at least STARTED, restarting after each return
      // to that state.
      activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.subscriptionViewModel.events
          .collectLatest {
            activity.handleSubscriptionEvents(it)
          }
      }
    }
  }

  class Account(activity: BaseAccountActivity) : AccountActivityCollector(activity) {

    override suspend fun collect() {
      activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Same pattern as the subscription collector, but the view model is reached through a lazy
        // value.
        activity.accountViewModel.value.events
          .collectLatest {
            activity.handleAccountEvents(it)
          }
      }
    }
  }
}
