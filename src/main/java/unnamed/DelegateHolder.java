package unnamed;

/**
 * Holds the work another object hands off to run later.
 */
public final class DelegateHolder {
    /**
     * Set once at construction; the holder only carries it.
     */
    public final Runnable delegate;

    public DelegateHolder(Runnable delegate) {
        this.delegate = delegate;
    }
}
