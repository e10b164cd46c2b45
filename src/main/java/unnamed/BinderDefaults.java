package unnamed;

/** Flags of binder wrappers: initFlag is the flag a new wrapper starts with. */
public final class BinderDefaults {
    /**
     * Zero: a new wrapper starts with no flag set.
     */
    public static final int initFlag = 0;

    private BinderDefaults() {
    }
}
