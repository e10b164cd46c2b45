package unnamed;

/** Builds one component from the container that supplies its dependencies. */
public interface ComponentMapper {
    Object map(ComponentLookup container);
}
