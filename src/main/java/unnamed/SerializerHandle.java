package unnamed;

/**
 * A fully qualified name, such as a package ("a.b") or a class ("a.b.C").
 */
public final class SerializerHandle {
    public final String name;

    public SerializerHandle(String name) {
        this.name = name;
    }

    public String asString() {
        return name;
    }

    public boolean isRoot() {
        // Only an empty name counts as the root.
        return name.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash use only the name, so handles with equal names are interchangeable as
        // map keys.
        return other instanceof SerializerHandle && ((SerializerHandle) other).name.equals(name);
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
