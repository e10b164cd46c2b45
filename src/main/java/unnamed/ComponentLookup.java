package unnamed;

/** Looks up a registered dependency by its class. */
public interface ComponentLookup {
    Object lookup(Class type);
}
