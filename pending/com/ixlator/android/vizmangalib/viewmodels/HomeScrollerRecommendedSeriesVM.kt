/*
 * Keeps the FirebaseAuth user as live state and maps a series id set on recommendedSeriesHolder to
 * the repository's recommendations for it. The constructor passes this observer to the shared auth
 * instance and seeds currentUser from it. onAuthStateChanged writes currentUser only when the uid
 * changes, which feeds the boolean currentUserState. onCleared passes this back to the auth
 * instance and sets the user to null.
 */
package com.ixlator.android.vizmangalib.viewmodels

import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import unnamed.AuthStateObserver
import unnamed.AuthUser
import unnamed.AuthUserRecord
import unnamed.BaseViewModel
import unnamed.LiveDataTransforms
import unnamed.MutableLiveState
import unnamed.Repository

class HomeScrollerRecommendedSeriesVM
    (val repository: Repository) :
    BaseViewModel(),
    AuthStateObserver {
    val tag = "HomeScrollerRecommendedSeriesVM"
    val currentUser = MutableLiveState<AuthUser?>()

    val recommendedSeriesHolder by lazy { MutableLiveState<String>() }
    val currentUserState = LiveDataTransforms.transform(currentUser) { user -> user != null }

    init {
        FirebaseAuth.getInstance().a(this)
        currentUser.setValue(FirebaseAuth.getInstance().f)
    }

    // Nothing reaches repository.recommendedSeries until a caller sets a series id on the lazily
    // created holder.
    val recommendedSeries =
        LiveDataTransforms.transform(recommendedSeriesHolder) { seriesId -> repository.recommendedSeries(seriesId) }

    override fun onAuthStateChanged(firebaseAuth: FirebaseAuth) {
        val user = firebaseAuth.f
        val signedOut = currentUser.getValue()
        // When both are null, nobody was or is signed in, so only a log is written. A matching uid
        // is also just logged. A sign-out or a different account replaces the stored user.
        if (user != null || signedOut != null) {
            if (user != null && signedOut != null && (user as AuthUserRecord).userInfo.uid == (signedOut as AuthUserRecord).userInfo.uid) {
                Log.i(tag, "onAuthStateChanged: already signed in: ${user.userInfo.uid}")
            } else {
                currentUser.setValue(user)
            }
        } else {
            Log.i(tag, "onAuthStateChanged: still not signed in")
        }
    }

    override fun onCleared() {
        FirebaseAuth.getInstance().f(this)
        currentUser.setValue(null)
    }
}
