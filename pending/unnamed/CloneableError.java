package unnamed;

/**
 * Throwable whose kind decides whether a stack trace is captured.
 */
public final class CloneableError extends Throwable {
    public final int kind;

    // The kind is set before super() so fillInStackTrace() sees it during construction.
    public CloneableError(String message, int kind) {
        this.kind = kind;
        super(message);
    }

    private final synchronized Throwable snapshotFirst() {
        return this;
    }

    private final synchronized Throwable snapshotSecond() {
        return this;
    }

    // Kinds 0 and 2 skip capturing the stack trace.
    @Override
    public Throwable fillInStackTrace() {
        switch (this.kind) {
            case 0: {
                return this.snapshotFirst();
            }
            case 2: {
                return this.snapshotSecond();
            }
            default: {
                return super.fillInStackTrace();
            }
        }
    }

    public CloneableError(String message, boolean flag) {
        this.kind = 1;
        super(message);
    }

    public CloneableError(String message) {
        this.kind = 1;
        Checks.checkParameterIsNotNull(message, "message");
        super(message);
    }
}
