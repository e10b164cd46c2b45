package unnamed;

/**
 * The name a generated declaration is given.
 */
public final class NameHolder {
    public final String name;

    public NameHolder(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Returns the bare name, so printing the holder prints exactly the declaration name.
        return this.name;
    }
}
