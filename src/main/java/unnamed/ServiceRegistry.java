/*
 * The constructor copies both maps into new HashMaps, so later changes to the caller's maps do not
 * reach the registry, while the fields themselves stay changeable maps.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The registered primitive constructors (by PrimitiveKey) and primitive wrappers (by type).
 */
public final class ServiceRegistry {
    public final Map<PrimitiveKey, PrimitiveConstructor> primitiveConstructors;
    public final Map<Class<?>, PrimitiveWrapper> primitiveWrappers;

    public ServiceRegistry(Map<PrimitiveKey, PrimitiveConstructor> primitiveConstructors, Map<Class<?>, PrimitiveWrapper> primitiveWrappers) {
        this.primitiveConstructors = new HashMap<>(primitiveConstructors);
        this.primitiveWrappers = new HashMap<>(primitiveWrappers);
    }
}
