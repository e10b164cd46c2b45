/*
 * Holds the resumption state for RepositoryState.collect. invokeSuspend stores the result, sets
 * label's top bit and re-enters collect with this object; L$0 and L$1 are not set here.
 */
package unnamed;

public final class SuspendRepositoryState extends ContinuationBase {
    public RepositoryState L$0;
    public Object L$1;
    public int label;
    public final RepositoryState this$0;
    public Object result;

    public SuspendRepositoryState(RepositoryState repositoryState, Continuation3 continuation3) {
        super(continuation3);
        this.this$0 = repositoryState;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
