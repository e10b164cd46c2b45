package unnamed;

/** Work done inside a database transaction; returns its result. */
public interface DatabaseWork {
    /**
     * Called inside an open transaction; it neither begins nor ends one.
     */
    Object execute();
}
