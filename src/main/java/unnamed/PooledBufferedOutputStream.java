/*
 * Buffers bytes for a file stream in an array requested at 65536 bytes from a Glide array pool.
 * Bytes reach the file when the array fills, on flush, or on close. Close flushes, closes the
 * file, then returns the array to the pool.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferedOutputStream extends OutputStream {
    public final FileOutputStream out;
    public final ArrayPool pool;
    public byte[] buffer;
    public int count;

    public PooledBufferedOutputStream(FileOutputStream out, ArrayPool pool) {
        this.out = out;
        this.pool = pool;
        this.buffer = (byte[]) pool.get(65536, byte[].class);
    }

    @Override
    public void close() throws IOException {
        OutputStream actual = this.out;
        try {
            flush();
        } finally {
            // The file is closed even when the flush throws.
            actual.close();
        }

        byte[] buf = buffer;
        if (buf != null) {
            // The field is cleared after the array goes back, so a second close does not put the
            // same array into the pool twice.
            pool.put(buf);
            buffer = null;
        }
    }

    @Override
    public void flush() throws IOException {
        if (count > 0) {
            out.write(buffer, 0, count);
            count = 0;
        }
        out.flush();
    }

    @Override
    public void write(int b) throws IOException {
        // Writes out as soon as the array fills, not on the next write, so count stays below the
        // array length between calls.
        buffer[count++] = (byte) b;
        if (count == buffer.length && count > 0) {
            out.write(buffer, 0, count);
            count = 0;
        }
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        write(buffer, 0, buffer.length);
    }

    @Override
    public void write(byte[] buffer, int start, int length) throws IOException {
        int done = 0;
        do {
            int remaining = length - done;
            int srcOff = start + done;

            // A write at least as large as the array, with nothing buffered, skips the copy. With
            // a 65536-byte array, a 100000-byte write on an empty buffer goes straight to the
            // file. With 10 bytes buffered, 65526 bytes are copied in and flushed, then 34474 stay
            // buffered.
            if (count == 0 && remaining >= this.buffer.length) {
                out.write(buffer, srcOff, remaining);
                return;
            }

            int space = this.buffer.length - count;
            int chunk = Math.min(remaining, space);
            System.arraycopy(buffer, srcOff, this.buffer, count, chunk);
            count += chunk;
            done += chunk;

            if (count == this.buffer.length && count > 0) {
                out.write(this.buffer, 0, count);
                count = 0;
            }
        } while (done < length);
    }
}
