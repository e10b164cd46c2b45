/*
 * Resumption record: invokeSuspend stores the result, sets the sign bit of label, then re-enters
 * j43.f with null arguments and itself.
 */
package unnamed;

public final class CollectContinuation2 extends ContinuationBase {
    public StateHolder collector;
    public Object result;
    public int label;

    public CollectContinuation2(Continuation3 completion) {
        super(completion);
    }

    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return j43.f(null, null, this);
    }
}
