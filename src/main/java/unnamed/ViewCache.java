package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * An immutable sorted set: insert and remove give a new set and leave this one as it was; key is
 * the sorted map behind it. trackedViews remembers which views have been indexed.
 */
public final class ViewCache implements Iterable {
    /**
     * Static, so one set is shared by every instance in the process.
     */
    public static final HashSet trackedViews = new HashSet();
    /**
     * Elements must be mutually comparable in natural order; every mapped value is TRUE.
     */
    public final TreeMap key;

    public ViewCache() {
        this(new TreeMap());
    }

    private ViewCache(TreeMap key) {
        this.key = key;
    }

    public ViewCache insert(Object element) {
        // Copies the whole map, so an insert costs time in proportion to the size and always gives
        // a new set, even for an element already present.
        TreeMap copy = new TreeMap(key);
        copy.put(element, Boolean.TRUE);
        return new ViewCache(copy);
    }

    public ViewCache remove(Object element) {
        // Removing an absent element returns this set without copying.
        if (!key.containsKey(element)) {
            return this;
        }
        TreeMap copy = new TreeMap(key);
        copy.remove(element);
        return new ViewCache(copy);
    }

    public boolean contains(Object element) {
        return key.containsKey(element);
    }

    public int size() {
        return key.size();
    }

    @Override
    public Iterator iterator() {
        // The map is wrapped read-only, so removing through the iterator can't change this set.
        return new SetIterator(Collections.unmodifiableMap(key).entrySet().iterator());
    }

    @Override
    public boolean equals(Object o) {
        // Compares the elements only; the mapped values take no part.
        return o instanceof ViewCache && ((ViewCache) o).key.keySet().equals(key.keySet());
    }

    @Override
    public int hashCode() {
        return key.keySet().hashCode();
    }
}
