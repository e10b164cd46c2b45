package unnamed;

/** A named key to look a capability up by. */
public final class LookupKey {
    /**
     * There is no equals or hashCode, so two keys with equal name and kind still differ.
     */
    public final String name;
    public final int kind;

    public LookupKey(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        // Only the name is shown; kind is left out.
        return name;
    }
}
