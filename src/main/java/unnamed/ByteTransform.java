/*
 * Encrypts or decrypts bytes with associated data, reporting failures as GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface ByteTransform {
   byte[] encrypt(byte[] data, byte[] associatedData) throws GeneralSecurityException;

   byte[] decrypt(byte[] data, byte[] associatedData) throws GeneralSecurityException;
}
