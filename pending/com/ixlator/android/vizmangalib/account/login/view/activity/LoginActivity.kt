/*
 * Shows either a sign-in form or a signed-in panel, depending on LoginViewModel state, and turns
 * the view model's events into dialogs. Signing in goes login(), then a Login action, then a
 * SignedIn event, which arms authListener in Login mode. The listener finishes the activity once
 * FirebaseAuth reports a non-anonymous user. Signing out arms the same listener in Logout mode
 * through logout() and finishes once the user becomes null. The listener is dropped in onPause,
 * and onResume re-attaches both observers, then ends by dispatching Refresh.
 */
package com.ixlator.android.vizmangalib.account.login.view.activity

import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.viz.wsj.android.R
import com.viz.wsj.android.databinding.ActivityLoginBinding
import com.ixlator.android.vizmangalib.account.login.viewmodel.LoginAction
import com.ixlator.android.vizmangalib.account.login.viewmodel.LoginEvent
import com.ixlator.android.vizmangalib.account.login.viewmodel.LoginViewModel
import com.ixlator.android.vizmangalib.base.BaseActivity
import com.ixlator.android.vizmangalib.util.AccountUtils
import com.ixlator.android.vizmangalib.util.DialogHelper

class LoginActivity: BaseActivity() {
	companion object {
		const val UNSET = 0
	}

	/**
	 * Tells authListener which transition it is waiting for; while loginMode is null, neither
	 * branch matches and auth changes are ignored.
	 */
	enum class LoginMode {
		Login,
		Logout,
	}

	private lateinit var binding: ActivityLoginBinding

	/**
	 * Both listener branches call this, so it must be assigned before a login or logout completes,
	 * or the lateinit access throws.
	 */
	lateinit var loginEvent: LoginListener

	private val viewModel: LoginViewModel by viewModels()

	private var progressDialog: ProgressDialog? = null

	private var loginMode: LoginMode? = null

	/**
	 * Snapshot taken when a wait starts; the logout branch needs it non-null, so a logout armed
	 * while nobody was signed in never completes.
	 */
	private var cachedUser: FirebaseUser? = null

	private var subscription: Boolean = false

	/**
	 * FirebaseAuth invokes the listener on registration as well as on later changes, so a user
	 * already signed in when SignedIn arrives completes at once.
	 */
	private val authListener =  object : FirebaseAuth.AuthStateListener {
		override fun onAuthStateChanged(auth: FirebaseAuth) {
			val user = auth.currentUser
			if (loginMode == LoginMode.Login && user != null && !user.isAnonymous) {
				Log.i(
					"LoginActivity",
					"onAuthStateChanged: signed in: ${user.uid}"
				)
				progressDialog?.dismiss()
				// Unregistering before finish() keeps a later auth change from calling loginEvent
				// a second time.
				auth.removeAuthStateListener(this)
				loginEvent.onLoggedIn()
				finish()
			} else if (loginMode == LoginMode.Logout && cachedUser != null && user == null) {
				Log.i(
					"LoginActivity",
					"onAuthStateChanged: signed out: ${cachedUser?.uid}"
				)
				progressDialog?.dismiss()
				auth.removeAuthStateListener(this)
				viewModel.dispatch(LoginAction.LogoutComplete)
				loginEvent.onLoggedOut()
				finish()
			}
		}
	}

	override fun onSupportNavigateUp(): Boolean {
		onBackPressedDispatcher.onBackPressed()
		return true
	}

	private fun login() {
		val email: String = binding.emailField.getText().toString()
		val password: String = binding.passwordField.getText().toString()
		// Stays unclickable until LoginFailed or the retry dialog sets it back, which blocks
		// repeat submissions.
		binding.loginButton.isClickable = false

		// Kept in a field so the listener or the failure and retry handlers can dismiss it.
		progressDialog = ProgressDialog.show(this, "", getString(R.string.logging_in, email), true)

		viewModel.dispatch(LoginAction.Login(email, password))
	}

	private fun logout() {
		// With no network, only a message is shown, and mode, listener and UI stay as they were.
		if (AccountUtils.isNetworkAvailable(this)) {
			binding.loginButton.visibility = View.GONE
			// Not cancelable (last argument false), so it stays until the logout branch of
			// authListener dismisses it.
			progressDialog = ProgressDialog.show(this, "", "Logging out...", true, false)
			// Captured before notifyAccountChanged runs, so the listener's null check compares
			// against the account being left.
			cachedUser = FirebaseAuth.getInstance().currentUser
			loginMode = LoginMode.Logout
			FirebaseAuth.getInstance().addAuthStateListener(authListener)
			AccountUtils.notifyAccountChanged(this)
		} else DialogHelper.showMessage(this, getString(R.string.logout_failed))
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityLoginBinding.inflate(layoutInflater)
		setContentView(binding.root)
		supportActionBar?.apply {
			setDisplayHomeAsUpEnabled(true)
			show()
		}
		if (intent.extras != null) {
			// Defaults to false when the extra is absent.
			subscription = intent.extras!!.getBoolean("isSubscription", false)
		}
	}

	override fun onPause() {
		super.onPause()
		// Nothing re-adds the listener on resume; only a later SignedIn event or logout()
		// registers it again.
		FirebaseAuth.getInstance().removeAuthStateListener(authListener)
	}

	override fun onResume() {
		super.onResume()

		// A subscription launch with an existing session closes the screen; finish() does not
		// return early, so the observers below are still attached.
		if (subscription == true && AccountUtils.getSession(this) != null) {
			finish()
		}

		// Observers are added on every resume with this activity as owner; those from an earlier
		// resume are removed first so only one of each stays attached.
		viewModel.state.removeObservers(this)
		viewModel.events.removeObservers(this)
		viewModel.state.observe(this) { state ->
			if (state.isLoggedIn) {
				supportActionBar?.apply {
					title = getString(R.string.login_activity_name)
				}
				val login = AccountUtils.getStringPref(this, "login", "")
				binding.apply {
					loginForm.visibility = View.GONE
					loggedInContainer.visibility = View.VISIBLE
					loggedInMessage.text = getString(R.string.logged_in, login)
					// Continue just closes the screen, while Log out starts the logout() flow.
					continueButton.setOnClickListener(View.OnClickListener { finish() })
					logoutButton.setOnClickListener { logout() }
				}
			} else {
				supportActionBar?.apply {
					title = getString(R.string.login_label)
				}
				binding.apply {
					loginButton.setText(R.string.login_btn_label)
					// SEND, from imeOptions or actionId, runs login(). A hardware Enter arrives as
					// IME_NULL with a KeyEvent lacking FLAG_EDITOR_ACTION and dispatches Login
					// directly, without the progress dialog or button lock. Anything else returns
					// false, so default handling runs.
					emailField.setOnEditorActionListener { v, actionId, event ->
						if (v.imeOptions == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEND) {
							login()
							true
						} else if (event !== null && actionId == EditorInfo.IME_NULL) {
							if (event.flags and KeyEvent.FLAG_EDITOR_ACTION == 0) {
								viewModel.dispatch(LoginAction.Login(binding.emailField.getText().toString(), binding.passwordField.getText().toString()))
								true
							} else {
								false
							}
						} else {
							false
						}
					}

					emailField.visibility = View.VISIBLE
					passwordField.visibility = View.VISIBLE
					// The password is cleared each time the logged-out state is shown.
					passwordField.setText("")
					loginButton.visibility = View.VISIBLE
					loginButton.setOnClickListener { login() }
					passwordField.setOnEditorActionListener { v, actionId, event ->
						if (v.imeOptions == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEND) {
							login()
							true
						} else if (event !== null && actionId == EditorInfo.IME_NULL) {
							if (event.flags and KeyEvent.FLAG_EDITOR_ACTION == 0) {
								viewModel.dispatch(LoginAction.Login(binding.emailField.getText().toString(), binding.passwordField.getText().toString()))
								true
							} else {
								false
							}
						} else {
							false
						}
					}
					// Both links open the same reset-password page in WebViewActivity.
					val link: () -> Unit = {
						startActivity(WebViewActivity.callingIntent(this@LoginActivity, WebViewArguments(
							"Reset Password",
							AccountUtils.getResetPwdUrl()
						)))
					}
					forgotPasswordLink.onClick = link
					signUpLink.onClick = link
				}
			}
		}

		viewModel.events.observe(this) { event ->
			when (event) {
				is LoginEvent.LogoutRequest -> {
					logout()
				}
				is LoginEvent.ErrorWithSupport -> {
					DialogHelper.showDialog(this,
						DialogHelper.DialogListener {
							when (it) {
								DialogHelper.DialogResult.POSITIVE -> handleContactSupportError()
								else -> {}
							}
						},
						null,
						event.message,
						"Contact Support",
						null)
				}
				is LoginEvent.ErrorMessage -> {
					DialogHelper.showMessage(this, event.message)
				}
				is LoginEvent.ErrorWithRetry -> {
					DialogHelper.showDialog(this,
						DialogHelper.DialogListener { id ->
							binding.apply {
								progressDialog?.dismiss()
								loginButton.setText(R.string.login_btn_label)
								loginButton.isClickable = true
								when (id) {
									DialogHelper.DialogResult.POSITIVE -> login()
									else -> finish()
								}
								passwordField.setText("")
							}
						},
						null,
						event.message,
						"Contact Support",
						null)
				}
				is LoginEvent.SignedIn -> {
					// Only arms the listener; completion, dismissal and finish happen in
					// authListener.
					cachedUser = FirebaseAuth.getInstance().currentUser
					loginMode = LoginMode.Login
					FirebaseAuth.getInstance().addAuthStateListener(authListener)
				}
				is LoginEvent.LoginFailed -> {
					progressDialog?.dismiss()
					// A positive answer keeps the form open for another try; any other result
					// closes the screen.
					DialogHelper.showMessageWithCallback(this, event.message, DialogHelper.DialogListener {
						when (it) {
							DialogHelper.DialogResult.POSITIVE -> {}
							else -> finish()
						}
					})
					binding.loginButton.isClickable = true
				}
				is LoginEvent.ResetSuccess -> {
					DialogHelper.showMessage(this, getString(R.string.reset_pwd_success))
				}
				is LoginEvent.ResetFailed -> {
					DialogHelper.showMessage(this, event.message)
				}
				else -> {}
			}
		}
		// Dispatched after the observers attach, so the resulting state reaches the observer
		// registered just above.
		viewModel.dispatch(LoginAction.Refresh)
	}
}
