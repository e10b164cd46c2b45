package unnamed;

/**
 * Builds the primitive (cipher, MAC, ...) for keys of one key type; two are equal when they serve
 * the same key type with the same builder.
 */
public final class PrimitiveConstructor {
    public final Class<?> keyType;
    public final Class<?> primitiveType;
    public final kotlin.jvm.functions.Function1<Object, Object> builder;

    public PrimitiveConstructor(Class<?> keyType, Class<?> primitiveType, kotlin.jvm.functions.Function1<Object, Object> builder) {
        this.keyType = keyType;
        this.primitiveType = primitiveType;
        this.builder = builder;
    }

    /**
     * The key goes to builder as it is, with no check against keyType.
     */
    public Object construct(Object key) {
        return builder.invoke(key);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PrimitiveConstructor)) {
            return false;
        }
        PrimitiveConstructor constructor = (PrimitiveConstructor) other;
        return keyType.equals(constructor.keyType) && primitiveType.equals(constructor.primitiveType)
                && builder.equals(constructor.builder);
    }

    @Override
    public int hashCode() {
        // Leaves builder out, so constructors that differ only in builder share a hash; equals
        // still tells them apart.
        return 31 * keyType.hashCode() + primitiveType.hashCode();
    }
}
