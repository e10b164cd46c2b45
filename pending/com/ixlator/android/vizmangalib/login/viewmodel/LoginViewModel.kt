/*
 * Drives a login screen by turning each LoginEvent into a use-case call, a state replacement or a
 * one-off effect. State starts from the use case's logged-in flag, and suspending calls run in
 * viewModelScope.
 */
package com.ixlator.android.vizmangalib.login.viewmodel

import androidx.lifecycle.viewModelScope
import com.viz.wsj.android.R
import kotlinx.coroutines.launch
import unnamed.AndroidResources
import unnamed.BaseViewModel
import unnamed.ErrorReporter
import unnamed.LoginEffect
import unnamed.LoginEvent
import unnamed.LoginState
import unnamed.LoginUseCase

class LoginViewModel(
    private val useCase: LoginUseCase,
    private val errorReporter: ErrorReporter,
    private val androidResources: AndroidResources
) : BaseViewModel<LoginState, LoginEvent, LoginEffect>() {

    init {
        // Initial state mirrors whether the use case already reports a session.
        setState(LoginState(useCase.isLoggedIn()))
    }

    override fun onEvent(event: LoginEvent) {
        when (event) {
            is LoginEvent.Refresh -> viewModelScope.launch {
                useCase.loadSession()
            }
            is LoginEvent.Submit -> if (event.email.isNotEmpty() && event.password.isNotEmpty()) {
                viewModelScope.launch {
                    useCase.login(event.email, event.password)
                }
            } else {
                // Reached when either field is empty, so login is never attempted with blank
                // input.
                sendEffect(LoginEffect.ShowError(androidResources.getString(R.string.login_input_err)))
            }
            is LoginEvent.Dismiss -> {
                // Forces the logged-out state without asking the use case, unlike Reset, which
                // re-reads the flag.
                setState(LoginState(false))
            }
            is LoginEvent.Select -> {
                viewModelScope.launch {
                    useCase.openPage(event.page)
                }
            }
            is LoginEvent.Reset -> {
                setState(LoginState(useCase.isLoggedIn()))
            }
        }
    }

}
