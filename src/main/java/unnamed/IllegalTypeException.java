package unnamed;

/**
 * A type of an unexpected kind was met where only simple and flexible types are known.
 */
public final class IllegalTypeException extends IllegalStateException {
    public final int kind;

    public IllegalTypeException(int kind) {
        super("Unexpected type kind");
        // Kept as a field so a handler can read which kind was met.
        this.kind = kind;
    }
}
