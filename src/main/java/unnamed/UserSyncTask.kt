package unnamed

import android.app.Activity
import android.os.AsyncTask
import android.util.Log
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth

/**
 * Signs the trusted server user into Firebase in the background, with the Firebase token the
 * server gave at log-in (firebase_auth_jwt). Runs only for an enrolled (logged-in) user with a
 * stored token; a rejected token is logged and the user stays signed out of Firebase.
 */
class UserSyncTask : AsyncTask<Void, Void, Boolean>() {
    var isEnrolled = false
    var activity: Activity? = null

    @Deprecated("AsyncTask")
    override fun doInBackground(vararg params: Void?): Boolean {
        val context = activity?.applicationContext ?: return false
        if (!isEnrolled) {
            return false
        }
        val token = PrefsUtils.getStringAuthPreference(context, "firebase_auth_jwt", null) ?: return false
        return try {
            Tasks.await(FirebaseAuth.getInstance().signInWithCustomToken(token))
            true
        } catch (e: Exception) {
            Log.w(PrefsUtils.TAG, "Firebase sign-in with the stored token failed", e)
            false
        }
    }
}
