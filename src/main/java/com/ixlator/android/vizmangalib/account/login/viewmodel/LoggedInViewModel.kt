/*
 * Starts the logged-in loading work whenever an event arrives, and SessionHelper holds the use
 * case and error reporter. Every LoggedInEvent launches loadLoggedIn in viewModelScope without
 * reading the event's contents.
 */
package com.ixlator.android.vizmangalib.account.login.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.AuthApi
import unnamed.SessionHelper
import unnamed.EventLogger
import unnamed.ErrorReporter
import unnamed.LoggedInEvent
import unnamed.loadLoggedIn
import unnamed.AuthApi as AccountUseCase

public class LoggedInViewModel public constructor(
    public val useCase: AccountUseCase,
    public val errorReporter: ErrorReporter
): SessionHelper(useCase, errorReporter as EventLogger) {
    public override fun onEvent(event: Any?): Unit {
        // Any other event type throws ClassCastException here.
        event as LoggedInEvent
        viewModelScope.launch(block = loadLoggedIn(this, null))
    }
}
