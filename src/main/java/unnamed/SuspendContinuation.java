/*
 * Continuation that, when resumed, stores the result, sets the sign bit of label, and re-enters
 * the suspend function with itself as the continuation and null as the first argument, returning
 * whatever that call returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class SuspendContinuation extends ContinuationImpl {
    public Object lastValue;
    public int label;
    public Object result;
    public final Function2<Object, Object, Object> suspendFunction;

    public SuspendContinuation(final Function2<Object, Object, Object> suspendFunction, final Continuation<Object> completion) {
        super(completion);
        this.suspendFunction = suspendFunction;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return suspendFunction.invoke(null, this);
    }
}
