/*
 * An IOException for undecodable encoded input, with factory methods giving the fixed message for
 * each parse failure.
 */
package unnamed;

import java.io.IOException;

/** Input that is not a valid encoded message; unfinishedMessage holds what was read before the error. */
public final class InvalidProtocolBufferException extends IOException {
    /**
     * Null unless set after construction; whoever catches the exception can read the partial
     * result from it.
     */
    public Object unfinishedMessage;

    public InvalidProtocolBufferException(String message) {
        super(message);
    }

    public static InvalidProtocolBufferException truncatedMessage() {
        return new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }

    public static InvalidProtocolBufferException malformedVarint() {
        return new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
    }

    public static InvalidProtocolBufferException invalidTag() {
        // Field number zero is not allowed in the wire format, so a zero tag means the input is
        // corrupt.
        return new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
    }
}
