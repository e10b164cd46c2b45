/*
 * Immutable sorted map backed by two parallel arrays: keys in comparator order, with each value at
 * its key's index. Lookups scan linearly using the comparator. insert and remove build new arrays
 * and return a new map, leaving this one unchanged. When a new key is added to a map of more than
 * 25 keys, the entries are handed to a factory to build the result instead.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

public final class ImmutableSortedMap extends SortedMapBase {
    /**
     * Must be sorted by the comparator, with values[i] belonging to keys[i]; both arrays are
     * stored as passed.
     */
    public final Object[] keys;
    public final Object[] values;
    public final Comparator comparator;

    public ImmutableSortedMap(Comparator comparator, Object[] keys, Object[] values) {
        this.keys = keys;
        this.values = values;
        this.comparator = comparator;
    }

    public ImmutableSortedMap() {
        this.keys = new Object[0];
        this.values = new Object[0];
        // The empty map orders document keys.
        this.comparator = DocumentKey.COMPARATOR;
    }

    @Override
    public final int size() {
        return this.keys.length;
    }

    @Override
    public final boolean contains(Object key) {
        return this.indexOf(key) != -1;
    }

    @Override
    public final Object get(DocumentKey key) {
        int index = this.indexOf(key);
        if (index != -1) {
            return this.values[index];
        }
        return null;
    }

    @Override
    public final Comparator comparator() {
        return this.comparator;
    }

    /**
     * Matches with the comparator rather than equals, so any key that compares equal is found;
     * returns -1 when none does.
     */
    public final int indexOf(Object key) {
        int index = 0;
        Object[] objectArray = this.keys;
        for (Object value : objectArray) {
            if (this.comparator.compare(key, value) == 0) {
                return index;
            }
            ++index;
        }
        return -1;
    }

    @Override
    public final Object last() {
        // Because keys are sorted, the last slot holds the greatest key; the result is null for an
        // empty map.
        Object local = (this.keys.length > 0) ? this.keys[this.keys.length - 1] : null;

        return local;
    }

    @Override
    public final Object first() {
        Object local = (this.keys.length > 0) ? this.keys[0] : null;
        return local;
    }

    @Override
    public final boolean isEmpty() {
        int length = this.keys.length;
        return length == 0;
    }

    @Override
    public final Iterator iterator() {
        return new SortedMapIterator(this, 0);
    }

    @Override
    public final SortedMapBase insert(Object key, Object value) {
        int index = this.indexOf(key);
        Comparator comparator = this.comparator;
        Object[] values = this.values;
        Object[] keys = this.keys;
        Object[] newKeys;
        Object[] newValues;
        // For an existing key, the same map is returned when both the stored key and value are the
        // same references; otherwise a copy with that slot replaced is returned.
        if (index != -1) {
            if (keys[index] == key && values[index] == value) {
                return this;
            } else {
                newKeys = new Object[keys.length];
                System.arraycopy(keys, 0, newKeys, 0, newKeys.length);
                // The new key object replaces the stored one even though the two compare equal.
                newKeys[index] = key;
                newValues = new Object[values.length];
                System.arraycopy(values, 0, newValues, 0, newValues.length);
                newValues[index] = value;
                return new ImmutableSortedMap(comparator, newKeys, newValues);
            }
        } else {
            int i;
            if (keys.length > 25) {
                // Large maps are rebuilt through the factory
                HashMap map = new HashMap(keys.length + 1);

                for(i = 0; i < keys.length; ++i) {
                    map.put(keys[i], values[i]);
                }

                map.put(key, value);
                return SortedMapFactory.buildFrom(new ArrayList(map.keySet()), map, comparator);
            } else {
                // Finds the first index whose key is not less than the new one; for keys [a, c, d]
                // and key b, the loop stops at i = 1.
                for(i = 0; i < keys.length && comparator.compare(keys[i], key) < 0; ++i) {
                }

                newKeys = new Object[keys.length + 1];
                // Copies the keys before i, puts the new key at i, then shifts the rest right by
                // one; for the example this gives [a, b, c, d], with the tail copy moving 4 - 1 -
                // 1 = 2 keys.
                System.arraycopy(keys, 0, newKeys, 0, i);
                newKeys[i] = key;
                System.arraycopy(keys, i, newKeys, i + 1, newKeys.length - i - 1);
                newValues = new Object[values.length + 1];
                System.arraycopy(values, 0, newValues, 0, i);
                newValues[i] = value;
                System.arraycopy(values, i, newValues, i + 1, newValues.length - i - 1);
                return new ImmutableSortedMap(comparator, newKeys, newValues);
            }
        }
    }

    @Override
    public final Iterator iteratorFrom(Object key) {
        int index = 0;

        // Positions the iterator at the first key not less than the given one, which need not be
        // present; if every key is smaller, iteration starts past the end.
        while(index < this.keys.length && this.comparator.compare(this.keys[index], key) < 0) {
            ++index;
        }

        return new SortedMapIterator(this, index);
    }

    @Override
    public final SortedMapBase remove(Object key) {
        int index = this.indexOf(key);
        // Removing an absent key returns this same map.
        if (index == -1) {
            return this;
        } else {
            Object[] newKeys = new Object[this.keys.length - 1];
            System.arraycopy(this.keys, 0, newKeys, 0, index);
            Object[] keys = this.keys;
            // Copies the tail after index, newKeys.length - index entries; removing index 1 from 4
            // keys moves keys 2 and 3 into slots 1 and 2.
            System.arraycopy(keys, index + 1, newKeys, index, newKeys.length - index);
            Object[] newValues = new Object[this.values.length - 1];
            System.arraycopy(this.values, 0, newValues, 0, index);
            Object[] values = this.values;
            System.arraycopy(values, index + 1, newValues, index, newValues.length - index);
            return new ImmutableSortedMap(this.comparator, newKeys, newValues);
        }
    }
}
