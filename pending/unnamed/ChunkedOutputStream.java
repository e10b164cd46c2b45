/*
 * Collects written bytes in a list of Chunk objects rather than one contiguous buffer. A full
 * chunk stays where it is, and more space is added as a further, larger chunk. Single-byte writes
 * use a fast path while the current chunk has room.
 */
package unnamed;

import java.io.OutputStream;
import java.util.ArrayList;

public final class ChunkedOutputStream extends OutputStream {
    public final ArrayList chunks;
    public Chunk current;
    public final ChunkPool pool;

    public ChunkedOutputStream(ChunkPool pool) {
        super();
        this.chunks = new ArrayList();
        this.pool = pool;
    }

    @Override
    public final void write(int value) {
        Chunk current = this.current;
        // Fast path: the byte goes straight into the chunk's buffer, and remaining and size are
        // updated by hand. With no chunk, or no room, the byte goes through the array write.
        if (current != null && current.remaining > 0) {
            current.buffer.writeByte((byte) value);
            --current.remaining;
            ++current.size;
            return;
        }

        this.write(new byte[]{(byte) value}, 0, 1);
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) {
        ArrayList chunks = this.chunks;
        if (this.current == null) {
            // The first chunk is requested with the size of the first write.
            this.current = ChunkAllocator.allocate(length);
            chunks.add(this.current);
        }

        while (length > 0) {
            // Since length is positive inside the loop, count is 0 only when the current chunk is
            // full. Example: a full chunk of size 8 and a 20-byte write request max(20, 16) = 20,
            // while a 5-byte write requests 16.
            int count = Math.min(length, this.current.remaining);
            if (count == 0) {
                // Current chunk is full: grow to at least twice its size.
                this.current = ChunkAllocator.allocate(Math.max(length, this.current.size * 2));
                chunks.add(this.current);
                continue;
            }

            this.current.append(bytes, offset, count);
            offset += count;
            length -= count;
        }
    }
}
