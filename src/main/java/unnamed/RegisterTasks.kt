package unnamed

import com.ixlator.android.vizmangalib.account.register.viewmodel.RegisterViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import org.json.JSONObject

/*
 * The work the register view model starts: submitting the form, and what follows a success, an
 * error or the end of a registration.
 */

/**
 * Creates the account with the server; a created account is stored as the logged-in user and
 * reported with ClearEvent. A refusal, a failed request or an invalid form is answered with an
 * error event and a RegisterErrorEvent to the view model.
 */
fun submitRegistration(viewModel: RegisterViewModel, request: RegisterRequest, previous: Any?): suspend CoroutineScope.() -> Unit = {
    var answer: JSONObject? = null
    try {
        answer = (viewModel.useCase.createAccount(request) as Deferred<*>).await() as JSONObject
    } catch (e: AccountValidationException) {
        viewModel.events.value = ValidationErrorsEvent(e.errors)
    } catch (e: ApiException) {
        viewModel.events.value = RegisterErrorEvent(null, e.statusCode)
    } catch (e: InvalidRequestException) {
        viewModel.events.value = RegisterErrorEvent(null)
    }
    if (answer == null) {
        viewModel.onEvent(RegisterErrorEvent(null))
    } else if (answer.optInt("created") == 1 || answer.optBoolean("created")) {
        val login = LoginAction(
            answer.optString("user_id"),
            answer.optString("login"),
            answer.optString("trust_user_jwt"),
            answer.optString("firebase_auth_jwt")
        )
        viewModel.account.signIn(login, DatabaseTask { viewModel.onEvent(ClearEvent) })
    } else {
        val error = RegisterErrorEvent(if (answer.isNull("errors")) null else answer.optString("errors"), answer.optInt("code"))
        viewModel.events.value = error
        viewModel.onEvent(error)
    }
}

/** A finished registration was acknowledged: the form is shown again. */
fun completeSubmit(viewModel: RegisterViewModel, previous: Any?): suspend CoroutineScope.() -> Unit = {
    viewModel.submitPending = false
    val state = viewModel.mutableViewState.value
    if (state != null) {
        viewModel.mutableViewState.value = state.copy(showBusySpinner = false, isDatePickable = true, isDrawable = false)
    }
}

/** An error was answered: the form may be used again. */
fun handleRegisterError(viewModel: RegisterViewModel, previous: Any?): suspend CoroutineScope.() -> Unit = {
    val state = viewModel.mutableViewState.value
    if (state != null) {
        viewModel.mutableViewState.value = state.copy(showBusySpinner = false, isDatePickable = true, isDrawable = false)
    }
}

/** The registration succeeded: the success state and SignupFinishedEvent go out. */
fun handleSubmitSuccess(viewModel: RegisterViewModel, previous: Any?): suspend CoroutineScope.() -> Unit = {
    viewModel.events.value = SignupFinishedEvent.instance
    val state = viewModel.mutableViewState.value
    if (state != null) {
        viewModel.mutableViewState.value = state.copy(showBusySpinner = false, isDrawable = true)
    }
}
