package unnamed;

/**
 * Throwable whose kind decides whether a stack trace is captured.
 */
public final class CloneableError extends Throwable {
    public final int kind;

    // Kinds 0 and 2 are built without a writable stack trace; for the others the trace is taken
    // once kind is set, since fillInStackTrace() runs inside super() before that.
    public CloneableError(String message, int kind) {
        super(message, null, true, kind != 0 && kind != 2);
        this.kind = kind;
        if (kind != 0 && kind != 2) {
            super.fillInStackTrace();
        }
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
        this(message, 1);
    }

    public CloneableError(String message) {
        this(checkedMessage(message), 1);
    }

    private static String checkedMessage(String message) {
        Checks.checkParameterIsNotNull(message, "message");
        return message;
    }
}
