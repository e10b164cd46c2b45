/*
 * Continuation that stores the value it is resumed with, sets the top bit of state, and calls the
 * delegate's execute with a null first argument and itself, returning whatever execute returns.
 */
package unnamed;

public final class DelegatingContinuation extends ContinuationBase {
    /**
     * Not touched by the resume path; the resumed value goes into resultValue instead.
     */
    public ResultHolder result;
    public Object resultValue;
    public int state;
    public final SuspendDelegate2 delegate;

    public DelegatingContinuation(SuspendDelegate2 s, Continuation2 completion) {
        super(completion);
        this.delegate = s;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // Flag the resumed call for the delegate
        this.state |= 0x80000000;
        return delegate.execute(null, this);
    }
}
