/*
 * Keeps EntryGroup objects in a SparseArray keyed by int. getOrCreate returns the group for a key,
 * creating and storing an empty one the first time that key is asked for.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Set;

public final class SparseEntryStore {
    public SparseArray entries;
    public int version;
    public Set names;

    public final EntryGroup getOrCreate(int key) {
        SparseArray entries = this.entries;
        EntryGroup entry = (EntryGroup) entries.get(key);
        if (entry == null) {
            entry = new EntryGroup();
            entries.put(key, entry);
        }
        return entry;
    }
}
