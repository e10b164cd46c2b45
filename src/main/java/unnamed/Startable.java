package unnamed;

/**
 * Something that starts its work when asked.
 */
public interface Startable {
    /**
     * What a second call does is left to each implementer.
     */
    void start();
}
