/*
 * Value type carrying an optional origin product id; equality and hashing depend only on that id,
 * and a null id equals only another null id.
 */
package unnamed;

public final class ExternalPRequestContext extends RequestContext {

    public final Integer originAssociatedProductId;

    public ExternalPRequestContext(Integer originAssociatedProductId) {
        this.originAssociatedProductId = originAssociatedProductId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RequestContext) {
            RequestContext that = (RequestContext)o;
            Integer id = this.originAssociatedProductId;
            return id == null
                    ? ((ExternalPRequestContext)that).originAssociatedProductId == null
                    : id.equals(((ExternalPRequestContext)that).originAssociatedProductId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from 1 and multiplies by the prime 1000003 before folding in the id hash, so a
        // null id hashes to 1000003 ^ 0 = 1000003.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (originAssociatedProductId == null) ? 0 : originAssociatedProductId.hashCode();
        return h$;
    }

    @Override
    public final String toString() {
        // Prints, for id 5, ExternalPRequestContext{originAssociatedProductId=5}, or =null when
        // there is no id.
        return "ExternalPRequestContext{" +
                "originAssociatedProductId=" + originAssociatedProductId +
                "}";
    }

}
