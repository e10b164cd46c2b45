/*
 * Keeps the birthdate register screen's RegisterState in LiveData and turns screen events into
 * state changes or tasks launched on viewModelScope. Submit, reset, error and clear events start
 * tasks, a date event rewrites the shown birthdate as MM/dd/yyyy, and an open-login event is
 * forwarded through events.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.launch

/**
 * Birthdate form business logic
 */
class BirthDatePresenter(
    val useCase: AccountCreator,
    val account: AuthApi,
    val androidResources: PackageInfoProvider,
    val errorReporter: EventLogger,
) : RegisterStateHolder() {
    /**
     * Set only by ClearEvent; a later ResetEvent launches task 0 only when this is true.
     */
    var pendingSubmit = false

    /** What the register screen shows. */
    @JvmField
    val state = MutableLiveData<RegisterState>()
    /**
     * The formatter uses this zone, so the printed day does not depend on the device time zone.
     */
    val utcTimeZone: TimeZone = TimeZone.getTimeZone("UTC")

    init {
        // Starts with an empty birthdate, no spinner and the date picker enabled.
        state.value = RegisterState("", showBusySpinner = false, isDatePickable = true, isDrawable = false)
        Calendar.getInstance(utcTimeZone)
    }

    override fun onEvent(event: Any?) {
        if (event is SubmitEvent) {
            // The busy spinner is shown and the picker locked while PresenterTask handles the
            // request.
            state.value = state.value!!.copy(showBusySpinner = true, isDatePickable = false)
            val (request) = event
            viewModelScope.launch(block = PresenterTask(this, request, null, 16))
            return
        }
        if (event is DateEvent) {
            val locale = androidResources.context.resources.configuration.locale
            // The pattern is fixed while the locale follows the device configuration.
            val sdf = SimpleDateFormat("MM/dd/yyyy", locale)
            sdf.timeZone = utcTimeZone
            val dateString = sdf.format(event.date)
            state.value = state.value!!.copy(birthdate = dateString)
        } else if (event is ResetEvent) {
            state.value = state.value!!.copy(showBusySpinner = true, isDatePickable = false, isDrawable = false)
            if (pendingSubmit) {
                viewModelScope.launch(block = BirthDatePresenterTask(this, null, 0))
            }
        } else if (event is ErrorEvent) {
            viewModelScope.launch(block = BirthDatePresenterTask(this, null, 1))
        } else if (event is ClearEvent) {
            pendingSubmit = true
            // Task 2 is launched only while the state is not drawable.
            if (!state.value!!.isDrawable) {
                viewModelScope.launch(block = BirthDatePresenterTask(this, null, 2))
            }
        } else if (event is OpenLoginEvent) {
            // The account screen shows the log-in form.
            events.value = event
        } else {
            // Any event type not handled above throws.
            throw NoWhenBranchMatchedException()
        }
    }
}
