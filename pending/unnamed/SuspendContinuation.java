package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public Object lastValue;
    public int label;
    public Object result;
    public final SuspendFunction suspendFunction;

    public SuspendContinuation(final SuspendFunction suspendFunction, final ContinuationBase completion) {
        super(completion);
        this.suspendFunction = suspendFunction;
    }

    /**
     * Sets the sign bit of label to mark a resumed call, then re-enters the suspend function with
     * this continuation. For example, label 1 becomes 0x80000001.
     */
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return suspendFunction.invoke(null, this);
    }
}
