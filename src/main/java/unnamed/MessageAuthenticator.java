/*
 * Computes a message authentication code for data and checks a given one. verifyMac returns
 * nothing, so a failed check can only be reported by throwing.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface MessageAuthenticator {
    byte[] computeMac(byte[] data) throws GeneralSecurityException;

    void verifyMac(byte[] mac, byte[] data) throws GeneralSecurityException;
}
