package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Base of the suspend lambdas written as classes (FusedSuspendTask): Kotlin's own suspend lambda
 * with its arity, so coroutine builders start it like any suspend block.
 */
public abstract class SuspendingLambda extends SuspendLambda {
    protected SuspendingLambda(int arity, Continuation completion) {
        // Both values go straight to Kotlin's SuspendLambda; this class adds no state.
        super(arity, completion);
    }
}
