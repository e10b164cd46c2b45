/*
 * Adapts an InputStreamSource to MediaDataSource, tracking the stream's position so sequential
 * reads need no seek. Size is reported as unknown (-1).
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class StreamMediaDataSource extends MediaDataSource {
    /**
     * Offset the stream currently sits at; set to -1 after a failed read, which forces a seek on
     * the next call.
     */
    public long position;
    public final InputStreamSource stream;

    public StreamMediaDataSource(InputStreamSource inputStreamSource) {
        this.stream = inputStreamSource;
    }

    public final void close() {
    }

    public final long getSize() {
        return -1L;
    }

    public final int readAt(long offset, byte[] buffer, int bufferOffset, int size) {
        if (size == 0) {
            return 0;
        }
        if (offset < 0) {
            return -1;
        }
        try {
            long current = this.position;
            InputStreamSource inputStreamSource = this.stream;
            if (current != offset) {
                // Refuses offsets at or beyond what is available ahead of the position: at 100
                // with 50 available, offset 150 returns -1 without seeking.
                if (current >= 0 && offset >= current + inputStreamSource.input.available()) {
                    return -1;
                }
                inputStreamSource.seek(offset);
                this.position = offset;
            }
            InputStream inputStream = inputStreamSource.input;
            // Reads are capped at available(), so a request for 4096 bytes with 1000 available
            // reads at most 1000.
            int read = inputStreamSource.read(buffer, bufferOffset, size > inputStream.available() ? inputStream.available() : size);
            if (read >= 0) {
                this.position += (long) read;
                return read;
            }
            this.position = -1L;
            return -1;
        } catch (IOException e) {
            this.position = -1L;
            return -1;
        }
    }
}
