/*
 * invokeSuspend always throws NullPointerException, so every caller fails.
 */
package unnamed

class StubSuspendLambda {
    suspend fun invokeSuspend() {
        throw NullPointerException()
    }
}
