/*
 * Manages AES-256-GCM keys in the Android Keystore, addressed by strings that KeyUris turns into
 * aliases. generateKeyIfAbsent checks for the alias and creates the key under one class-wide lock,
 * so two callers in this process cannot both see the alias missing and both generate it.
 * getAeadForAlias wraps the loaded store in an AEAD and round-trips a random message before
 * handing it out. hasAlias reloads the store and retries once when the lookup throws
 * NullPointerException.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.util.Log;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

public final class KeystoreManager {
    public static final Object lock = new Object();
    public KeyStore keyStore;

    /**
     * Loading with null initializes the keystore without an input stream; any failure surfaces as
     * an unchecked IllegalStateException rather than the declared checked types.
     */
    public KeystoreManager() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            this.keyStore = keyStore;
            keyStore.load(null);
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean generateKeyIfAbsent(String str) throws GeneralSecurityException {
        boolean created;
        try {
            // A new manager per call means the check reads a freshly loaded store; the static
            // lock, not the instance monitor, is what keeps the check and the generation together.
            KeystoreManager keystoreManager = new KeystoreManager();
            synchronized (lock) {
                if (keystoreManager.hasAlias(str)) {
                    created = false;
                } else {
                    generateKey(str);
                    created = true;
                }
            }
        } catch (Throwable th) {
            // Rethrows the original throwable unchanged, checked or not, because sneakyThrow
            // throws before its return value could be used.
            throw sneakyThrow(th);
        }
        return created;
    }

    public static void generateKey(String str) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        String alias = KeyUris.toAlias(str);
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // Purpose 3 is encrypt (1) combined with decrypt (2) in KeyProperties; the key is 256-bit
        // AES restricted to GCM with no padding.
        keyGenerator.init(new KeyGenParameterSpec.Builder(alias, 3).setKeySize(256).setBlockModes("GCM").setEncryptionPaddings("NoPadding").build());
        keyGenerator.generateKey();
    }

    public final synchronized KeystoreAead getAeadForAlias(String str) throws GeneralSecurityException {
        KeystoreAead aead;
        aead = new KeystoreAead(KeyUris.toAlias(str), this.keyStore);
        // Self-test: a 10-byte random plaintext with empty associated data must decrypt back to
        // itself, or the keystore is rejected with KeyStoreException.
        byte[] plaintext = RandomBytes.generate(10);
        byte[] emptyAad = new byte[0];
        if (!Arrays.equals(plaintext, aead.decrypt(aead.encrypt(plaintext, emptyAad), emptyAad))) {
            throw new KeyStoreException("cannot use Android Keystore: encryption/decryption of non-empty message and empty aad returns an incorrect result");
        }
        return aead;
    }

    public final synchronized boolean hasAlias(String str) throws GeneralSecurityException {
        String alias = KeyUris.toAlias(str);
        try {
            return this.keyStore.containsAlias(alias);
        } catch (NullPointerException e) {
            Log.w("oa", "Keystore is temporarily unavailable, wait, reinitialize Keystore and try again.");
            try {
                // Random back-off of 0 to 39 ms, since Math.random() is below 1, the product stays
                // below 40, and the int cast truncates.
                long delay = (int) (Math.random() * 40.0d);
                try {
                    // An interrupt only cuts the wait short; it is swallowed and the reload goes
                    // ahead.
                    Thread.sleep(delay);
                } catch (InterruptedException ignored) {
                }
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                this.keyStore = keyStore;
                keyStore.load(null);
            } catch (IOException e2) {
                throw new GeneralSecurityException(e2);
            }
            // The second lookup is not guarded, so another NullPointerException reaches the
            // caller.
            return this.keyStore.containsAlias(alias);
        }
    }

    // Rethrows any throwable without declaring its checked type.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
