/*
 * Lists data usage policies, with wire numbers 0 to 4 for the known ones and -1 for an
 * unrecognized value.
 */
package unnamed;

import android.util.SparseArray;

public enum DataUsagePolicy {
    DEFAULT,
    UNMETERED_ONLY,
    UNMETERED_OR_DAILY,
    FAST_IF_RADIO_AWAKE,
    NEVER,
    UNRECOGNIZED;

    static {
        SparseArray byValue = new SparseArray();
        byValue.put(0, DEFAULT);
        byValue.put(1, UNMETERED_ONLY);
        byValue.put(2, UNMETERED_OR_DAILY);
        byValue.put(3, FAST_IF_RADIO_AWAKE);
        byValue.put(4, NEVER);
        byValue.put(-1, UNRECOGNIZED);
    }
}
