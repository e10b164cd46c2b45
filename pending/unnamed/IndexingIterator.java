/*
 * Wraps an iterator in one of two read-only modes, fixed by the constructor. Mode 0 lazily skips
 * the first count elements of a DropSequence before anything is returned. Mode 1 wraps each
 * element in an IndexedValue holding its zero-based position. remove is always refused.
 */
package unnamed;

import java.util.Iterator;

public final class IndexingIterator implements Iterator, IteratorMarker {
    // 0: skips the first elements of a DropSequence; 1: pairs each element with its index
    public final int mode;
    public final Iterator iterator;
    // Elements still to skip in mode 0, index of the next element in mode 1
    public int index;

    public IndexingIterator(Iterator iterator) {
        mode = 1;
        Checks.checkNotNullParameter(iterator, "iterator");

        this.iterator = iterator;
    }

    public IndexingIterator(DropSequence sequence) {
        mode = 0;
        iterator = sequence.sequence.iterator();
        index = sequence.count;
    }

    @Override
    public boolean hasNext() {
        switch (mode) {
            case 0:
                // The skip runs on whichever of hasNext or next is called first. Once index
                // reaches zero, later calls skip nothing. With count 2 over a, b, c, the first
                // element returned is c; a shorter source stops the loop and hasNext reports
                // false.
                while (index > 0 && iterator.hasNext()) {
                    iterator.next();
                    index--;
                }
                return iterator.hasNext();
            default:
                return iterator.hasNext();
        }
    }

    @Override
    public Object next() {
        switch (mode) {
            case 0:
                while (index > 0 && iterator.hasNext()) {
                    iterator.next();
                    index--;
                }
                return iterator.next();
            default:
                // After Integer.MAX_VALUE elements the post-increment wraps to a negative number.
                // That case goes to throwIndexOverflow instead of yielding a negative position.
                int current = index++;
                if (current < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                Object value = iterator.next();
                return new IndexedValue(current, value);
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
