package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Writes the remaining bytes of a buffer to a file, replacing its contents; the buffer's position
 * is left where it was.
 */
public final class ByteBufferFiles {
    private ByteBufferFiles() {
    }

    public static void write(ByteBuffer buffer, File file) throws IOException {
        // A duplicate shares the content but has its own position, so the caller's buffer position
        // is left unchanged.
        ByteBuffer source = buffer.duplicate();
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw"); FileChannel channel = raf.getChannel()) {
            // Truncating first removes old bytes that lie past the new length.
            channel.truncate(0);
            // One write call may not take every byte, hence the loop.
            while (source.hasRemaining()) {
                channel.write(source);
            }
            // force(false) flushes the content to storage but not the metadata.
            channel.force(false);
        }
    }
}
