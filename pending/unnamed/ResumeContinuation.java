/*
 * Continuation that, when resumed, saves the incoming result, sets the sign bit of label on top of
 * its current bits and re-enters SuspendSource.resume with its owner, null and itself.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public Object spilledValue;
    public Object result;
    public final SuspendSource owner;
    public int label;

    public ResumeContinuation(SuspendSource suspendSource, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = suspendSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags that this continuation is being resumed
        this.label |= Integer.MIN_VALUE;
        return SuspendSource.resume(this.owner, null, this);
    }
}
