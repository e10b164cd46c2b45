/*
 * Tracks whether a user is signed in and turns login-screen events into view state, effects and
 * coroutine work. The stored session in SessionStore sets the starting view state and loginState,
 * both at construction and on RefreshLoginStateEvent, and a stored session also starts
 * refreshSession. Sign-in, email update, session fetch, remote sign-out and session loading run as
 * coroutines in viewModelScope and are given this view model. Sign-out and reset run inline:
 * sign-out clears the stored session and emits LoggedOutEffect, while reset only replaces the
 * in-memory auth session.
 */
package com.ixlator.android.vizmangalib.account.login.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import com.viz.wsj.android.R
import kotlinx.coroutines.launch
import unnamed.AccountUseCase
import unnamed.AccountUseCaseImpl
import unnamed.AndroidResources
import unnamed.AndroidResourcesImpl
import unnamed.AuthSession
import unnamed.Authenticator
import unnamed.BaseViewModel
import unnamed.ErrorReporter
import unnamed.FetchSessionEvent
import unnamed.FirebaseAuthWrapper
import unnamed.LoggedOutEffect
import unnamed.LoginAuthStateListener
import unnamed.LoginEvent
import unnamed.LoginState
import unnamed.LoginViewState
import unnamed.RefreshLoginStateEvent
import unnamed.RefreshSessionEvent
import unnamed.ResetAuthEvent
import unnamed.SessionStore
import unnamed.ShowErrorEffect
import unnamed.SignInEvent
import unnamed.SignOutEvent
import unnamed.SignOutRemoteEvent
import unnamed.UpdateEmailEvent
import unnamed.cc6
import unnamed.fetchSession
import unnamed.loadSession
import unnamed.signIn
import unnamed.signOutRemote
import unnamed.updateEmail

/**
 * useCase must be an AccountUseCaseImpl, because init casts it to read its storage and any other
 * implementation throws ClassCastException during construction.
 */
public class LoginViewModel public constructor(
    public val useCase: AccountUseCase,
    public val errorReporter: ErrorReporter,
    public val androidResources: AndroidResources,
    public val auth: Authenticator,
    public val firebaseAuthWrapper: FirebaseAuthWrapper
): BaseViewModel() {
    /**
     * Set only on sign-out, and left null when FirebaseAuth.getInstance().f is null.
     */
    public var userEmail: String? = null

    public var loginState: LoginState = LoginState.Logout

    /**
     * While true, RefreshLoginStateEvent does not start refreshSession even when a session is
     * stored.
     */
    public var sessionRestored: Boolean = false

    /**
     * This one instance is passed to FirebaseAuth both on sign-out and in onCleared.
     */
    public val authListener: LoginAuthStateListener = LoginAuthStateListener(this)


    init {
        val loggedIn: Boolean = SessionStore.getSession((useCase as AccountUseCaseImpl).storage) != null
        mutableViewState.k(LoginViewState(loggedIn))
        loginState = if (loggedIn) {
            LoginState.Login
        } else {
            LoginState.Logout
        }
        // With no stored session, nothing is loaded and the view starts logged out.
        if (loggedIn) refreshSession()
    }
    public override fun onCleared(): Unit {
        super.onCleared()
        FirebaseAuth.getInstance().f(authListener)
    }

    public override fun onEvent(event: Any): Unit {
        // Any event that is not a LoginEvent throws ClassCastException here.
        event as LoginEvent
        when (event) {
            is SignInEvent -> {
                val email = event.email
                val password = event.password
                // Example: email "a@b" with an empty password emits the input error and launches
                // nothing.
                if (email.isEmpty() || password.isEmpty()) {
                    mutableEffects.k(ShowErrorEffect((androidResources as AndroidResourcesImpl).getString(R.string.login_input_err)))
                    return
                }
                viewModelScope.launch(block = signIn(this, email, password, null))
            }

            is SignOutEvent -> {
                // The email is read before the stored session is cleared three lines below.
                userEmail = FirebaseAuth.getInstance().f?.let { (it as cc6).b.a }
                loginState = LoginState.Logout
                FirebaseAuth.getInstance().a(authListener)
                SessionStore.clearSession((useCase as AccountUseCaseImpl).storage)
                mutableEffects.k(LoggedOutEffect)
            }
            is ResetAuthEvent -> {
                mutableViewState.k(LoginViewState(false))
                // Only the in-memory session is replaced and SessionStore keeps its session, so a
                // later RefreshLoginStateEvent can report logged in again.
                auth.session = AuthSession()
            }
            is UpdateEmailEvent -> {
                viewModelScope.launch(block = updateEmail(this, event.email, null))
            }
            is RefreshLoginStateEvent -> {
                val loggedIn = SessionStore.getSession((useCase as AccountUseCaseImpl).storage) != null
                mutableViewState.k(LoginViewState(loggedIn))
                // Example: with a stored session and sessionRestored false, a refresh starts; with
                // sessionRestored true, only the view state and loginState change.
                if (loggedIn && !sessionRestored) refreshSession()
                loginState = if (loggedIn) {
                    LoginState.Login
                } else {
                    LoginState.Logout
                }
            }
            is FetchSessionEvent -> {
                viewModelScope.launch(block = fetchSession(this, null))
            }
            is SignOutRemoteEvent -> {
                viewModelScope.launch(block = signOutRemote(this, null))
            }
            is RefreshSessionEvent -> {
                // Unlike RefreshLoginStateEvent, this ignores sessionRestored and leaves the view
                // state and loginState as they are.
                if (SessionStore.getSession((useCase as AccountUseCaseImpl).storage) != null) {
                    refreshSession()
                }
            }
        }
    }

    /**
     * Each caller checks for a stored session before calling this.
     */
    public fun refreshSession(): Unit {
        viewModelScope.launch(block = loadSession(this, null))
    }
}
