/*
 * Joins two byte sequences into one by delegating to them, never copying. Every ranged call splits
 * at the left child's size: the part that fits in left goes to left, and only the remainder, if
 * any, goes to right at the matching offset.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/** Two byte sequences read as one, left first, without copying them. */
public final class RopeByteSequence extends ByteSequence {
    public final ByteSequence left;
    public final ByteSequence right;

    public RopeByteSequence(ByteSequence left, ByteSequence right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public ByteSequence substring(int length) {
        ensureAvailable(length);
        int leftSize = left.size();
        // With a left of size 4, a length of 3 returns left's own prefix and no rope. A length of
        // 6 returns a rope of all of left and the first 2 bytes of right.
        return length <= leftSize ? left.substring(length) : new RopeByteSequence(left, right.substring(length - leftSize));
    }

    @Override
    public void copyTo(ByteBuffer destination) {
        left.copyTo(destination);
        right.copyTo(destination);
    }

    @Override
    public void writeTo(OutputStream out, int length) throws IOException {
        ensureAvailable(length);
        // With a left of size 4, a length of 6 writes 4 bytes from left and then 2 from right. A
        // length of 3 writes only from left.
        int fromLeft = Math.min(length, left.size());
        left.writeTo(out, fromLeft);
        if (length > fromLeft) {
            right.writeTo(out, length - fromLeft);
        }
    }

    @Override
    public void copyInto(byte[] dest, int offset, int length) {
        ensureAvailable(length);
        int fromLeft = Math.min(length, left.size());
        left.copyInto(dest, offset, fromLeft);
        if (length > fromLeft) {
            // Right's bytes start at offset plus fromLeft, so they land just after the bytes left
            // wrote.
            right.copyInto(dest, offset + fromLeft, length - fromLeft);
        }
    }

    @Override
    public int getDepth() {
        // One more than the deeper child, so each level of nesting adds one.
        return 1 + Math.max(left.getDepth(), right.getDepth());
    }

    @Override
    public int size() {
        // Computed on every call by asking both children, so the cost grows with the depth of
        // nesting.
        return left.size() + right.size();
    }

    /** A rope is never written to, so it has no capacity to set. */
    @Override
    public void setCapacity(int capacity) {
        throw new UnsupportedOperationException("A rope of byte sequences cannot be resized");
    }
}
