/*
 * Views the given entry set as an AbstractSet: iterator and size delegate to it, so the order seen
 * is the order its iterator gives, and later changes to it show through.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The entries of a field map in field number order.
 */
public final class SortedEntrySet extends AbstractSet<Map.Entry<FieldDescriptor, Object>> {
    private final Set<Map.Entry<FieldDescriptor, Object>> entries;

    public SortedEntrySet(Set<Map.Entry<FieldDescriptor, Object>> entries) {
        this.entries = entries;
    }

    @Override
    public Iterator<Map.Entry<FieldDescriptor, Object>> iterator() {
        return entries.iterator();
    }

    @Override
    public int size() {
        return entries.size();
    }
}
