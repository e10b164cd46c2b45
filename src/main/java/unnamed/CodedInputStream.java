/*
 * Decodes the protocol buffer wire format from an in-memory byte array, and an InputStream is read
 * to its end first. position walks forward through buffer, and limit caps how far reads may go.
 * readMessage narrows limit to a nested message's length with pushLimit and restores it with
 * popLimit, so the inner parser sees end of input at the message boundary. readTag records
 * lastTag, which readMessage and group skipping check to confirm the input ended where expected.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads encoded message fields (varints, fixed-size values, length-delimited data) from bytes. */
public final class CodedInputStream {
    private final byte[] buffer;
    private int position;
    /**
     * Exclusive end for reads: it starts at buffer.length and is lowered while a nested message is
     * read.
     */
    private int limit;
    /**
     * The tag last returned by readTag, 0 at end of input; popLimit resets it.
     */
    private int lastTag;

    private CodedInputStream(byte[] buffer) {
        this.buffer = buffer;
        this.limit = buffer.length;
    }

    public static CodedInputStream newInstance(byte[] data) {
        return new CodedInputStream(data);
    }

    public static CodedInputStream newInstance(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        // read returns -1 only at end of stream, so construction waits until the whole input has
        // arrived.
        while ((n = input.read(chunk)) != -1) {
            out.write(chunk, 0, n);
        }
        return new CodedInputStream(out.toByteArray());
    }

    public boolean isAtEnd() {
        return position >= limit;
    }

    /** The next field tag, or 0 at the end of the input (or of the current limit). */
    public int readTag() throws InvalidProtocolBufferException {
        if (isAtEnd()) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32();
        // The field number is the tag shifted right by three, and field 0 is invalid, so tags 1 to
        // 7 fail here.
        if ((lastTag >>> 3) == 0) {
            throw InvalidProtocolBufferException.invalidTag();
        }
        return lastTag;
    }

    private byte readRawByte() throws InvalidProtocolBufferException {
        if (position >= limit) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        return buffer[position++];
    }

    public int readRawVarint32() throws InvalidProtocolBufferException {
        // Keeps the low 32 bits of a varint of up to ten bytes, so a negative int32 written in ten
        // bytes comes back as the same int.
        return (int) readRawVarint64();
    }

    public long readRawVarint64() throws InvalidProtocolBufferException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            // Seven payload bits per byte, lowest group first, and a set high bit means more bytes
            // follow: bytes 0xAC 0x02 give 0x2C | (0x02 << 7) = 300.
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        // Reached after ten bytes that all have the high bit set, which is more than 64 bits can
        // hold.
        throw InvalidProtocolBufferException.malformedVarint();
    }

    public int readInt32() throws InvalidProtocolBufferException {
        return readRawVarint32();
    }

    public int readUInt32() throws InvalidProtocolBufferException {
        return readRawVarint32();
    }

    public int readEnum() throws InvalidProtocolBufferException {
        return readRawVarint32();
    }

    public boolean readBool() throws InvalidProtocolBufferException {
        return readRawVarint64() != 0;
    }

    public byte[] readRawBytes(int size) throws InvalidProtocolBufferException {
        // The check is against limit, not buffer.length, so a nested message can't read past its
        // own length; writing it as limit - position avoids overflowing position + size.
        if (size < 0 || size > limit - position) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        byte[] bytes = new byte[size];
        System.arraycopy(buffer, position, bytes, 0, size);
        position += size;
        return bytes;
    }

    public String readString() throws InvalidProtocolBufferException {
        // Length-prefixed: a varint byte count, then that many bytes decoded as UTF-8.
        return new String(readRawBytes(readRawVarint32()), StandardCharsets.UTF_8);
    }

    public ByteBlock readBytes() throws InvalidProtocolBufferException {
        return new ByteBlock(readRawBytes(readRawVarint32()));
    }

    /** Reads a length-delimited message with the parser. */
    public Object readMessage(Parser parser, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        int length = readRawVarint32();
        int oldLimit = pushLimit(length);
        // The parser reads fields until readTag returns 0 at the pushed limit.
        Object message = parser.parsePartialFrom(this, registry);
        // A nonzero lastTag before the limit means the parser stopped on an end-group tag inside
        // the message, so the data did not end where its length said.
        if (lastTag != 0 && !isAtEnd()) {
            throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
        }
        // Also clears lastTag, so the caller's loop is not affected by the inner message's final
        // tag.
        popLimit(oldLimit);
        return message;
    }

    public int pushLimit(int byteLimit) throws InvalidProtocolBufferException {
        // For example, at position 10 with length 5 the new limit is 15; it may not pass the
        // current limit, so nested limits can only shrink.
        int newLimit = position + byteLimit;
        if (byteLimit < 0 || newLimit > limit) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        int oldLimit = limit;
        limit = newLimit;
        return oldLimit;
    }

    public void popLimit(int oldLimit) {
        limit = oldLimit;
        lastTag = 0;
    }

    /**
     * Skips the field with this tag, copying it (tag included) to unknownFields when given;
     * returns false on an end-group tag.
     */
    public boolean skipField(int tag, ByteSink unknownFields) throws InvalidProtocolBufferException {
        // The low three bits give the wire type: 0 varint, 1 eight bytes, 2 length-delimited, 3
        // group start, 4 group end, 5 four bytes.
        int wireType = tag & 7;
        switch (wireType) {
            case 0: {
                long value = readRawVarint64();
                if (unknownFields != null) {
                    unknownFields.writeVarint32NoTag(tag);
                    unknownFields.writeVarint64NoTag(value);
                }
                return true;
            }
            case 1: {
                byte[] value = readRawBytes(8);
                if (unknownFields != null) {
                    unknownFields.writeVarint32NoTag(tag);
                    unknownFields.writeBytes(value);
                }
                return true;
            }
            case 2: {
                int length = readRawVarint32();
                byte[] value = readRawBytes(length);
                if (unknownFields != null) {
                    unknownFields.writeVarint32NoTag(tag);
                    // The original length is written back so that the copied field decodes the
                    // same way.
                    unknownFields.writeVarint32NoTag(length);
                    unknownFields.writeBytes(value);
                }
                return true;
            }
            case 3: {
                if (unknownFields != null) {
                    unknownFields.writeVarint32NoTag(tag);
                }
                // Same field number with wire type 4: for field 2 the start tag is 19 and the end
                // tag is 20.
                int endTag = ((tag >>> 3) << 3) | 4;
                while (true) {
                    int inner = readTag();
                    // Stops at end of input (tag 0) or when a nested skipField returns false on an
                    // end-group tag, which readTag has left in lastTag.
                    if (inner == 0 || !skipField(inner, unknownFields)) {
                        break;
                    }
                }
                // End of input before any end-group tag also fails here, since lastTag is then 0.
                if (lastTag != endTag) {
                    throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
                }
                if (unknownFields != null) {
                    unknownFields.writeVarint32NoTag(endTag);
                }
                return true;
            }
            case 4:
                // An end-group tag ends the enclosing group, and the caller checks whether it
                // matches.
                return false;
            case 5: {
                byte[] value = readRawBytes(4);
                if (unknownFields != null) {
                    unknownFields.writeVarint32NoTag(tag);
                    unknownFields.writeBytes(value);
                }
                return true;
            }
            default:
                throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
        }
    }
}
