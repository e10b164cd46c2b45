package unnamed;

import java.util.Iterator;

/** Iterates the keys of a sorted set through its map's iterator (source). */
public final class SetIterator implements Iterator {
    public final Iterator source;

    public SetIterator(Iterator source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        // source must yield Map.Entry objects; anything else throws ClassCastException here.
        return ((java.util.Map.Entry) source.next()).getKey();
    }

    @Override
    public void remove() {
        // Removal always fails, so the set cannot change through its iterator.
        throw new UnsupportedOperationException("The set cannot be changed in place");
    }
}
