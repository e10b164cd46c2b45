package unnamed;

/** Builds "Name{key=value, ...}" texts for toString (Guava's MoreObjects.toStringHelper). */
public final class ObjectFormatting {
    private ObjectFormatting() {
    }

    public static StringHelper toStringHelper(Object self) {
        // Uses the runtime class's simple name, so a subclass prints its own name. self must not
        // be null.
        return new StringHelper(self.getClass().getSimpleName());
    }
}
