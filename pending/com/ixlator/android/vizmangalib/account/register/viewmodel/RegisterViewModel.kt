package com.ixlator.android.vizmangalib.account.register.viewmodel

import androidx.lifecycle.viewModelScope
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.launch
import unnamed.AccountUseCase
import unnamed.AndroidResources
import unnamed.AndroidResourcesImpl
import unnamed.BaseViewModel
import unnamed.BirthDateSelectedEvent
import unnamed.ErrorReporter
import unnamed.RegisterErrorEvent
import unnamed.RegisterEvent
import unnamed.RegisterUseCase
import unnamed.RegisterViewState
import unnamed.SubmitCompleteEvent
import unnamed.SubmitRegistrationEvent
import unnamed.SubmitSuccessEvent
import unnamed.completeSubmit
import unnamed.handleRegisterError
import unnamed.handleSubmitSuccess
import unnamed.submitRegistration

public class RegisterViewModel public constructor(
        public val useCase: RegisterUseCase,
        public val account: AccountUseCase,
        public val androidResources: AndroidResources,
        public val errorReporter: ErrorReporter
): BaseViewModel() {
    /**
     * One UTC zone is used for the calendar and for formatting the birth date, so the shown day
     * does not shift with the device zone.
     */
    public val utcTimeZone: TimeZone = TimeZone.getTimeZone("UTC")
    public var submitPending: Boolean = false

    /**
     * Starts with an empty birth date, loading shown and errors hidden.
     */
    init {
        mutableViewState.k(RegisterViewState(
                birthDate = "",
                displayErrors = false,
                showLoading = true,
                registrationSuccess = false
        ))
        Calendar.getInstance(utcTimeZone)
    }

    public override fun onEvent(event: Any): Unit {
        event as RegisterEvent
        when (event) {
            is SubmitRegistrationEvent -> {
                // Errors show and loading hides before the submit runs. The state must already
                // hold a RegisterViewState, or !! throws.
                mutableViewState.k((mutableViewState.d()!! as RegisterViewState).copy(
                    displayErrors = true,
                    showLoading = false
                ))
                viewModelScope.launch(block = submitRegistration(this, event.form, null))
            }
            is BirthDateSelectedEvent -> {
                val locale = (androidResources as AndroidResourcesImpl).context.resources.configuration.locale
                // Month first, for example March 5 2001 becomes "03/05/2001". The month and day
                // names follow the device locale.
                val dateFormat: DateFormat = SimpleDateFormat("MM/dd/yyyy", locale)
                dateFormat.timeZone = utcTimeZone
                val date = event.date
                val dateString = dateFormat.format(date)

                mutableViewState.k((mutableViewState.d()!! as RegisterViewState).copy(
                    birthDate = dateString
                ))
            }
            is SubmitCompleteEvent -> {
                mutableViewState.k((mutableViewState.d()!! as RegisterViewState).copy(
                    displayErrors = true,
                    showLoading = false,
                    registrationSuccess = false
                ))
                // Completion work runs only after a SubmitSuccessEvent has set submitPending.
                if (submitPending) {
                    viewModelScope.launch(block = completeSubmit(this, null))
                }
            }
            is RegisterErrorEvent -> {
                viewModelScope.launch(block = handleRegisterError(this, null))
            }
            is SubmitSuccessEvent -> {
                // Set before the check, so a later SubmitCompleteEvent runs completeSubmit even
                // when success handling is skipped.
                submitPending = true
                val state = viewState.d()!! as RegisterViewState
                // Success is handled only once per registration. An already successful state skips
                // it.
                if (!state.registrationSuccess) {
                    viewModelScope.launch(block = handleSubmitSuccess(this, null))
                }
            }
        }
    }
}
