package unnamed

import com.google.firebase.auth.FirebaseAuth
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/*
 * The log-in calls that start from the stored session: logging in again with it (the server's
 * test_auth with get_jwt), logging in to Firebase with its stored token, and reading the answers.
 */

/** One reason a log-in failed, as the screen shows it. */
data class LoginError(val message: String?)

/**
 * Logs in again with the stored session; answers the server's reply (ok and the four login
 * fields, or login_required), or null when the request failed.
 */
suspend fun AuthApi.loginWithEmailWithResponse(): JSONObject? = withContext(Dispatchers.IO) {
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

/**
 * Logs in to Firebase with the stored Firebase token; answers the stored login as a reply with
 * ok 1, or a reply without ok when no token is stored.
 */
suspend fun AuthApi.socialLogin(): JSONObject? = withContext(Dispatchers.IO) {
    val token = PrefsUtils.getStringAuthPreference(context, "firebase_auth_jwt", null)
    val answer = JSONObject()
    if (!token.isNullOrEmpty()) {
        FirebaseAuth.getInstance().signInWithCustomToken(token)
        answer.put("ok", 1)
        answer.put("user_id", PrefsUtils.getStringAuthPreference(context, "user_id", ""))
        answer.put("login", PrefsUtils.getStringAuthPreference(context, "login", ""))
        answer.put("trust_user_jwt", PrefsUtils.getStringAuthPreference(context, "trust_user_jwt", ""))
        answer.put("firebase_auth_jwt", token)
    }
    answer
}

/**
 * Reads a log-in reply: a confirmed login is stored; otherwise onErrors gets the reasons (none
 * when the reply is fine).
 */
fun AuthApi.loginIntercept(response: JSONObject?, onErrors: (List<LoginError>) -> Unit) {
    if (response == null) {
        onErrors(listOf(LoginError(context.getString(com.viz.wsj.android.R.string.login_failed))))
        return
    }
    if (response.optInt("ok") == 1) {
        PrefsUtils.saveLogin(
            context,
            response.optString("user_id"),
            response.optString("login"),
            response.optString("trust_user_jwt"),
            response.optString("firebase_auth_jwt")
        )
        onErrors(emptyList())
        return
    }
    val reason = if (response.has("error")) response.optString("error") else context.getString(com.viz.wsj.android.R.string.login_failed)
    onErrors(listOf(LoginError(reason)))
}
