/*
 * Shows either a logged-in panel or a login form, chosen by the view model's state, and turns the
 * view model's one-off events into dialogs, progress indicators and Firebase auth tracking. Login
 * and logout follow the same pattern: record the current user, set pendingAction, register this
 * activity as an AuthStateListener, then wait in onAuthStateChanged for the expected user change.
 * When that change arrives, the progress dialog is dismissed, the result is reported through
 * loginEvent and the activity finishes. Observers are attached in onResume and the auth listener
 * is removed in onPause, so auth changes that happen while paused are not seen here.
 */
package com.ixlator.android.vizmangalib.login.view.activity

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.viz.wsj.android.R
import com.ixlator.android.vizmangalib.login.viewmodel.LoginViewModel
import unnamed.ActivityLoginBinding
import unnamed.AuthCallbacks
import unnamed.BaseActivity
import unnamed.CancelClickHandler
import unnamed.ClickHandler
import unnamed.DeleteClickHandler
import unnamed.DialogCallback
import unnamed.DialogHelper
import unnamed.EditorActionHandler
import unnamed.ErrorCallback
import unnamed.ErrorRetryCallback
import unnamed.LoginAction
import unnamed.LoginClickHandler
import unnamed.LoginEvent
import unnamed.PasswordEditorActionHandler
import unnamed.ResetPasswordClickHandler
import unnamed.getStoredString
import unnamed.getSubscriptionState
import unnamed.hasNetwork
import unnamed.signOutCurrentUser

class LoginActivity : BaseActivity(), FirebaseAuth.AuthStateListener {

    lateinit var binding: ActivityLoginBinding

    lateinit var loginEvent: AuthCallbacks
    /**
     * The user captured when a login or logout starts; the logout branch requires it to be
     * non-null, so a logout only completes if someone was signed in when it began.
     */
    var previousUser: FirebaseUser? = null
    /**
     * The auth transition onAuthStateChanged is waiting for; while it is null, neither branch can
     * match and auth changes are ignored.
     */
    var pendingAction: PendingAction? = null
    /**
     * Read from the launching intent; when true, onResume finishes the activity once
     * getSubscriptionState returns non-null, and the login form shows the extra login_other_text.
     */
    var isSubscription: Boolean = false
    val viewModel: LoginViewModel by viewModels()

    override fun onAuthStateChanged(firebaseAuth: FirebaseAuth) {
        val newUser: FirebaseUser? = firebaseAuth.currentUser

        when {

            // An anonymous user does not count as a completed login, so a sign-in that yields an
            // anonymous user leaves the progress dialog up and the listener attached.
            PendingAction.Login == pendingAction && newUser != null && !newUser.isAnonymous -> {
                Log.i("LoginActivity", "onAuthStateChanged: signed in: ${newUser.email}")
                progressDialog?.dismiss()
                // The listener is removed before finish() so that later auth changes cannot
                // trigger loginEvent a second time.
                firebaseAuth.removeAuthStateListener(this)

                loginEvent.onLoginSuccess()
                finish()
            }

            // Firebase calls a newly added listener at once with the current user; because
            // logout() registers while still signed in, that first call sees a non-null user and
            // only the later sign-out matches.
            PendingAction.Logout == pendingAction && previousUser != null && newUser == null -> {
                Log.i("LoginActivity", "onAuthStateChanged: signed out: ${previousUser?.email}")
                progressDialog?.dismiss()
                firebaseAuth.removeAuthStateListener(this)
                // The view model is told about the logout only after Firebase has confirmed that
                // the user is gone.
                viewModel.onAction(LoginAction.Logout)
                loginEvent.onLogoutSuccess()
                finish()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        intent.extras?.let {
            isSubscription = it.getBoolean("isSubscription", false)
        }
    }

    override fun onPause() {
        super.onPause()
        // pendingAction is not cleared here and the listener is not re-added on resume, so a
        // transition still pending at pause completes only if a later SignedOut event or logout()
        // registers again.
        FirebaseAuth.getInstance().removeAuthStateListener(this)
    }

    override fun onResume() {
        super.onResume()
        // finish() does not return early, so the observers below are still attached and Resume is
        // still sent on this pass.
        if (isSubscription && getSubscriptionState(this) != null) {
            finish()
        }
        // Observers are replaced on each resume with this activity as owner; the latest state and any
        // retained event may be delivered again.
        viewModel.state.removeObservers(this)
        viewModel.events.removeObservers(this)
        viewModel.state.observe(this) { state ->
            if (state.isLoggedIn) {
                supportActionBar?.title = getString(R.string.login_activity_name)
                // The stored login, or an empty string if none is stored, fills the "logged in"
                // text.
                val storedLogin = getStoredString(this, "login", "")
                binding.llRegisterContainer.visibility = View.GONE
                binding.llLoginContainer.visibility = View.GONE
                binding.llLoggedInContainer.visibility = View.VISIBLE
                binding.registerDividerView.visibility = View.GONE
                binding.tvLoggedIn.text = getString(R.string.logged_in, storedLogin)
                binding.btnLoggedIn.setOnClickListener(ClickHandler(this, 0))
                binding.btnDelete.setOnClickListener(DeleteClickHandler(1, this))
            } else {
                supportActionBar?.title = getString(R.string.login_label)
                binding.loginButton.setText(R.string.login_btn_label)
                binding.login.visibility = View.VISIBLE
                binding.login.setOnEditorActionListener(EditorActionHandler(activity = this))
                binding.password.visibility = View.VISIBLE
                // The password field is cleared each time a logged-out state is delivered,
                // including redeliveries on resume.
                binding.password.setText("")
                if (isSubscription) {
                    binding.loginOtherTextView.setText(R.string.login_other_text)
                }
                binding.loginButton.visibility = View.VISIBLE
                binding.loginButton.setOnClickListener(LoginClickHandler(2, this))
                binding.password.setOnEditorActionListener(PasswordEditorActionHandler(this))
                binding.registerButton.setOnClickListener(ClickHandler(this, 1))
            }
        }
        viewModel.events.observe(this) { event ->
            when (event) {
                is LoginEvent.LogoutRequested -> {
                    logout()
                }

                is LoginEvent.ErrorWithSupport -> {
                    DialogHelper.dialogs.showDialog(
                        this,
                        ErrorCallback(this, 2),
                        null,
                        event.message,
                        "Contact Support",
                        null
                    )
                }

                is LoginEvent.ErrorMessage -> {
                    DialogHelper.dialogs.showMessage(this, event.message)
                }

                is LoginEvent.ErrorRetry -> {
                    DialogHelper.dialogs.showDialog(
                        this,
                        ErrorRetryCallback(4, this),
                        null,
                        event.message,
                        "Contact Support",
                        null
                    )
                }

                LoginEvent.SignedOut -> {
                    // A SignedOut event starts waiting for a login: once the listener is added,
                    // the first non-anonymous user that appears completes it through the Login
                    // branch.
                    previousUser = FirebaseAuth.getInstance().currentUser
                    pendingAction = PendingAction.Login
                    FirebaseAuth.getInstance().addAuthStateListener(this)
                }

                is LoginEvent.LoginFailed -> {
                    // On failure the progress dialog from submitLogin is dismissed and the login
                    // button it disabled is made clickable again.
                    progressDialog?.dismiss()
                    DialogHelper.dialogs.showDialog(
                        this,
                        DialogCallback(this, 3),
                        null,
                        event.message,
                        null,
                        null
                    )
                    binding.loginButton.isClickable = true
                }

                LoginEvent.PasswordResetSent -> {
                    DialogHelper.dialogs.showMessage(this, getString(R.string.reset_pwd_success))
                }

                is LoginEvent.Message -> {
                    DialogHelper.dialogs.showMessage(this, event.message)
                }
            }
        }
        viewModel.onAction(LoginAction.Resume)
    }

    /**
     * The button is disabled and a progress dialog is shown before the credentials are sent; only
     * LoginFailed re-enables the button, while success finishes the activity.
     */
    fun submitLogin() {
        val username = binding.login.text.toString()
        val password = binding.password.text.toString()
        binding.loginButton.isClickable = false
        progressDialog = ProgressDialog.show(
            this,
            "", getString(R.string.logging_in, username), true
        )
        viewModel.onAction(LoginAction.Submit(username, password))
    }

    fun logout() {
        // When there is no network, no state changes: pendingAction, the listener and the button
        // visibility are left as they were, and only a message is shown.
        if (hasNetwork(this@LoginActivity)) {
            binding.loginButton.visibility = View.GONE
            progressDialog = ProgressDialog.show(
                this,
                "", "Logging out...", true, false
            )

            // The user, the pending action and the listener are all set before signOutCurrentUser
            // runs, so the sign-out transition cannot be missed.
            previousUser = FirebaseAuth.getInstance().currentUser
            pendingAction = PendingAction.Logout
            FirebaseAuth.getInstance().addAuthStateListener(this)
            signOutCurrentUser(this@LoginActivity)
        } else {
            DialogHelper.dialogs.showMessage(
                this@LoginActivity,
                getString(R.string.logout_failed)
            )
        }
    }

    /**
     * Shared by submitLogin, logout, onAuthStateChanged and the LoginFailed handler; each new
     * show() replaces the reference held here.
     */
    var progressDialog: ProgressDialog? = null

    enum class PendingAction {
        Login,
        Logout
    }

    /**
     * Builds the password-reset dialog from an inflated layout; the email field is passed,
     * together with this activity, to ResetPasswordClickHandler for the positive button.
     */
    fun showForgotPwdDialog(view: View?) {
        // The layout is inflated with a null parent because setView attaches it to the dialog;
        // this is why the InflateParams warning is suppressed.
        @SuppressLint("InflateParams")
        val viewInflated = LayoutInflater.from(this)
            .inflate(R.layout.dialog_submit_email_view, null)
        val descTextView = viewInflated.findViewById<TextView>(R.id.desc_text)
        val enterEmail = viewInflated.findViewById<EditText>(R.id.enter_email)

        descTextView.setText(R.string.reset_pwd_label)

        MaterialAlertDialogBuilder(this)
            .setPositiveButton(getString(R.string.reset_pwd), ResetPasswordClickHandler(enterEmail, this))
            .setNegativeButton("cancel", CancelClickHandler())
            .setTitle(getString(R.string.reset_pwd))
            .setView(viewInflated)
            .show()
    }
}
