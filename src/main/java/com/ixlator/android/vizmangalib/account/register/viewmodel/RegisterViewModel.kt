/*
 * Holds the register screen's state and routes its submit, date, reset, error and clear events.
 * The state starts with an empty birthdate and the spinner flag on. Each handler copies the
 * current RegisterState with a few fields changed, so the state must already hold a value.
 * Submission and its follow-ups run as coroutines in viewModelScope. submitPending, which
 * ClearEvent sets, decides whether a later ResetEvent runs completeSubmit, and isDrawable decides
 * whether ClearEvent runs handleSubmitSuccess at once.
 */
package com.ixlator.android.vizmangalib.account.register.viewmodel

import androidx.lifecycle.viewModelScope
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.launch
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import unnamed.RegisterResponse
import unnamed.AccountCreator
import unnamed.AuthApi
import unnamed.ClearEvent
import unnamed.DateEvent
import unnamed.PackageInfoProvider
import unnamed.RegisterStateHolder
import unnamed.ErrorReporter
import unnamed.RegisterErrorEvent
import unnamed.RegisterEvent
import unnamed.RegisterState
import unnamed.ResetEvent
import unnamed.SubmitEvent
import unnamed.completeSubmit
import unnamed.handleRegisterError
import unnamed.handleSubmitSuccess
import unnamed.submitRegistration

public class RegisterViewModel public constructor(
        public val useCase: AccountCreator,
        public val account: AuthApi,
        public val androidResources: PackageInfoProvider,
        public val errorReporter: ErrorReporter
): RegisterStateHolder() {
    /** What the register screen shows; viewState is its read-only side. */
    public val mutableViewState: MutableLiveData<RegisterState> = MutableLiveData()
    public val viewState: LiveData<RegisterState> = mutableViewState

    /** The answers to the register activity's submits, read from the events. */
    public val serverResp: LiveData<RegisterResponse?> = Transformations.map(events) { RegisterResponse.of(it) }

    /**
     * One UTC zone is used for date formatting, so a picked date is written in UTC whatever zone
     * the device is in.
     */
    public val utcTimeZone: TimeZone = TimeZone.getTimeZone("UTC")
    /**
     * Only ClearEvent sets this, and nothing here sets it back, so once it is true every later
     * ResetEvent launches completeSubmit.
     */
    public var submitPending: Boolean = false

    init {
        mutableViewState.setValue(RegisterState(
                birthdate = "",
                isDatePickable = false,
                showBusySpinner = true,
                isDrawable = false
        ))
        Calendar.getInstance(utcTimeZone)
    }

    public override fun onEvent(event: Any?): Unit {
        // Any event that is not a RegisterEvent throws ClassCastException here.
        event as RegisterEvent
        when (event) {
            is SubmitEvent -> {
                // Errors show and loading hides before the submit runs. The state must already
                // hold a RegisterState, or !! throws.
                mutableViewState.setValue((mutableViewState.value!! as RegisterState).copy(
                    isDatePickable = true,
                    showBusySpinner = false
                ))
                viewModelScope.launch(block = submitRegistration(this, event.request, null))
            }
            is DateEvent -> {
                // The pattern stays MM/dd/yyyy in every locale; the locale changes how the fields
                // are written, not their order.
                val locale = androidResources.context.resources.configuration.locale
                val dateFormat: DateFormat = SimpleDateFormat("MM/dd/yyyy", locale)
                dateFormat.timeZone = utcTimeZone
                val date = event.date
                // Example: 2000-01-01T00:00Z becomes 01/01/2000 even on a device behind UTC, where
                // local time is still 31 December.
                val dateString = dateFormat.format(date)

                mutableViewState.setValue((mutableViewState.value!! as RegisterState).copy(
                    birthdate = dateString
                ))
            }
            is ResetEvent -> {
                mutableViewState.setValue((mutableViewState.value!! as RegisterState).copy(
                    isDatePickable = true,
                    showBusySpinner = false,
                    isDrawable = false
                ))
                // The copy above has already set isDrawable to false when completeSubmit is
                // launched.
                if (submitPending) {
                    viewModelScope.launch(block = completeSubmit(this, null))
                }
            }
            is RegisterErrorEvent -> {
                viewModelScope.launch(block = handleRegisterError(this, null))
            }
            is ClearEvent -> {
                submitPending = true
                // viewState is the same object as mutableViewState, so the same non-null
                // requirement applies here.
                val state = viewState.value!! as RegisterState
                // When isDrawable is true, nothing launches now; submitPending stays true, so the
                // next ResetEvent launches completeSubmit.
                if (!state.isDrawable) {
                    viewModelScope.launch(block = handleSubmitSuccess(this, null))
                }
            }
        }
    }
}
