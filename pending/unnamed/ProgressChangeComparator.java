/*
 * Two items count as unchanged only when their timestamps are equal and the old item's key is not
 * in the owner's changedKeys set.
 */
package unnamed;

public final class ProgressChangeComparator implements fo1 {
    public final ProgressListAdapter owner;

    public ProgressChangeComparator(ProgressListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object oldItem, Object newItem) {
            ProgressItem o = (ProgressItem)oldItem;
            ProgressItem n = (ProgressItem)newItem;
            p72.i(o, "o");
            p72.i(n, "n");
            boolean sameTimestamp = o.timestamp == n.timestamp;
            boolean changed = owner.changedKeys.contains(o.key);
            return sameTimestamp && !changed;
        }
}
