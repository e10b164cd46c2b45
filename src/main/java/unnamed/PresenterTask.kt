package unnamed

import kotlinx.coroutines.CoroutineScope

/** Submits the register form (kind 16) through createAccount; its error handling hears ErrorEvent. */
class PresenterTask(
    val presenter: BirthDatePresenter,
    val request: RegisterRequest,
    val previous: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The use case and account are read from the presenter when the task runs, not when it is
        // built.
        createAccount(presenter, presenter.useCase, presenter.account, request, ErrorEvent)
    }
}
