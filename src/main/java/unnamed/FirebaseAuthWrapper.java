package unnamed;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Signs the app in to Firebase for a user the manga server logged in, with the custom token the
 * server answered with.
 */
public final class FirebaseAuthWrapper {
    public final Context context;

    public FirebaseAuthWrapper(Context context) {
        this.context = context;
    }

    public final void login(String login, String userId, String firebaseToken) {
        // A null or empty token leaves the Firebase sign-in state as it is.
        if (firebaseToken != null && firebaseToken.length() != 0) {
            // Sign-in runs asynchronously; its result is not awaited here.
            FirebaseAuth.getInstance().signInWithCustomToken(firebaseToken);
        }
    }
}
