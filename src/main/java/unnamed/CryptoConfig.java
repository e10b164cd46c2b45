package unnamed;

/**
 * The fixed salt of the keys that encrypt downloaded pages on this device.
 */
public final class CryptoConfig {
    /**
     * Eight bytes; a different salt gives keys other than those pages were encrypted with.
     */
    public static final byte[] salt = {(byte) 0x5a, (byte) 0x13, (byte) 0xc7, (byte) 0x2e, (byte) 0x91, (byte) 0x44, (byte) 0xb8, (byte) 0x6d};

    private CryptoConfig() {
    }
}
