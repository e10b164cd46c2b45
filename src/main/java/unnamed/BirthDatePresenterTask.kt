package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Follow-up work of the register presenter. Kind 0: a finished registration was acknowledged and
 * the form is shown again. Kind 1: an error was answered and the form is usable again. Kind 2:
 * the registration succeeded; the success state and SignupFinishedEvent go out.
 */
class BirthDatePresenterTask(
    val presenter: BirthDatePresenter,
    val previous: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Without a current state there is nothing to update, so every kind does nothing.
        val state = presenter.state.value ?: return
        when (kind) {
            // Kinds 0 and 1 make the same change: the spinner goes off and the date becomes
            // pickable again.
            0, 1 -> presenter.state.value = state.copy(showBusySpinner = false, isDatePickable = true, isDrawable = false)
            else -> ActionDispatcher(presenter, 23).invoke(null)
        }
    }
}
