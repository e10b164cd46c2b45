package unnamed;

/** A membership state that the renderer has no page for. */
public final class IllegalStateErrorException extends IllegalStateException {
    public IllegalStateErrorException(int kind) {
        // The kind number goes into the message so the unhandled state shows up in logs.
        super("No page for this membership state (" + kind + ")");
    }
}
