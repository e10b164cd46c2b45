/*
 * Resumption record for the owner's e: invokeSuspend keeps the result, sets the sign bit of state,
 * then calls owner.e again with null and this continuation.
 */
package unnamed;

public final class StateMachineContinuation2 extends ContinuationBase {
    public Object result;
    public int state;
    public final ItemMappingCollector owner;

    public StateMachineContinuation2(ItemMappingCollector owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.e(null, this);
    }
}
