/*
 * Wraps a failure thrown by a TaskDispatcher, putting the dispatcher and coroutine context into
 * the message and returning the original throwable from getCause.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineDispatchException extends Exception {
    public final Throwable cause;

    @Override
    public final Throwable getCause() {
        return cause;
    }

    public CoroutineDispatchException(Throwable cause, TaskDispatcher dispatcher, CoroutineContext context) {
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + context, cause);
        this.cause = cause;
    }
}
