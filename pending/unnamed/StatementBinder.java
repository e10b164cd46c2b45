/*
 * Item binder that picks a holder type by variant: variant 0 binds an int taken from a Number, any
 * other variant binds a SeriesResult; a mismatched holder or item throws ClassCastException.
 */
package unnamed;

public final class StatementBinder extends BaseItemAdapter {
    public final int variant;

    public StatementBinder(PurchaseStateHandler purchaseStateHandler, int i) {
        super(purchaseStateHandler);
        this.variant = i;
    }

    @Override
    public final void bindItem(RecyclerViewHolder recyclerViewHolder, int i, Object obj) {
        switch (this.variant) {
            case 0:
                ((IntStatement) recyclerViewHolder).bind(i, ((Number) obj).intValue());
                return;
            default:
                ((ObjectStatement) recyclerViewHolder).bind(i, (SeriesResult) obj);
                return;
        }
    }
}
