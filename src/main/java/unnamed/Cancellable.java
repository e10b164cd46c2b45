package unnamed;

/**
 * Something that can be taken back, such as a registered back-press callback.
 */
public interface Cancellable {
    /**
     * Returns nothing, so the caller cannot learn whether anything was taken back.
     */
    void cancel();
}
