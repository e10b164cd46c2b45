/*
 * Holds a key byte array and an IV byte array, stored as given without copying.
 */
package unnamed;

public final class KeyIvPair
{
    public final byte[] ivBytes;

    public final byte[] keyBytes;

    public KeyIvPair( byte[] keyBytes, byte[] ivBytes )
    {
        this.keyBytes = keyBytes;
        this.ivBytes  = ivBytes;
    }
}
