package unnamed;

import java.util.Set;

/**
 * The state of an erasure: the type parameters being erased (to stop at cycles) and the type to
 * use when erasure fails.
 */
public final class ErasureAttributes {
    /**
     * ErasureAttributes does not override equals, so two of them are equal only if they are the
     * same object.
     */
    public final Set<RequestHandle> visitedTypeParameters;
    public final SessionId defaultType;

    public ErasureAttributes(Set<RequestHandle> visitedTypeParameters, SessionId defaultType) {
        this.visitedTypeParameters = visitedTypeParameters;
        this.defaultType = defaultType;
    }
}
