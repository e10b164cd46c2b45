/*
 * Encrypts or decrypts one segment with AES in counter mode, using a per-thread Cipher from
 * cipherHolder and a key fixed at construction. The constructor refuses to build unless
 * isBoringSslFipsBuild passes, the key size check passes and the IV size fits the cipher block.
 * Each processBlock call sets up the shared Cipher afresh, so calls do not depend on one another.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCtrCipher implements SegmentCipher {
    public static final CipherThreadLocal cipherHolder = new CipherThreadLocal(0);
    public final SecretKeySpec keySpec;
    public final int blockSize;
    public final int ivSize;

    public AesCtrCipher(byte[] key, int ivSize) throws GeneralSecurityException {
        if (!HashCombiner.isBoringSslFipsBuild(2)) {
            throw new GeneralSecurityException("Can not use AES-CTR in FIPS-mode, as BoringCrypto module is not available.");
        }

        KeyValidators.checkKeySize(key.length);
        this.keySpec = new SecretKeySpec(key, "AES");
        this.blockSize = ((Cipher) cipherHolder.get()).getBlockSize();
        // The IV must be at least 12 bytes and no longer than one cipher block, because
        // processBlock copies it into a block-sized counter.
        if (ivSize >= 12 && ivSize <= this.blockSize) {
            this.ivSize = ivSize;
        } else {
            throw new GeneralSecurityException("invalid IV size");
        }
    }

    public final void processBlock(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset, byte[] iv, boolean encrypt) throws GeneralSecurityException {
        Cipher cipher = (Cipher) cipherHolder.get();
        // The first ivSize bytes of the counter come from iv and the rest stay zero. With a
        // 12-byte IV and a 16-byte AES block, the last 4 bytes start at zero. Any bytes of iv
        // beyond ivSize are ignored.
        byte[] counter = new byte[this.blockSize];
        System.arraycopy(iv, 0, counter, 0, this.ivSize);
        IvParameterSpec spec = new IvParameterSpec(counter);
        if (encrypt) {
            // Modes 1 and 2 are Cipher.ENCRYPT_MODE and Cipher.DECRYPT_MODE.
            cipher.init(1, this.keySpec, spec);
        } else {
            cipher.init(2, this.keySpec, spec);
        }

        int written = cipher.doFinal(input, inputOffset, inputLength, output, outputOffset);
        // CTR output is exactly as long as its input, so any other written count is treated as an
        // error.
        if (written != inputLength) {
            throw new GeneralSecurityException("stored output's length does not match input's length");
        }
    }
}
