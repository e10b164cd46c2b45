package unnamed

import androidx.lifecycle.viewModelScope
import com.ixlator.android.vizmangalib.account.login.viewmodel.LoggedInViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * The work the logged-in view model starts: deleting the account.
 */

/**
 * Deletes the account with the server (try_delete_account, FusedSuspendTask kind 0). Once it is
 * gone the user is logged out and uiState shows nobody logged in; a refusal or failed request is
 * logged and shown as a failure state (CoroutineTask kind 4), and the user stays logged in.
 */
@Suppress("UNCHECKED_CAST")
fun loadLoggedIn(viewModel: LoggedInViewModel, previous: Any?): suspend CoroutineScope.() -> Unit = {
    val context = viewModel.useCase.context
    try {
        // The delete runs on the IO dispatcher. The sign-out and state change below run only if it
        // returns without throwing.
        withContext(Dispatchers.IO, FusedSuspendTask(viewModel.useCase, null, 0) as suspend CoroutineScope.() -> Any?)
        PrefsUtils.signOut(context)
        viewModel.uiState.value = LoginUiState(false)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so a cancelled job stops rather than being shown as a failure.
        throw e
    } catch (e: Exception) {
        // The failure state is launched as its own coroutine in viewModelScope, apart from this
        // block.
        viewModel.viewModelScope.launch(block = CoroutineTask(viewModel, e, null, 4) as suspend CoroutineScope.() -> Unit)
    }
}
