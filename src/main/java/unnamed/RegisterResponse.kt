package unnamed

/**
 * The answer to a registration as the register activity reads it (RegisterViewModel.serverResp):
 * the account was created, the form was refused with one message per problem, or the request
 * failed with the server's message (blank when it gave none) or an HTTP status code.
 */
sealed class RegisterResponse {
    /**
     * Carries nothing, so one instance serves every success.
     */
    object Success : RegisterResponse()

    /**
     * The event's list of messages, passed on as given.
     */
    class Invalid(val getErrorMessages: List<String>) : RegisterResponse()

    /**
     * message is never null, because of turns a missing server message into "".
     */
    class Failure(val message: String, val errCode: Int) : RegisterResponse()

    companion object {
        /** The answer that a register view-model event carries; null for any other event. */
        @JvmStatic
        fun of(event: Any?): RegisterResponse? = when (event) {
            is SignupFinishedEvent -> Success
            is ValidationErrorsEvent -> Invalid(event.errors)
            is RegisterErrorEvent -> Failure(event.message ?: "", event.code)
            else -> null
        }
    }
}
