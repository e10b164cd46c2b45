package unnamed;

/**
 * The module whose declarations annotations are resolved in.
 */
public final class ModuleDescriptor {
    public final String name;

    /**
     * Stored as given. Equality is identity, since equals is not overridden.
     */
    public ModuleDescriptor(String name) {
        this.name = name;
    }
}
