package unnamed

/*
 * What the log-in screen sends to its view model (LoginEvent) and what the view model answers
 * (AuthEvent), and the state it shows.
 */

interface LoginEvent {
    /*
     * What the log-in view model's dispatch functions (SuspendDispatchCoroutine) hand the screens:
     * a refresh, a log-out and a sync. Nothing calls those functions; the screens let them pass.
     */
    object RefreshEvent : AuthEvent

    /**
     * Declared inside LoginEvent but these are AuthEvents, not LoginEvents.
     */
    object LogoutEvent : AuthEvent

    object SyncEvent : AuthEvent
}

/**
 * Carries the email and password as entered; nothing here trims or checks them.
 */
data class LoginSubmit(val email: String, val password: String) : LoginEvent

object LogoutRequest : LoginEvent

object SessionExpired : LoginEvent

data class ForgotPassword(val email: String) : LoginEvent

/**
 * Also sent by AccountActivityCollector when subscription info changes.
 */
object SessionCheck : LoginEvent

object EmailLogin : LoginEvent

object SocialLogin : LoginEvent

object Resume : LoginEvent

/** The log-in screen's create-account link was tapped. */
object OpenRegisterEvent : LoginEvent

/**
 * What the view model answers with; the screens react to these, not to LoginEvents.
 */
interface AuthEvent

object CloseEvent : AuthEvent

/**
 * JvmField, so Java code reads message as a field.
 */
data class LoginSuccessEvent(@JvmField val message: String) : AuthEvent

data class LoginErrorEvent(@JvmField val message: String) : AuthEvent

object ResetSentEvent : AuthEvent

/**
 * buttonText is an Int, unlike title and message.
 */
data class ShowDialog(val title: String, val message: String, val buttonText: Int) : AuthEvent

/** Asks the logged-in screen's view model to delete the account (the confirmed delete button). */
object LoggedInEvent

/** Whether a user is logged in. */
enum class LoginState {
    /**
     * Declaration order sets the ordinals: Login 0, Logout 1.
     */
    Login,
    Logout
}

/** What the log-in screen shows: a logged-in user, the progress dialog, an error. */
data class LoginUiState @JvmOverloads constructor(
    @JvmField val loggedIn: Boolean = false,
    @JvmField val hideProgressDialog: Boolean = true,
    @JvmField val errorMessage: String? = null
) {
    /** loggedIn, as the older account screen (BaseLoginActivity) reads it. */
    val isLoggedIn: Boolean
        get() = loggedIn
}
