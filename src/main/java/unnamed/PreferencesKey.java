/*
 * Wraps a preference name as a map key; equality, hash and string form come from the name alone,
 * so two keys with one name match.
 */
package unnamed;

/**
 * Key of one stored preference value.
 */
public final class PreferencesKey {
    public final String name;

    public PreferencesKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PreferencesKey && name.equals(((PreferencesKey) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
