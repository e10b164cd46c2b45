package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ixlator.android.vizmangalib.account.view.activity.BaseAccountActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Collectors of the account screen's view-model events, each running only while the activity is
 * at least STARTED. (The screen's broadcast receiver is AccountActivityCollector.java.)
 */
abstract class AccountEventCollector(
  val activity: BaseAccountActivity
) {

  abstract suspend fun collect()

  class Subscription(activity: BaseAccountActivity) : AccountEventCollector(activity) {

    override suspend fun collect() {
      // Collection runs only while the activity is at least STARTED, restarting after each return
      // to that state.
      activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.subscriptionViewModel.uiEvent
          .collectLatest {
            ActionDispatcher(activity, 1).invoke(it)
          }
      }
    }
  }

  class Account(activity: BaseAccountActivity) : AccountEventCollector(activity) {

    override suspend fun collect() {
      activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Same pattern as the subscription collector, for the account view model.
        activity.accountViewModel.uiEvent
          .collectLatest {
            // A finished registration leaves the user logged in.
            if (it is SignupFinishedEvent) activity.navigateToLoggedIn()
          }
      }
    }
  }
}
