/*
 * Hosts the account screen as fragments. Each state emission from LoginViewModel replaces the
 * container with LoggedInFragment or with LoginFragment, which receives the isSubscription flag.
 * SignedIn and SignedOut events arm an auth listener in the matching LoginActivity.LoginMode. The
 * listener dispatches LoginComplete or LogoutComplete back to the view model and finishes the
 * activity. The listener is removed in onPause, and onResume re-attaches the observers and then
 * dispatches Refresh.
 */
package com.ixlator.android.vizmangalib.account.login.view.activity

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.viz.wsj.android.R
import com.viz.wsj.android.databinding.ActivityBaseAccountBinding
import com.ixlator.android.vizmangalib.account.login.view.fragment.LoggedInFragment
import com.ixlator.android.vizmangalib.account.login.view.fragment.LoginFragment
import com.ixlator.android.vizmangalib.account.login.viewmodel.LoginAction
import com.ixlator.android.vizmangalib.account.login.viewmodel.LoginEvent
import com.ixlator.android.vizmangalib.account.login.viewmodel.LoginViewModel
import com.ixlator.android.vizmangalib.activities.LoginActivity
import com.ixlator.android.vizmangalib.base.BaseAccountActivity
import com.ixlator.android.vizmangalib.util.AccountUtils

class BaseLoginActivity : BaseAccountActivity() {

    companion object {
        const val UNSET: Int = 0
    }

    private val viewModel: LoginViewModel by viewModels()

    /**
     * Null until a SignedIn or SignedOut event arrives, so the listener ignores auth changes
     * before then.
     */
    private var loginMode: LoginActivity.LoginMode? = null

    private var cachedUser: FirebaseUser? = null

    private var subscription: Boolean = false

    /**
     * Unlike a callback-based flow, completion is reported by dispatching LoginComplete or
     * LogoutComplete to the shared view model before finishing.
     */
    private val authListener =  object : FirebaseAuth.AuthStateListener {
        override fun onAuthStateChanged(auth: FirebaseAuth) {
            val user = auth.currentUser
            if (loginMode == LoginActivity.LoginMode.Login && user != null && !user.isAnonymous) {
                Log.i(
                    "BaseLoginActivity",
                    "onAuthStateChanged: signed in: ${user.uid}"
                )
                // Unregistering first stops a later auth change from dispatching the completion
                // action twice.
                auth.removeAuthStateListener(this)
                viewModel.dispatch(LoginAction.LoginComplete)
                finish()
            } else if (loginMode == LoginActivity.LoginMode.Logout && cachedUser != null && user == null) {
                Log.i(
                    "BaseLoginActivity",
                    "onAuthStateChanged: signed out: ${cachedUser?.uid}"
                )
                auth.removeAuthStateListener(this)
                viewModel.dispatch(LoginAction.LogoutComplete)
                finish()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityBaseAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            show()
        }
        if (intent.extras != null) {
            // Stored here only so it can be forwarded to LoginFragment's arguments.
            subscription = intent.extras!!.getBoolean("isSubscription", false)
        }
    }

    override fun onPause() {
        super.onPause()
        // Nothing re-adds the listener on resume; a new SignedIn or SignedOut event is needed to
        // arm it again.
        FirebaseAuth.getInstance().removeAuthStateListener(authListener)
    }

    override fun onResume() {
        super.onResume()

        // Observers from an earlier resume are removed before registering again, so only one
        // observer of each kind stays attached to this activity.
        viewModel.state.removeObservers(this)
        viewModel.events.removeObservers(this)
        // Every emission builds a new fragment and replaces whatever the container held, so
        // repeated identical states still swap instances.
        viewModel.state.observe(this) { state ->
            if (state.isLoggedIn) {
                val fragment = LoggedInFragment()
                val transaction = supportFragmentManager.beginTransaction();
                transaction.replace(R.id.fcv_account_container, fragment);
                transaction.commit();
            } else {
                val fragment = LoginFragment()
                // LoginFragment gets the flag through its arguments under the same key the
                // activity read from its intent.
                val bundle = Bundle().apply {
                    putBoolean("isSubscription", subscription)
                }
                fragment.arguments = bundle
                val transaction = supportFragmentManager.beginTransaction();
                transaction.replace(R.id.fcv_account_container, fragment);
                transaction.commit();
            }
        }

        viewModel.events.observe(this) { event ->
            when (event) {
                is LoginEvent.SignedIn -> {
                    // The listener is armed, then Refresh is dispatched so the view model can
                    // publish state again.
                    cachedUser = FirebaseAuth.getInstance().currentUser
                    loginMode = LoginActivity.LoginMode.Login
                    FirebaseAuth.getInstance().addAuthStateListener(authListener)
                    viewModel.dispatch(LoginAction.Refresh)
                }
                is LoginEvent.SignedOut -> {
                    // The logout branch needs this snapshot non-null, so it is taken while the
                    // user is still signed in.
                    cachedUser = FirebaseAuth.getInstance().currentUser
                    loginMode = LoginActivity.LoginMode.Logout
                    FirebaseAuth.getInstance().addAuthStateListener(authListener)
                    AccountUtils.notifyAccountChanged(this)
                }
                else -> {}
            }
        }

        // Runs after both observers attach, so the first state after resume picks which fragment
        // fills the container.
        viewModel.dispatch(LoginAction.Refresh)
    }
}
