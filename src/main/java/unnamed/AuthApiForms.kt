package unnamed

import com.viz.wsj.android.R
import java.net.HttpURLConnection
import kotlinx.coroutines.Deferred
import org.json.JSONObject

/*
 * The forms in which LoginViewModel calls AuthApi. Each hands on to AuthApi's own requests
 * (login, forgotPassword) and its store (signIn). The stored session is checked with the server
 * by AuthTestTask, which BaseAppActivity starts; the session forms read what it left stored.
 */

/** Logs in through AuthApi.login; a confirmed login is stored and answered, anything else null. */
suspend fun AuthApi.loginWithEmail(email: String, password: String): LoginAction? {
    // Only these two failures turn into null; any other exception from the request reaches the
    // caller.
    val answer = try {
        (login(email, password) as Deferred<*>).await() as JSONObject
    } catch (e: ApiException) {
        return null
    } catch (e: InvalidRequestException) {
        return null
    }
    // The server confirms with ok equal to 1. A missing ok reads as 0 and counts as a failure.
    if (answer.optInt("ok") != 1) {
        return null
    }
    // optString gives an empty string, not null, for any field the answer lacks.
    val login = LoginAction(
        answer.optString("user_id"),
        answer.optString("login"),
        answer.optString("trust_user_jwt"),
        answer.optString("firebase_auth_jwt")
    )
    // The login is stored before returning, so the session forms below read this login.
    PrefsUtils.saveLogin(context, login.userId, login.login, login.trustUserJwt, login.firebaseAuthJwt)
    return login
}

/** Asks for a reset link through AuthApi.forgotPassword; onStatus gets the HTTP status. */
suspend fun AuthApi.forgotPassword(email: String, onStatus: (Int) -> Unit) {
    val status = try {
        (forgotPassword(email) as Deferred<*>).await()
        // This is reached only when await returns normally, so a success always reports 200.
        HttpURLConnection.HTTP_OK
    } catch (e: ApiException) {
        e.statusCode
    } catch (e: InvalidRequestException) {
        // An invalid request has no status of its own and is reported as 503.
        HttpURLConnection.HTTP_UNAVAILABLE
    }
    onStatus(status)
}

/** The stored session as the server's check left it: onExpired when it was dropped, else onValid. */
fun AuthApi.refreshSession(onExpired: () -> Unit, onValid: () -> Unit) {
    // This only reads what is stored; no request is made here.
    if (PrefsUtils.getLoginUser(context) == null) onExpired() else onValid()
}

/** The stored login, to log in with again, or null when none is stored. */
fun AuthApi.loginWithEmailWithResponse(): LoginAction? {
    val user = PrefsUtils.getLoginUser(context) ?: return null
    return LoginAction(
        user.id,
        user.login,
        PrefsUtils.getToken(context),
        PrefsUtils.getStringAuthPreference(context, "firebase_auth_jwt", null)
    )
}

/** The stored login, to sign in to Firebase with again (see loginWithEmailWithResponse). */
fun AuthApi.socialLogin(): LoginAction? = loginWithEmailWithResponse()

/** Logs in with the login through signIn; onErrors gets the reasons it can't (none when it can). */
fun AuthApi.loginIntercept(login: LoginAction?, onErrors: (List<LoginErrorEvent>) -> Unit) {
    if (login == null) {
        onErrors(listOf(LoginErrorEvent(context.getString(R.string.login_failed))))
        return
    }
    // onErrors gets an empty list as soon as signIn returns, whatever signIn reports afterwards.
    signIn(login, DatabaseTask { it })
    onErrors(emptyList())
}
