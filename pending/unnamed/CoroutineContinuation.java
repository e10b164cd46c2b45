/*
 * Continuation for the owner's suspending emit: on resumption it stores the outcome and calls emit
 * again, passing itself.
 */
package unnamed;

public final class CoroutineContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final ItemMappingCollector owner;

    public CoroutineContinuation(ItemMappingCollector owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Sets the top bit of label; for example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
