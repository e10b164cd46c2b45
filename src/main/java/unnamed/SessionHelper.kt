package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The account session screen's view model: its calls go through AuthApi, and a failed call is
 * logged and shown as a failure state (NetworkFailure, TimeoutFailure or the unknown failure).
 */
class SessionHelper(
    @JvmField val authApi: AuthApi,
    @JvmField val logger: EventLogger,
) : ViewModel() {
    @JvmField
    val state = MutableLiveData<Any?>()
}
