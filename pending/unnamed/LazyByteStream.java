/*
 * Presents a serializable message as an InputStream and serializes it only when the first read
 * happens. While source is non-null the message has not been read yet. The first read either
 * writes it straight into the caller's array when it fits, or turns it into a ByteArrayInputStream
 * kept in buffer, and in both cases clears source. After that, reads and available are served from
 * buffer, and once both fields are null the stream reports end of data.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

public final class LazyByteStream extends InputStream implements SizedStream {
    public MessageSource source;
    public final MessageParser options;
    public ByteArrayInputStream buffer;

    public LazyByteStream(MessageSource source, MessageParser options) {
        this.source = source;
        this.options = options;
    }

    @Override
    public final int available() {
        // Before any read, the size comes from the message itself without building the bytes.
        MessageSource messageSource = this.source;
        if (messageSource != null) {
            return messageSource.serializedSize(null);
        }
        ByteArrayInputStream byteArrayInputStream = this.buffer;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.available();
        }
        return 0;
    }

    @Override
    public final int read() {
        MessageSource messageSource = this.source;
        if (messageSource != null) {
            // A single-byte read always turns the whole message into buffer first, since there is
            // no direct path for one byte.
            this.buffer = new ByteArrayInputStream(messageSource.toBytes());
            this.source = null;
        }
        ByteArrayInputStream byteArrayInputStream = this.buffer;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.read();
        }
        return -1;
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) throws IOException {
        MessageSource messageSource = this.source;
        if (messageSource != null) {
            int size = messageSource.serializedSize(null);
            // An empty message ends the stream at once and drops both fields, so later reads also
            // return -1.
            if (size == 0) {
                this.source = null;
                this.buffer = null;
                return -1;
            }
            // the whole message fits: write it straight into the caller's array
            if (length >= size) {
                Logger logger = CodedOutput.logger;
                ArrayOutput arrayOutput = new ArrayOutput(bytes, offset, size);
                this.source.writeTo(arrayOutput);
                // The output window was sized to exactly size bytes, so zero space left means
                // writeTo filled it completely. Any gap throws instead of handing back a short
                // read.
                if (arrayOutput.spaceLeft() == 0) {
                    this.source = null;
                    this.buffer = null;
                    return size;
                }
                throw new IllegalStateException("Did not write as much data as expected.");
            }
            // If the caller's array is too small, fall back to a byte copy. For example, with size
            // 100 and length 40, this read returns 40 bytes and leaves 60 in buffer.
            this.buffer = new ByteArrayInputStream(this.source.toBytes());
            this.source = null;
        }
        ByteArrayInputStream byteArrayInputStream = this.buffer;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.read(bytes, offset, length);
        }
        return -1;
    }
}
