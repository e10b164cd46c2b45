/*
 * Contract for a keyed store that can write long values and clear itself.
 */
package unnamed;

public interface LongPreferenceStore {
    void clear();

    String getKey();

    void putLong(String str, long j);
}
