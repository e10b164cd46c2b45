/*
 * Abstract base for byte sequences that can be sliced, copied out or written to a stream.
 * Subclasses supply the storage. The base adds a length check and defaults in which close and
 * onRelease do nothing and reset is unsupported.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public abstract class ByteSequence implements Closeable {
    public abstract ByteSequence substring(int length);

    public abstract void copyTo(ByteBuffer destination);

    public abstract void writeTo(OutputStream out, int length) throws IOException;

    public abstract void copyInto(byte[] dest, int offset, int length);

    public abstract int getDepth();

    public abstract int size();

    public abstract void setCapacity(int capacity);

    public final void ensureAvailable(int length) {
        // For a size of 5, a length of 5 passes and a length of 6 throws.
        if (this.size() < length) {
            throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public void close() {
    }

    public void onRelease() {
    }

    public void reset() {
        throw new UnsupportedOperationException();
    }

    public boolean isRope() {
        return this instanceof RopeByteSequence;
    }
}
