/*
 * Works like the delegating continuation: resuming stores the value in result, sets state's top
 * bit and calls the delegate's execute with null and itself.
 */
package unnamed;

public final class StateContinuation extends ContinuationBase {
    public Object result;
    public int state;
    public final SuspendDelegate delegate;

    public StateContinuation(SuspendDelegate s, Continuation2 completion) {
        super(completion);
        this.delegate = s;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the resumed call for the delegate
        this.state |= 0x80000000;
        return delegate.execute(null, this);
    }
}
