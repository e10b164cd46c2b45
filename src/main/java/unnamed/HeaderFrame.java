package unnamed;

import java.util.ArrayList;

/**
 * The headers (or trailers) of a call: names with values, where a name may repeat.
 */
public final class HeaderFrame {
    /**
     * names and values are parallel lists; one index is one entry in both.
     */
    private final ArrayList<String> names = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();

    public void put(String name, Object value) {
        this.names.add(name);
        this.values.add(value);
    }

    /** The last value stored under the name, or null. */
    public Object get(String name) {
        // Searches from the end, so a repeated name gives its latest value.
        for (int i = this.names.size() - 1; i >= 0; i--) {
            if (this.names.get(i).equals(name)) {
                return this.values.get(i);
            }
        }
        return null;
    }

    /**
     * Removes every entry with the name; walking backwards keeps the indexes still to visit valid
     * as entries are removed.
     */
    public void discardAll(String name) {
        for (int i = this.names.size() - 1; i >= 0; i--) {
            if (this.names.get(i).equals(name)) {
                this.names.remove(i);
                this.values.remove(i);
            }
        }
    }
}
