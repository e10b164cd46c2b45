package unnamed;

/**
 * A type that an owner created under a name (see ApiClient.createNamedType).
 */
public final class TypeRegistry {
    public final Object owner;
    public final NameHolder name;

    public TypeRegistry(Object owner, NameHolder name) {
        this.owner = owner;
        this.name = name;
    }
}
