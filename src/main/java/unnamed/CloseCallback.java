package unnamed;

/**
 * Releases a resource and returns a result for the caller.
 */
public interface CloseCallback {
    Object call(Object resource);
}
