package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A reusable SHA-256 digest, kept in a pool so keys can be hashed without a new digest each time.
 */
public final class DigestHolder implements com.bumptech.glide.util.pool.FactoryPools.Poolable {
    public final MessageDigest messageDigest;
    /**
     * Lets the pool check that a released holder is not used again.
     */
    private final com.bumptech.glide.util.pool.StateVerifier verifier = com.bumptech.glide.util.pool.StateVerifier.newInstance();

    public DigestHolder() {
        try {
            // Every Java platform must provide SHA-256; a failure here is rethrown unchecked.
            this.messageDigest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public com.bumptech.glide.util.pool.StateVerifier getVerifier() {
        return this.verifier;
    }
}
