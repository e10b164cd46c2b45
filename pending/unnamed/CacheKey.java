/*
 * Composite map key joining a key with a policy; both fields must be non-null, since equals and
 * hashCode call methods on them directly.
 */
package unnamed;

public final class CacheKey {
    public final Key key;
    public final DocumentKey policy;

    public CacheKey(Key key, DocumentKey documentKey) {
        this.key = key;
        this.policy = documentKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if(!(obj instanceof  CacheKey)) {
            return false;
        }
        CacheKey k = (CacheKey) obj;
        return key.equals(k.key) && policy.equals(k.policy);
    }

    @Override
    public final int hashCode() {
        int result = (key.hashCode() + 2077) * 31;
        // Mixes in the hash of the policy's value field.
        return policy.value.hashCode() + result;
    }

}
