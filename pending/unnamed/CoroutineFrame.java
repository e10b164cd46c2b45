package unnamed;

/**
 * Continuation frame handed to stateMachine. result holds the value it was resumed with, and label
 * holds its progress.
 */
public final class CoroutineFrame extends ContinuationBase {
    public final SuspendTask stateMachine;
    public int label;
    public Object result;
    public SuspendTask delegate;

    public CoroutineFrame(final SuspendTask stateMachine, final ContinuationBase continuationBase) {
        super(continuationBase);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit tells the state machine that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the state machine with this frame, which then reads label and result.
        return this.stateMachine.run(this);
    }
}
