/*
 * Continuation holding the state of a suspended RequestRunner.run call. On resumption it stores
 * the outcome, sets the top bit of label, and calls run again with null and false arguments and
 * itself.
 */
package unnamed;

public final class StateMachineContinuation extends ContinuationBase {
    public BodySerializer serializer;
    public HttpClientHandle client;
    public FlowCollector request;
    public boolean done;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return RequestRunner.run(null, null, false, this);
    }

    public StateMachineContinuation(Continuation3 completion) {
        super(completion);
    }
}
