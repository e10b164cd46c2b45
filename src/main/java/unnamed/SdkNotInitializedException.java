package unnamed;

/**
 * Thrown when the SDK is used before it was initialized.
 */
public final class SdkNotInitializedException extends RuntimeException {
    /**
     * Unchecked, so callers of getContext need not declare or catch it.
     */
    public SdkNotInitializedException(String message) {
        super(message);
    }
}
