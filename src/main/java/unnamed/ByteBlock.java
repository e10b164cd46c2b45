/*
 * Wraps a byte array without copying it. Reads and copies go straight to that array, toByteArray
 * hands out a clone, and equality and hashing compare contents.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/** An immutable run of bytes. */
public class ByteBlock {
    public static final ByteBlock EMPTY = new ByteBlock(new byte[0]);
    /**
     * Protected so that subclasses such as BitmapBytes can read bits directly; later changes to
     * the passed array show through here.
     */
    protected final byte[] bytes;

    public ByteBlock(byte[] bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.length;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }

    public void copyTo(int sourceOffset, byte[] target, int targetOffset, int length) {
        System.arraycopy(bytes, sourceOffset, target, targetOffset, length);
    }

    public void writeTo(OutputStream out, int offset, int length) {
        try {
            out.write(bytes, offset, length);
        } catch (IOException e) {
            // Rethrown unchecked so that writeTo needs no throws clause.
            throw new java.io.UncheckedIOException(e);
        }
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteBlock && Arrays.equals(((ByteBlock) o).bytes, bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
