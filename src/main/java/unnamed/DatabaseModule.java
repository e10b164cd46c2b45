package unnamed;

/**
 * The dependency module that owns the local database bindings (the database and its two DAOs,
 * provided in ServiceProvider); kind tells the generated wiring which instance this is.
 */
public final class DatabaseModule implements ProvidedItem {
    /**
     * Set once; the module holds no other state.
     */
    public final int kind;

    public DatabaseModule(int kind) {
        this.kind = kind;
    }
}
