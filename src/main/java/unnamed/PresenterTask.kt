package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import org.json.JSONObject

/**
 * Submits the register form (kind 16): the account is created with the server, and a created
 * account is stored as the logged-in user. A refusal or a failed request answers a
 * RegisterErrorEvent, an invalid form a ValidationErrorsEvent; both make the form usable again.
 */
class PresenterTask(
    val presenter: BirthDatePresenter,
    val request: RegisterRequest,
    val previous: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val answer: JSONObject
        try {
            answer = (presenter.useCase.createAccount(request) as Deferred<*>).await() as JSONObject
        } catch (e: AccountValidationException) {
            presenter.events.value = ValidationErrorsEvent(e.errors)
            presenter.onEvent(ErrorEvent)
            return
        } catch (e: ApiException) {
            presenter.events.value = RegisterErrorEvent(null, e.statusCode)
            presenter.onEvent(ErrorEvent)
            return
        } catch (e: InvalidRequestException) {
            presenter.events.value = RegisterErrorEvent(null)
            presenter.onEvent(ErrorEvent)
            return
        }
        if (answer.optInt("created") == 1 || answer.optBoolean("created")) {
            val login = LoginAction(
                answer.optString("user_id"),
                answer.optString("login"),
                answer.optString("trust_user_jwt"),
                answer.optString("firebase_auth_jwt")
            )
            // Once the login is stored, the presenter hears that the registration succeeded.
            presenter.account.signIn(login, DatabaseTask { presenter.onEvent(ClearEvent) })
        } else {
            presenter.events.value = RegisterErrorEvent(if (answer.isNull("errors")) null else answer.optString("errors"), answer.optInt("code"))
            presenter.onEvent(ErrorEvent)
        }
    }
}
