package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** The shared empty, read-only list (Kotlin's emptyList()); a is its one instance. */
public class EmptyIterables extends AbstractList<Object> implements RandomAccess {
    public static final EmptyIterables a = new EmptyIterables();

    /**
     * Protected, so new instances come only from subclasses such as EmptyItemList.
     */
    protected EmptyIterables() {
    }

    @Override
    public Object get(int index) {
        // With size 0 every index is out of range, so every call throws.
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
