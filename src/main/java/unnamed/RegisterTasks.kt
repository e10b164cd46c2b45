package unnamed

import com.ixlator.android.vizmangalib.account.register.viewmodel.RegisterViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import org.json.JSONObject

/*
 * The work the register view model starts: submitting the form, and what follows a success, an
 * error or the end of a registration.
 */

/** Submits the register form for RegisterViewModel; its error handling hears a RegisterErrorEvent. */
fun submitRegistration(viewModel: RegisterViewModel, request: RegisterRequest, previous: Any?): suspend CoroutineScope.() -> Unit = {
    createAccount(viewModel, viewModel.useCase, viewModel.account, request, RegisterErrorEvent(null))
}

/**
 * Creates the account with the server; a created account is stored as the logged-in user and
 * reported to onEvent with ClearEvent. A refusal or a failed request sets a RegisterErrorEvent, an
 * invalid form a ValidationErrorsEvent, and onEvent then hears [errorEvent].
 */
suspend fun createAccount(holder: RegisterStateHolder, useCase: AccountCreator, account: AuthApi, request: RegisterRequest, errorEvent: Any) {
    val answer: JSONObject
    try {
        // The use case must answer with a Deferred whose result is a JSONObject. Exceptions other
        // than the three below are not caught here and reach the caller.
        answer = (useCase.createAccount(request) as Deferred<*>).await() as JSONObject
    } catch (e: AccountValidationException) {
        // Each failure publishes its event before calling onEvent with errorEvent, so the event is
        // already set when the view model reacts to the error.
        holder.events.value = ValidationErrorsEvent(e.errors)
        holder.onEvent(errorEvent)
        return
    } catch (e: ApiException) {
        // The HTTP status travels as the event's code, and the message stays null.
        holder.events.value = RegisterErrorEvent(null, e.statusCode)
        holder.onEvent(errorEvent)
        return
    } catch (e: InvalidRequestException) {
        holder.events.value = RegisterErrorEvent(null)
        holder.onEvent(errorEvent)
        return
    }
    // Accepts created as 1 (number or numeric string), true or "true". A missing or other value
    // counts as a refusal.
    if (answer.optInt("created") == 1 || answer.optBoolean("created")) {
        val login = LoginAction(
            answer.optString("user_id"),
            answer.optString("login"),
            answer.optString("trust_user_jwt"),
            answer.optString("firebase_auth_jwt")
        )
        // Once the login is stored, the view model hears that the registration succeeded.
        account.signIn(login, DatabaseTask { holder.onEvent(ClearEvent) })
    } else {
        // A null errors field gives a null message, which RegisterResponse reads as "". A missing
        // code reads as 0.
        holder.events.value = RegisterErrorEvent(if (answer.isNull("errors")) null else answer.optString("errors"), answer.optInt("code"))
        holder.onEvent(errorEvent)
    }
}

/** A finished registration was acknowledged: the form is shown again. */
fun completeSubmit(viewModel: RegisterViewModel, previous: Any?): suspend CoroutineScope.() -> Unit = {
    viewModel.submitPending = false
    val state = viewModel.mutableViewState.value
    if (state != null) {
        // submitPending is cleared before the view state changes. A missing view state is left as
        // it is.
        viewModel.mutableViewState.value = state.copy(showBusySpinner = false, isDatePickable = true, isDrawable = false)
    }
}

/** An error was answered: the form may be used again. */
fun handleRegisterError(viewModel: RegisterViewModel, previous: Any?): suspend CoroutineScope.() -> Unit = {
    val state = viewModel.mutableViewState.value
    if (state != null) {
        // Same form state as a completed submit, but submitPending is left unchanged.
        viewModel.mutableViewState.value = state.copy(showBusySpinner = false, isDatePickable = true, isDrawable = false)
    }
}

/** The registration succeeded: the success state and SignupFinishedEvent go out. */
fun handleSubmitSuccess(viewModel: RegisterViewModel, previous: Any?): suspend CoroutineScope.() -> Unit = {
    viewModel.events.value = SignupFinishedEvent.instance
    val state = viewModel.mutableViewState.value
    if (state != null) {
        // isDrawable becomes true only here; the completion and error paths set it back to false.
        viewModel.mutableViewState.value = state.copy(showBusySpinner = false, isDrawable = true)
    }
}
