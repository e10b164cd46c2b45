/*
 * On resume, stores the result, sets the high bit of label, and calls owner.e again with a null
 * first argument and this continuation.
 */
package unnamed;

public final class SuspendRetryContinuation extends oj0 {
    public Object result;
    public int label;
    public final ItemMappingCollector owner;

    public SuspendRetryContinuation(ItemMappingCollector owner, nj0 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.e(null, this);
    }
}
