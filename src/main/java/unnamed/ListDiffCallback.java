/*
 * Feeds list diffing from two lists and two two-argument comparators. Positions index the old and
 * new lists, and each comparator receives the old item first and then the new item. Sizes are read
 * from the lists on each call, not cached.
 */
package unnamed;

import java.util.List;

public final class ListDiffCallback extends ListCallbackBase {

    public final List oldList;
    public final List newList;

    public final SuspendFunction2 itemsComparator;
    public final SuspendFunction2 contentsComparator;

    public ListDiffCallback(final SuspendFunction2 itemsComparator,
                            final List oldList,
                            final List newList,
                            final SuspendFunction2 contentsComparator) {

        this.oldList = oldList;
        this.newList = newList;
        this.itemsComparator = itemsComparator;
        this.contentsComparator = contentsComparator;

    }

    @Override
    public final boolean areItemsTheSame(final int oldItemPosition,
                                         final int newItemPosition) {

        // The comparator must return a Boolean: null throws on unboxing and any other type throws
        // ClassCastException. Positions out of range throw from List.get.
        return (boolean) this.itemsComparator.invoke(
                this.oldList.get(oldItemPosition),
                this.newList.get(newItemPosition));

    }

    @Override
    public final boolean areContentsTheSame(final int oldItemPosition,
                                            final int newItemPosition) {

        return (boolean) this.contentsComparator.invoke(
                this.oldList.get(oldItemPosition),
                this.newList.get(newItemPosition));

    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldList.size();
    }
}
