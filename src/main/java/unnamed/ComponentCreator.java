package unnamed;

/**
 * Creates a component from the other components of a container.
 */
public interface ComponentCreator {
    Object create(Container container);

    /** Looks up a component by its key. */
    interface Container {
        Object get(Object key);
    }
}
