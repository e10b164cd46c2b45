/*
 * Shared, stateless empty sequence: iterator always returns the shared EmptyIterator, and getSelf
 * always returns the INSTANCE singleton.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements ItemSequence, TrimmableSequence {
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public final ItemSequence getSelf() {
        return INSTANCE;
    }
}
