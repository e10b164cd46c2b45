/*
 * Drives the login screen from the events it receives: onEvent sends each event type to
 * email/password, social or stored-credential login, logout, password reset or session checks, and
 * reports outcomes by setting uiState and events. Whether PrefsUtils holds a stored session
 * decides the starting loginState and uiState. When a session exists, refreshSession asks useCase
 * to refresh it inside viewModelScope. The sessionChecked flag set by that refresh keeps
 * SessionCheck from refreshing again, while init and Resume refresh without reading it. Logout
 * registers authListener with FirebaseAuth, and onCleared removes it.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.ixlator.android.vizmangalib.account.login.viewmodel.LoginAction as LoginScreenAction
import com.ixlator.android.vizmangalib.account.login.viewmodel.LoginEvent as LoginScreenEvent
import com.google.firebase.auth.FirebaseAuth
import com.viz.wsj.android.R
import kotlinx.coroutines.launch

/*
 * Handles login, logout and session events of the login screen.
 */
class LoginViewModel(
    val useCase: AuthApi,
    private val errorReporter: EventLogger,
    private val androidResources: PackageInfoProvider,
    private val auth: AuthManager,
    private val firebaseAuthWrapper: FirebaseAuthWrapper
) : RegisterStateHolder() {

    /**
     * Set from the stored session at start and on SessionCheck, and also by logout and by the
     * LoginComplete and LogoutComplete actions.
     */
    var loginState: LoginState
    /**
     * Firebase uid taken at logout; it is null when Firebase has no current user.
     */
    var userId: String? = null
    /**
     * Set only by the second refresh callback and read only by SessionCheck, to skip a repeat
     * refresh.
     */
    var sessionChecked = false
    /**
     * Added to FirebaseAuth at logout and removed in onCleared.
     */
    val authListener = AuthStateListener(this)

    /** uiState as the older account screen (BaseLoginActivity) reads it. */
    @Suppress("UNCHECKED_CAST")
    val state: LiveData<LoginUiState>
        get() = uiState as LiveData<LoginUiState>

    init {
        // Any non-null value loaded from PrefsUtils counts as a session; the same flag builds the
        // first uiState and picks loginState.
        val hasSession = PrefsUtils.loadSession(useCase.context) != null
        uiState.value = LoginUiState(hasSession)
        loginState = if (hasSession) LoginState.Login else LoginState.Logout
        if (hasSession) {
            refreshSession()
        }
    }

    override fun onEvent(value: Any?) {
        // Back out of the account screens closes them.
        if (value is AccountBackAction) {
            events.value = CloseEvent
            return
        }
        // Any other event that is not a LoginEvent fails this cast with a ClassCastException.
        value as LoginEvent
        when (value) {
            is LoginSubmit -> {
                val email = value.email
                val password = value.password
                if (email.isEmpty() || password.isEmpty()) {
                    // If either field is empty, the input-error message is sent and no request is
                    // made.
                    events.value = LoginSuccessEvent(androidResources.getString(R.string.login_input_err))
                } else {
                    // Runs in viewModelScope, so the request is cancelled if the view model is
                    // cleared before it returns.
                    viewModelScope.launch {
                            val loginResponse = useCase.loginWithEmail(email = email, password = password)
                            // A refused or failed login is reported through the same event
                            // type, so the screen's progress dialog ends either way.
                            if (loginResponse != null) {
                                // On a response, Firebase gets the returned uid and token first;
                                // then the success message, a uiState built with true, and
                                // SignedIn are set in that order.
                                firebaseAuthWrapper.login(email, loginResponse.uid, loginResponse.accessToken)
                                events.value = LoginSuccessEvent(androidResources.getString(R.string.login_success))
                                uiState.value = LoginUiState(true)
                                events.value = LoginScreenEvent.SignedIn
                            } else {
                                events.value = LoginSuccessEvent(androidResources.getString(R.string.login_failed))
                            }
                    }
                }
            }
            is LogoutRequest -> {
                // The uid is read before the stored session is cleared; SignedOut is sent before
                // CloseEvent.
                userId = FirebaseAuth.getInstance().currentUser?.uid
                loginState = LoginState.Logout
                FirebaseAuth.getInstance().addAuthStateListener(authListener)
                events.value = LoginScreenEvent.SignedOut
                PrefsUtils.clearSession(useCase.context)
                events.value = CloseEvent
            }
            is SessionExpired -> {
                // Shows the no-session state and replaces the auth user with a new User; the
                // session stored in PrefsUtils is left in place.
                uiState.value = LoginUiState(false)
                auth.user = User()
            }
            is ForgotPassword -> {
                val email = value.email
                viewModelScope.launch {
                        // Only statuses OK and INTERNAL_SERVER_ERROR show a dialog; any other
                        // status ends with no message.
                        useCase.forgotPassword(email, {
                            when (it) {
                                HttpStatus.OK -> events.value = ShowDialog(
                                            "Password Reset",
                                            "Reset email has been sent by link included.",
                                            R.string.alert_ok
                                        )
                                HttpStatus.INTERNAL_SERVER_ERROR -> events.value = ShowDialog(
                                            "Password Reset",
                                            "For an unknown reason the password reset link failed to send to the registered email address.\n",
                                            R.string.alert_ok
                                        )
                                else -> {}
                            }
                        })
                }
            }
            is SessionCheck -> {
                // Unlike init and Resume, a refresh runs here only while sessionChecked is false.
                // loginState is set right after the launch, without waiting for the refresh.
                val hasSession = PrefsUtils.loadSession(useCase.context) != null
                uiState.value = LoginUiState(hasSession)
                if (hasSession && !sessionChecked) {
                    refreshSession()
                }
                loginState = if (hasSession) LoginState.Login else LoginState.Logout
            }
            is EmailLogin -> {
                viewModelScope.launch {
                        // The progress dialog shows while the request runs; the state built with
                        // true replaces it once the response is in.
                        uiState.value = LoginUiState(hideProgressDialog = false)
                        val loginResponse = useCase.loginWithEmailWithResponse()
                        uiState.value = LoginUiState(true)
                        // Only the first error's message is shown, and an empty list leaves the
                        // state as it is.
                        useCase.loginIntercept(loginResponse) {
                            if (it.isNotEmpty()) {
                                uiState.value =
                                    LoginUiState(true, errorMessage = it[0].message)
                            }
                        }
                }
            }
            is SocialLogin -> {
                viewModelScope.launch {
                        uiState.value = LoginUiState(hideProgressDialog = false)
                        // Same flow as EmailLogin, with useCase.socialLogin as the request.
                        val loginResponse = useCase.socialLogin()
                        uiState.value = LoginUiState(true)
                        useCase.loginIntercept(loginResponse) {
                            if (it.isNotEmpty()) {
                                uiState.value =
                                    LoginUiState(true, errorMessage = it[0].message!!)
                            }
                        }
                }
            }
            // The older account screen tells of Firebase's answer to a log-in or log-out.
            LoginScreenAction.LoginComplete -> loginState = LoginState.Login
            LoginScreenAction.LogoutComplete -> loginState = LoginState.Logout
            is Resume -> {
                // Each resume with a stored session starts a new refresh, whatever sessionChecked
                // holds.
                if (PrefsUtils.loadSession(useCase.context) != null) {
                    refreshSession()
                }
            }
        }
    }

    /**
     * Each call launches a new request with two callbacks: the first clears the stored session and
     * closes the screen, and the second marks the session checked.
     */
    fun refreshSession() {
        viewModelScope.launch {
                useCase.refreshSession(
                    {
                        PrefsUtils.clearSession(useCase.context)
                        events.value = CloseEvent
                    },
                    {
                        sessionChecked = true
                    }
                )
        }
    }

    override fun onCleared() {
        // Takes off the listener added at logout.
        FirebaseAuth.getInstance().removeAuthStateListener(authListener)
    }
}
