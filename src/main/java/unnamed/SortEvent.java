package unnamed;

/**
 * An event of the series list about its sort order.
 */
public abstract class SortEvent {
    /**
     * Abstract, so every subclass must define its own equality, hash and text.
     */
    @Override
    public abstract boolean equals(Object obj);

    @Override
    public abstract int hashCode();

    @Override
    public abstract String toString();
}
