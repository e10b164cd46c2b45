package unnamed;

import com.bumptech.glide.load.Options;

import java.io.File;

/**
 * Writes data out: a run of bytes into a target array, or a whole buffer into a file.
 */
public interface Serializer {
    /** Copies `length` bytes of the sequence into the target at `offset`; returns the end offset. */
    int writeBytes(ByteSequence byteSequence, int length, Object target, int offset);

    /** Writes the data to the file; false when writing failed. */
    boolean encodeByteBuffer(Object data, File file, Options options);
}
