/*
 * Declares a byte source that is also a ReadableByteChannel, with typed reads, string decoding,
 * skipping, peeking, search for a byte sequence and selection among listed options.
 */
package unnamed;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferSource extends DataSource, ReadableByteChannel {
    String readString(Charset charset);
    long indexOfByteString(ByteSequence byteString);
    long bytesAvailable();
    byte readByte();
    short readShort();
    int readInt();
    void skip(long byteCount);
    void require(long byteCount);
    ByteChunk peek(long byteCount);
    String readUtf8(long byteCount) throws EOFException;
    int select(ArrayBackedList options);
    String readLineStrict() throws EOFException;
}
