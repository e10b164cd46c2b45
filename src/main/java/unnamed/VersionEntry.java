/*
 * Holds a library name and its version as a non-null pair with value equality, printed as
 * name/version.
 */
package unnamed;

/** A library name and its version, as reported with platform info. */
public final class VersionEntry {
    public final String name;
    public final String version;

    public VersionEntry(String name, String version) {
        // Both fields are checked here, so equals, hashCode and toString never meet a null.
        if (name == null) {
            throw new NullPointerException("Null libraryName");
        }
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.name = name;
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VersionEntry && ((VersionEntry) o).name.equals(name) && ((VersionEntry) o).version.equals(version);
    }

    @Override
    public int hashCode() {
        // Multiplication binds before XOR, so this is the name hash times 1000003, XOR the version
        // hash.
        return name.hashCode() * 1000003 ^ version.hashCode();
    }

    @Override
    public String toString() {
        // For example, name core with version 1.2 prints as core/1.2.
        return name + "/" + version;
    }
}
