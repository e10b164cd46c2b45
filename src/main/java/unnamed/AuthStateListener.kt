package unnamed

import com.google.firebase.auth.FirebaseAuth

/**
 * Added when the user logs out: once Firebase reports the sign-out, the log-in view model forgets
 * the user id and the listener removes itself.
 */
class AuthStateListener(private val viewModel: LoginViewModel) : FirebaseAuth.AuthStateListener {
    override fun onAuthStateChanged(firebaseAuth: FirebaseAuth) {
        // Other changes, such as a sign-in, are ignored and leave the listener attached.
        if (firebaseAuth.currentUser == null) {
            viewModel.userId = null
            firebaseAuth.removeAuthStateListener(this)
        }
    }
}
