/*
 * Tracks the signed-in Firebase user. At construction it registers itself as an auth-state
 * listener and seeds _currentUser. Later changes go through onAuthStateChanged into _currentUser,
 * which feeds currentUser through switchMap. onCleared unregisters the listener and resets the
 * state.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

class AuthViewModel(repository: MangaRepository) : BaseHolder(), FirebaseAuth.AuthStateListener {
    val repository: MangaRepository = repository
    val tag: String = AuthViewModel::class.java.simpleName
    val _currentUser = MutableState<FirebaseUser?>()
    val _selectedUser: MutableState<Any?> by lazy { MutableState<Any?>() }
    val currentUser = Transformations.switchMap(_currentUser) { MangaQueries(7).invoke(it) as LiveData<Any?> }

    init {
        FirebaseAuth.getInstance().addAuthStateListener(this)
        // The seed gives observers a user before the first callback arrives.
        _currentUser.value = FirebaseAuth.getInstance().currentUser
    }

    val selectedUser = Transformations.switchMap(_selectedUser, AuthStateMapper(this, 1))

    override fun onAuthStateChanged(firebaseAuth: FirebaseAuth) {
        val currentUser: FirebaseUser? = firebaseAuth.currentUser
        val state: FirebaseUser? = _currentUser.value
        if (currentUser == null && state == null) {
            Log.i(tag, "onAuthStateChanged: still not signed in")
            return
        }
        // A matching uid leaves the value alone, so switchMap is not triggered again for the same
        // user.
        if (currentUser != null && state != null && currentUser.uid == state.uid) {
            Log.i(tag, "onAuthStateChanged: already signed in: " + currentUser.uid)
        } else {
            // This covers sign-in, sign-out and a switch to another uid.
            _currentUser.value = currentUser
        }
    }

    override fun onCleared() {
        FirebaseAuth.getInstance().removeAuthStateListener(this)
        _currentUser.value = null
    }
}
