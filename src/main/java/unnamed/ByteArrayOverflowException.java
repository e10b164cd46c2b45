package unnamed;

import java.io.IOException;

/**
 * Thrown when it is attempted to write past the end of a byte array
 * when writing to a flat byte array backed CodedOutputStream.
 */
public final class ByteArrayOverflowException extends IOException {
    private static final long serialVersionUID = -6947486886997889499L;


    /**
     * Wraps the index error raised when a write runs off the end of the target array, keeping it
     * as the cause.
     */
    public ByteArrayOverflowException(final IndexOutOfBoundsException cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
    }

    /**
     * Appends the caller's detail after the fixed text, separated by a colon and space.
     */
    public ByteArrayOverflowException(final String message, final IndexOutOfBoundsException cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(message), cause);
    }
}
