package unnamed

import android.provider.Settings
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/*
 * The account calls of the login screen: log in, reset a password and check the stored session
 * with the server. The requests run on the IO dispatcher; the results come back to the caller.
 */

/** The four login fields the server answers a login with; uid is the user id. */
data class LoginResult(val uid: String, val login: String, val trustToken: String, val accessToken: String)

/**
 * Logs in with the login name (or email) and password. A confirmed login is stored and returned;
 * a refusal or a failed request returns null.
 */
suspend fun AuthApi.loginWithEmail(email: String, password: String): LoginResult? {
    val json = withContext(Dispatchers.IO) {
        val params = arrayListOf(
            RequestParam("login", email),
            RequestParam("pass", password),
            RequestParam("instance_id", Settings.Secure.getString(context.contentResolver, "android_id"))
        )
        try {
            httpClient.request("POST", "https://api.reader.example/manga/try_manga_login", params)
        } catch (e: ApiException) {
            null
        } catch (e: InvalidRequestException) {
            null
        }
    } ?: return null
    if (json.optInt("ok") != 1) {
        return null
    }
    val result = LoginResult(
        json.optString("user_id"),
        json.optString("login"),
        json.optString("trust_user_jwt"),
        json.optString("firebase_auth_jwt")
    )
    PrefsUtils.saveLogin(context, result.uid, result.login, result.trustToken, result.accessToken)
    return result
}

/** Asks the server to mail a reset link; onStatus gets the HTTP status (200 sent, 500 failed). */
suspend fun AuthApi.forgotPassword(email: String, onStatus: (Int) -> Unit) {
    val status = withContext(Dispatchers.IO) {
        try {
            httpClient.request("POST", "https://api.reader.example/manga/forgot_password", arrayListOf(RequestParam("email", email)))
            HttpURLConnection.HTTP_OK
        } catch (e: ApiException) {
            e.statusCode
        } catch (e: InvalidRequestException) {
            HttpURLConnection.HTTP_BAD_REQUEST
        }
    }
    onStatus(status)
}

/**
 * Checks the stored session with the server (test_auth). A confirmed session stores the fresh
 * login fields and calls onValid; a session the server no longer knows (login_required, or a
 * 401) calls onExpired. A failed request leaves the session as it is.
 */
suspend fun AuthApi.refreshSession(onExpired: () -> Unit, onValid: () -> Unit) {
    val answer: JSONObject? = withContext(Dispatchers.IO) {
        val params = PrefsUtils.getRequestParams(context, true)
        params.add(RequestParam("get_jwt", "1"))
        try {
            httpClient.request("POST", "https://api.reader.example/manga/test_auth", params)
        } catch (e: ApiException) {
            if (e.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) JSONObject().put("login_required", 1) else null
        } catch (e: InvalidRequestException) {
            null
        }
    }
    if (answer == null) {
        return
    }
    if (answer.optInt("ok") == 1) {
        PrefsUtils.saveLogin(
            context,
            answer.optString("user_id"),
            answer.optString("login"),
            answer.optString("trust_user_jwt"),
            answer.optString("firebase_auth_jwt")
        )
        onValid()
    } else if (answer.optInt("login_required") == 1) {
        onExpired()
    }
}
