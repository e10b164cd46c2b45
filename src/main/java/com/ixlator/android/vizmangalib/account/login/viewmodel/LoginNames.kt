package com.ixlator.android.vizmangalib.account.login.viewmodel

import unnamed.AuthEvent
import unnamed.SessionCheck

/*
 * The log-in view model and its inputs and answers under the names that the older account screen,
 * BaseLoginActivity, gives them.
 */

/** The account screens' log-in view model, shared with the log-in and logged-in fragments. */
typealias LoginViewModel = unnamed.LoginViewModel

/** What BaseLoginActivity hands the log-in view model. */
sealed class LoginAction : unnamed.LoginEvent {
    /** Firebase reports the user signed in: the log-in is complete. */
    object LoginComplete : LoginAction()

    /** Firebase reports the user signed out: the log-out is complete. */
    object LogoutComplete : LoginAction()

    companion object {
        /** Check the stored session again: the view model's SessionCheck. */
        @JvmField
        val Refresh: unnamed.LoginEvent = SessionCheck
    }
}

/** What the log-in view model tells BaseLoginActivity, besides the log-in screen's answers. */
sealed class LoginEvent : AuthEvent {
    /** The server accepted the log-in; Firebase signs the user in. */
    object SignedIn : LoginEvent()

    /** The user logs out; the screen signs the account out. */
    object SignedOut : LoginEvent()
}
