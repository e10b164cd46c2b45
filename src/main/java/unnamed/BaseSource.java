package unnamed;

/** Gives the underlying object that a wrapper stands for. */
public interface BaseSource {
    /**
     * Returns Object, so a caller needs a cast to use the wrapped value.
     */
    Object base();
}
