/*
 * Holds the resumption state for ItemMappingCollector.collect. invokeSuspend stores the incoming
 * result, sets the top bit of label, and calls collect again with this object.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {
    public int label;
    public final ItemMappingCollector this$0;
    public Object result;

    public SuspendContinuation2(ItemMappingCollector itemMappingCollector, Continuation3 continuation3) {
        super(continuation3);
        this.this$0 = itemMappingCollector;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
