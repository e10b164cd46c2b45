package unnamed;

/** The bitmap bytes of a Bloom filter; bit i is bit (i % 8) of byte (i / 8). */
public final class BitmapBytes extends ByteBlock {
    public BitmapBytes(byte[] bytes) {
        super(bytes);
    }

    public boolean isBitSet(int index) {
        // Example: bit 10 is bit 2 of byte 1. An index at or past size() * 8 throws
        // ArrayIndexOutOfBoundsException.
        return (bytes[index / 8] & (1 << (index % 8))) != 0;
    }
}
