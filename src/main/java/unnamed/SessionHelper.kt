package unnamed

/**
 * Base of the logged-in screen's view model (LoggedInViewModel): its calls go through AuthApi, and
 * a failed call is logged and shown in state (the screen's uiState) as a failure (NetworkFailure,
 * TimeoutFailure or the unknown failure), by CoroutineTask kind 4.
 */
open class SessionHelper(
    @JvmField val authApi: AuthApi,
    @JvmField val logger: EventLogger,
) : RegisterStateHolder() {
    /**
     * uiState is read once at construction, so state keeps the object of that moment.
     */
    @JvmField
    val state = uiState
}
