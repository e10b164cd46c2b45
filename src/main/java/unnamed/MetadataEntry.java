/*
 * A name/value pair whose equality and hash cover both fields.
 */
package unnamed;

/** One name/value pair attached to a stored event. */
public final class MetadataEntry {
    public final String name;
    public final String value;

    public MetadataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MetadataEntry && ((MetadataEntry) o).name.equals(name) && Checks.areEqual(((MetadataEntry) o).value, value);
    }

    @Override
    public int hashCode() {
        // A null value hashes as 0, matching equals; name must not be null, since both methods
        // dereference it.
        return name.hashCode() * 31 + (value == null ? 0 : value.hashCode());
    }
}
