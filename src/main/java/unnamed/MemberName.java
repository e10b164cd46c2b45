package unnamed;

/** The name of a declared member (a method, property or parameter). */
public final class MemberName implements Comparable<MemberName> {
    public final String name;

    private MemberName(String name) {
        this.name = name;
    }

    /** A plain identifier; names in angle brackets are special names and not identifiers. */
    public static MemberName identifier(String name) {
        // Special names such as "<init>" start with "<" and are refused. The private constructor
        // makes this the only way to create one.
        if (name.startsWith("<")) {
            throw new IllegalArgumentException("Not an identifier: " + name);
        }
        return new MemberName(name);
    }

    public String asString() {
        return name;
    }

    @Override
    public int compareTo(MemberName other) {
        // Plain String order, so case-sensitive: "Z" sorts before "a". This agrees with equals.
        return name.compareTo(other.name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MemberName && ((MemberName) o).name.equals(name);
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
