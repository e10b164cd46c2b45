package unnamed;

/** The name of an event payload encoding, such as "proto" or "json". */
public final class Encoding {
    public final String name;

    public Encoding(String name) {
        // A null name is refused here, so equals and hashCode never meet one.
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Encoding && ((Encoding) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        // Matches equals: equal names give equal hashes.
        return name.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
