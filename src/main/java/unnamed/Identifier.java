package unnamed;

/**
 * A name in Kotlin code, such as a class or member name.
 */
public final class Identifier {
    public final String name;

    public Identifier(String name) {
        this.name = name;
    }

    public String asString() {
        // The name as stored, the same text toString gives.
        return this.name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
