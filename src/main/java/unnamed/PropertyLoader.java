package unnamed;

/**
 * Loads the compile-time constant of a property, read from its proto in a container.
 */
public interface PropertyLoader {
    Object loadPropertyConstant(ProtoContainer container, Proto proto, ItemType expectedType);

    /**
     * Takes the same inputs as loadPropertyConstant but yields the default value.
     */
    Object loadPropertyDefault(ProtoContainer container, Proto proto, ItemType expectedType);
}
