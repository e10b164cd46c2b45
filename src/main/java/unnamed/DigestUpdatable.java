package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Object that can be digested.
 */
public interface DigestUpdatable {
  /**
   * Shared charset so string digests come out the same on every platform.
   */
  public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

  /** Updates the digest to include the object. */
  public abstract void updateDigest(MessageDigest messageDigest);

  /** Overridden from Object. */
  @Override
  boolean equals(Object other);

  @Override
  int hashCode();
}
