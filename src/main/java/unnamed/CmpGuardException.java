package unnamed;

/**
 * A state of the consent data that cannot occur was reached; kind tells which check failed.
 */
public final class CmpGuardException extends IllegalStateException {
    public final int kind;

    public CmpGuardException(int kind) {
        // Still an IllegalStateException, so handlers of that type catch it too.
        super("Unexpected consent state (" + kind + ")");
        this.kind = kind;
    }
}
