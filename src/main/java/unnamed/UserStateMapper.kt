package unnamed

import com.google.firebase.auth.FirebaseUser

/** Maps the current Firebase user to whether someone is signed in with an account. */
class UserStateMapper(val kind: Int) : (FirebaseUser?) -> Boolean {
    /**
     * A null user and an anonymous user both count as not signed in.
     */
    override fun invoke(user: FirebaseUser?): Boolean = user != null && !user.isAnonymous
}
