package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** The continuation a coroutine body hands its result to. */
typealias ResumeHandle = Continuation<Any?>

/** The scope a coroutine body runs in. */
typealias ScopeHandle = CoroutineScope

/** A suspending block as the coroutine machinery calls it: (receiver, continuation) to its result. */
typealias PairFunction = (Any?, Any?) -> Any?

/**
 * A coroutine body written as a state machine: create makes a fresh copy for a run, invokeSuspend
 * runs it from its label until it ends or suspends; when a suspension ends, the body goes on and
 * its result (or failure) goes to completion.
 */
abstract class SuspendingBlock(val arity: Int, val completion: ResumeHandle?) : ResumeHandle {

    override val context: CoroutineContext
        get() = completion!!.context

    abstract fun create(value: Any?, completion: ResumeHandle): ResumeHandle

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: kotlin.Result<Any?>) {
        val outcome = try {
            // A failure is thrown into the body, which rethrows it through throwOnFailure.
            val value = invokeSuspend(result.getOrThrow())
            // A suspended body returns here and is later resumed through this same method;
            // completion is not called yet.
            if (value === COROUTINE_SUSPENDED) {
                return
            }
            kotlin.Result.success(value)
        } catch (e: Throwable) {
            kotlin.Result.failure(e)
        }
        // Reached once per finished run, with either a success or a failure.
        completion!!.resumeWith(outcome)
    }
}
