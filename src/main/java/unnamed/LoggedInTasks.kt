package unnamed

import com.ixlator.android.vizmangalib.account.login.viewmodel.LoggedInViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/*
 * The work the logged-in view model starts: loading the logged-in user for its screen.
 */

/**
 * Checks the stored session with the server; a session the server no longer knows is signed out.
 * Then uiState tells whether a user is still logged in. An unexpected error is reported and the
 * stored login is shown as it is.
 */
fun loadLoggedIn(viewModel: LoggedInViewModel, previous: Any?): suspend CoroutineScope.() -> Unit = {
    val context = viewModel.useCase.context
    try {
        viewModel.useCase.refreshSession({ PrefsUtils.signOut(context) }, {})
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        viewModel.errorReporter.report(e)
    }
    viewModel.uiState.value = LoginUiState(PrefsUtils.getLoginUser(context) != null)
}
