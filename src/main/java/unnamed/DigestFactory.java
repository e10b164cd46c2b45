package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

/**
 * Creates a message digest for an algorithm, from the given provider or the default ones.
 */
public interface DigestFactory {
    /**
     * Returns Object, so callers cast the digest. Throws when the algorithm is not available.
     */
    Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
