/*
 * Packs four unrelated jobs into one class. The constructor chooses the job and records it in
 * kind, and buffer, output, limit and position mean different things for each. As a stream writer,
 * bytes collect in a byte array that is written to an OutputStream whenever it fills; varint, tag,
 * little-endian and length-prefixed message encoders sit on top, and static size methods predict
 * how many bytes each encoder writes. As a Bloom filter, the fields hold the bitmap, hash count,
 * bit count and an MD5 digest. The grid kind fills a byte grid with bits taken from string
 * characters, and the last kind keeps a view together with two attribute resource ids.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.Base64;
import android.util.SparseArray;

import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * Shared holder for several kinds of data: 0 is a Bloom filter over a bitmap, 1 a buffered
 * output stream writer, 2 a bit grid filled from a string, 3 resource ids read from attributes.
 */
public final class ByteSink {
    /**
     * Set once by the constructor used. Only toString branches on it; every other method casts the
     * fields without checking it.
     */
    public final int kind;
    /**
     * Holds BitmapBytes for kind 0, the staging byte array for kind 1, the source string for kind
     * 2 and an empty SparseArray for kind 3.
     */
    public final Object buffer;
    /**
     * Holds the MD5 digest for kind 0, the target OutputStream for kind 1, the bit grid for kind 2
     * and the owning view for kind 3.
     */
    public final Object output;
    /**
     * Holds the bitmap length in bits for kind 0, the staging array length for kind 1, the grid
     * row count for kind 2 and a resource id for kind 3.
     */
    public final int limit;
    /**
     * For kind 1 this is the next free index in the staging array. For the other kinds it holds
     * the hash count, the grid column count or a resource id.
     */
    public int position;

    public ByteSink(String buffer, int position, int limit) {
        kind = 2;
        this.buffer = buffer;
        this.position = position;
        this.limit = limit;
        // The grid has position columns and limit rows, stored row by row. -1 marks cells that no
        // setBit call has written, because setBit stores only 0 or 1.
        this.output = new byte[position * limit];
        Arrays.fill((byte[]) this.output, (byte) -1);
    }

    /**
     * Tag size plus value size. Field 1 with value 300 takes 1 + 2 = 3 bytes.
     */
    public static int computeInt32FieldSize(int fieldNumber, int value) {
        int tagSize = computeTagSize(fieldNumber);
        return tagSize + computeInt32SizeNoTag(value);
    }

    /**
     * Uses the same calculation as the int32 form, so a value with its top bit set also counts as
     * 10 bytes here.
     */
    public static int computeUInt32FieldSize(int fieldNumber, int value) {
        int tagSize = computeTagSize(fieldNumber);
        return tagSize + computeInt32SizeNoTag(value);
    }

    public static int computeInt32SizeNoTag(int value) {
        // Negative ints are written as 64-bit varints, and their sign-extended high bits always
        // fill 10 bytes, which matches writeInt32NoTag.
        if (value >= 0) {
            return computeVarintSize(value);
        }
        // Must sign-extend.
        return 10;
    }

    public static int computeMessageFieldSize(int fieldNumber, MessageResult value) {
        int tagSize = computeTagSize(fieldNumber);
        return tagSize + computeMessageSizeNoTag(value);
    }

    public static int computeMessageSizeNoTag(MessageResult value) {
        // Length prefix plus body: a 200-byte message costs 2 + 200 = 202 bytes.
        int size = value.getSerializedSize();

        return size + computeVarintSize(size);
    }

    /**
     * Counts the 7-bit groups up to the highest set bit: 127 needs 1 byte, 128 needs 2 and 16384
     * needs 3. A negative value needs all 5, because writeVarint32NoTag shifts it unsigned.
     */
    public static int computeVarintSize(int value) {
        if ((value & (~0 << 7)) == 0) {
            return 1;
        }
        if ((value & (~0 << 14)) == 0) {
            return 2;
        }
        if ((value & (~0 << 21)) == 0) {
            return 3;
        }
        if ((value & (~0 << 28)) == 0) {
            return 4;
        }
        return 5;
    }

    /**
     * The 64-bit form of the same count. Any negative value has bit 63 set and therefore needs 10
     * bytes.
     */
    public static int computeVarint64Size(long value) {
        if ((value & (~0L << 7)) == 0L) {
            return 1;
        }
        if ((value & (~0L << 14)) == 0L) {
            return 2;
        }
        if ((value & (~0L << 21)) == 0L) {
            return 3;
        }
        if ((value & (~0L << 28)) == 0L) {
            return 4;
        }
        if ((value & (~0L << 35)) == 0L) {
            return 5;
        }
        if ((value & (~0L << 42)) == 0L) {
            return 6;
        }
        if ((value & (~0L << 49)) == 0L) {
            return 7;
        }
        if ((value & (~0L << 56)) == 0L) {
            return 8;
        }
        if ((value & (~0L << 63)) == 0L) {
            return 9;
        }
        return 10;
    }

    public static int computeTagSize(int fieldNumber) {
        // Shifting left 3 bits leaves room for the wire type: field 15 gives 120 and one byte,
        // while field 16 gives 128 and two bytes.
        int tupleNumber = fieldNumber << 3;
        return computeVarintSize(tupleNumber);
    }

    /**
     * Runs the same four checks as the Bloom constructor but reports failures as
     * BloomFilterException, so the constructor's own IllegalArgumentException checks cannot trip
     * on this path. For example, an empty bitmap with padding 3 is rejected here.
     */
    public static ByteSink create(BitmapBytes bitmapBytes, int padding, int hashCount) {
        try {
            if (padding < 0 || padding >= Byte.SIZE) {
                throw new BloomFilterException("Invalid padding: " + padding);
            }
            if (hashCount < 0) {
                throw new BloomFilterException("Invalid hash count: " + hashCount);
            }
            if (bitmapBytes.size() > 0 && hashCount == 0) {
                throw new BloomFilterException("Invalid hash count: " + hashCount);
            }
            if (bitmapBytes.size() == 0 && padding != 0) {
                throw new BloomFilterException("Expected padding of 0 when bitmap length is 0, but got "
                        + padding);
            }
            return new ByteSink(bitmapBytes, padding, hashCount);
        } catch (Throwable th) {
            // The caught throwable leaves unchanged and unwrapped, including any failure thrown
            // from the constructor.
            throw rethrow(th);
        }
    }

    /**
     * Reads bytes[offset] through bytes[offset + 7], least significant first; the 0xff mask stops
     * a negative byte from sign-extending over the higher bits. The bytes 0x01, 0x02 followed by
     * six zeros give 0x0201, and eight bytes must be available from offset.
     */
    public static long readLittleEndian64(byte[] bytes, int offset) {
        long value = 0L;
        for (int i = 0; i < 8; i++) {
            value |= (bytes[offset + i] & 0xffL) << i * 8;
        }
        return value;
    }

    /**
     * Creates a kind 1 writer whose staging array holds bufferSize bytes. The size must be at
     * least 1, or writeByte fails on its first byte.
     */
    public static ByteSink newInstance(OutputStream output, int bufferSize) {
        return new ByteSink(output, new byte[bufferSize]);
    }

    public void writeVarint64NoTag(long value) {
        // Emits 7 bits per byte, low bits first, with 0x80 marking that more bytes follow; the
        // unsigned shift ends the loop even for negative values. For example, 300 becomes 0xAC and
        // then 0x02.
        while ((value & ~0x7FL) != 0) {
            writeByte((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeByte((int) value);
    }

    public void writeTag(int fieldNumber, int wireType) {
        // The wire type fills the low 3 bits: field 2 with wire type 2 gives 18, written as a
        // single varint byte.
        int res = fieldNumber << 3;
        writeVarint32NoTag(res | wireType);
    }

    /**
     * Only meaningful for a kind 1 writer, where it pushes staged bytes to the stream. It does
     * nothing when output is null.
     */
    public void flush() throws java.io.IOException {
        if (this.output != null) {
            flushBuffer();
        }
    }

    /**
     * Writes bit k of character charIndex into grid cell (row x, column y), where k = 1 is the
     * most significant bit and k = 8 the least. A negative row moves down by the row count and
     * shifts the column by 4 - ((rows + 4) % 8); a negative column moves right by the column count
     * and shifts the row in the same way. With 10 rows, x = -1 becomes 9 and y shifts by 4 - 14 %
     * 8 = -2.
     */
    public void setBit(int x, int y, int charIndex, int k) {
        int bitFromLeft;
        int cellsPerRow = this.position;
        if (x < 0) {
            x += this.limit;
            y += 4 - ((this.limit + 4) % 8);
        }
        if (y < 0) {
            y += cellsPerRow;
            x += 4 - ((cellsPerRow + 4) % 8);
        }

        // Calculate the bit value either 1 or 0
        bitFromLeft = 1 << (8 - k);
        // k from 1 to 8 maps to masks 0x80 down to 0x01, so k = 3 tests 0x20 of the character.
        int bit = (((CharSequence) this.buffer).charAt(charIndex) & bitFromLeft) == 0 ? 0 : 1;

        byte b = (byte) bit;
        ((byte[]) this.output)[(cellsPerRow * x) + y] = b;
    }

    /**
     * Writes staged bytes [0, position) to the stream and rewinds position to 0. A null output
     * raises BufferException, and an IOException from the stream is rethrown unchecked.
     */
    public void flushBuffer() {
        try {
            OutputStream outputStream = (OutputStream) this.output;
            if (outputStream == null) {
                throw new BufferException(
                        "CodedOutputStream was writing to a flat byte array and ran out of"
                                + " space.", 0);
            }
            outputStream.write((byte[]) this.buffer, 0, this.position);
            this.position = 0;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Spreads the 8 bits of character pixelLine over a fixed shape ending at (n, m): two cells in
     * row n - 2 and three each in rows n - 1 and n. The most significant bit goes to (n - 2, m -
     * 2), and coordinates below zero wrap as in setBit.
     */
    public void setNeighborhood(int n, int m, int pixelLine) {
        setBit(n - 2, m - 2, pixelLine, 1);
        setBit(n - 2, m - 1, pixelLine, 2);
        setBit(n - 1, m - 2, pixelLine, 3);
        setBit(n - 1, m - 1, pixelLine, 4);
        setBit(n - 1, m, pixelLine, 5);
        setBit(n, m - 2, pixelLine, 6);
        setBit(n, m - 1, pixelLine, 7);
        setBit(n, m, pixelLine, 8);
    }

    /**
     * Wire type 0 marks a varint value.
     */
    public void writeInt32Field(int fieldNumber, int value) {
        writeTag(fieldNumber, 0);
        writeInt32NoTag(value);
    }

    /**
     * Writes exactly like writeInt32Field, so negative values still take 10 bytes.
     */
    public void writeUInt32Field(int fieldNumber, int value) {
        writeTag(fieldNumber, 0);
        writeInt32NoTag(value);
    }

    public void writeInt32NoTag(int value) {
        // -1, for example, is written as nine 0xFF bytes followed by 0x01, matching
        // computeInt32SizeNoTag's 10.
        if (value >= 0) {
            writeVarint32NoTag(value);
        } else {
            // Must sign-extend.
            writeVarint64NoTag(value);
        }
    }

    /**
     * Wire type 2 marks a length-delimited value; writeMessageNoTag supplies the length prefix.
     */
    public void writeMessageField(int fieldNumber, MessageResult value) {
        writeTag(fieldNumber, 2);
        writeMessageNoTag(value);
    }

    public void writeMessageNoTag(MessageResult value) {
        // The declared size is written before the body, so getSerializedSize must equal the number
        // of bytes writeTo then writes, or the prefix will not match the body.
        writeVarint32NoTag(value.getSerializedSize());
        value.writeTo(this);
    }

    @Override
    public String toString() {
        return switch (kind) {
            // Only a Bloom filter gets custom text: position is printed as hashCount, limit as the
            // size in bits, and the bitmap as Base64 with flag 2 (NO_WRAP), so no line breaks
            // appear.
            case 0 -> "BloomFilter{hashCount="
                    + this.position
                    + ", size="
                    + this.limit
                    + ", bitmap=\""
                    + Base64.encodeToString(((BitmapBytes) this.buffer).toByteArray(), 2)
                    + "\"}";
            default -> super.toString();
        };
    }

    /**
     * Flushes before storing when the array is full, so position never passes limit. With limit 4,
     * the fifth byte triggers a flush of four bytes and then lands at index 0.
     */
    public void writeByte(int value) {
        byte byteValue = (byte) value;

        if (this.position == this.limit) {
            flushBuffer();
        }

        ((byte[]) this.buffer)[this.position++] = byteValue;
    }

    public void writeByteString(ByteBlock bytes) {
        int size = bytes.size();
        byte[] buffer = (byte[]) this.buffer;
        int position = this.position;
        int limit = this.limit;
        int spaceLeft = limit - position;

        // Take limit 8 and position 5. A 3-byte string just fits and position becomes 8. A 10-byte
        // string copies 3 bytes, flushes, then puts the other 7 at the start. A 20-byte string
        // copies 3, flushes, sends the remaining 17 straight to the stream, and leaves position at
        // 0.
        if (spaceLeft >= size) {
            // We have room in our buffer.
            bytes.copyTo(0, buffer, position, size);
            this.position += size;
        } else {
            // Fill the rest of the buffer first, then flush it.
            int buffedItems = 0 + spaceLeft;
            bytes.copyTo(0, buffer, position, buffedItems);
            int bytesRemaining = size - spaceLeft;
            this.position = limit;
            flushBuffer();

            if (bytesRemaining <= limit) {
                // The rest fits into the emptied buffer.
                bytes.copyTo(buffedItems, buffer, 0, bytesRemaining);
                this.position = bytesRemaining;
            } else {
                // Destination array is not large enough to write everything
                // at once so we copy directly onto 'output' instead.
                OutputStream outputStream = (OutputStream) this.output;
                // The offset, length and end of the remaining range are checked against the string
                // before bytes.writeTo reads from it, and a zero-length remainder skips the stream
                // call.
                if (buffedItems < 0) {
                    throw new IndexOutOfBoundsException("Source offset < 0: " + buffedItems);
                }
                if (bytesRemaining < 0) {
                    throw new IndexOutOfBoundsException("Length < 0: " + bytesRemaining);
                }
                int endIndex = buffedItems + bytesRemaining;
                if (endIndex > bytes.size()) {
                    throw new IndexOutOfBoundsException(
                            "Source end offset exceeded: " + endIndex);
                }
                if (bytesRemaining > 0) {
                    bytes.writeTo(outputStream, buffedItems, bytesRemaining);
                }
            }
        }
    }

    /** Writes the buffer's remaining bytes, moving its position to its limit. */
    public void write(java.nio.ByteBuffer value) {
        // Copies the remaining bytes into a new array so that writeBytes' buffering can be reused.
        byte[] bytes = new byte[value.remaining()];
        value.get(bytes);
        writeBytes(bytes);
    }

    /**
     * Follows the same three cases as writeByteString for a whole array, and rethrows any
     * IOException from the stream unchecked; after a direct stream write, position stays at 0.
     */
    public void writeBytes(byte[] value) {
        try {
            int length = value.length;
            byte[] buffer = (byte[]) this.buffer;
            int position = this.position;
            int limit = this.limit;
            int remainingInBuffer = limit - position;

            if (remainingInBuffer < length) {
                // We have room in the current buffer but not enough to write everything, so
                // we fill it completely.
                System.arraycopy(value, 0, buffer, position, remainingInBuffer);
                int remainingInTargetBuffer = length - remainingInBuffer;
                // Flush the first buffer.
                this.position = limit;
                flushBuffer();

                if (remainingInTargetBuffer <= limit) {
                    // We have enough room in the current buffer for the remaining data, so we
                    // don't need to flush the buffer again.
                    System.arraycopy(value, remainingInBuffer, buffer, 0, remainingInTargetBuffer);
                    this.position = remainingInTargetBuffer;
                } else {
                    // The data size is still larger than buffer size.
                    // Write the data directly to the output stream.
                    ((OutputStream) this.output).write(value, remainingInBuffer, remainingInTargetBuffer);
                }
            } else {
                // Everything fits into the buffer.
                System.arraycopy(value, 0, buffer, position, length);
                this.position += length;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Lowest byte first: 0x01020304 is written as 04 03 02 01.
     */
    public void writeLittleEndian32(int value) {
        writeByte((value) & 0xFF);
        writeByte((value >> 8) & 0xFF);
        writeByte((value >> 16) & 0xFF);
        writeByte((value >> 24) & 0xFF);
    }

    /**
     * Same order over eight bytes; the 0xFF mask discards the sign bits that >> carries in.
     */
    public void writeLittleEndian64(long value) {
        writeByte(((int) value) & 0xFF);
        writeByte(((int) (value >> 8)) & 0xFF);
        writeByte(((int) (value >> 16)) & 0xFF);
        writeByte(((int) (value >> 24)) & 0xFF);
        writeByte(((int) (value >> 32)) & 0xFF);
        writeByte(((int) (value >> 40)) & 0xFF);
        writeByte(((int) (value >> 48)) & 0xFF);
        writeByte(((int) (value >> 56)) & 0xFF);
    }

    public void writeVarint32NoTag(int value) {
        // A negative int shifts unsigned and therefore always takes exactly 5 bytes.
        while ((value & ~0x7F) != 0) {
            writeByte((value & 0x7F) | 0x80);
            // >>> is logic right shift
            value >>>= 7;
        }
        writeByte(value);
    }

    public ByteSink(BitmapBytes buffer, int padding, int hashCount) {
        kind = 0;
        if (padding < 0 || padding >= Byte.SIZE) {
            throw new IllegalArgumentException("Invalid padding: " + padding);
        }
        if (hashCount < 0) {
            throw new IllegalArgumentException("Invalid hash count: " + hashCount);
        }
        if (buffer.size() > 0 && hashCount == 0) {
            throw new IllegalArgumentException("Invalid hash count: " + hashCount);
        }
        if (buffer.size() == 0 && padding != 0) {
            throw new IllegalArgumentException("Expected padding of 0 when bitmap length is 0, but got "
                    + padding);
        }

        this.buffer = buffer;
        this.position = hashCount;
        // The bit count is the byte length times 8 minus the unused padding bits, so 3 bytes with
        // padding 4 gives 20.
        this.limit = buffer.size() * Byte.SIZE - padding;
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Missing MD5 MessageDigest provider: ", e);
        }
        this.output = digest;
    }

    /**
     * Staging writer: position starts at 0 and limit is the array length, so writeByte flushes
     * once the array is full.
     */
    public ByteSink(OutputStream output, byte[] buffer) {
        kind = 1;
        this.output = output;
        this.buffer = buffer;
        this.position = 0;
        this.limit = buffer.length;
    }

    /**
     * Starts with an empty SparseArray and reads two resource ids from the attributes; each is 0
     * when its attribute is absent.
     */
    public ByteSink(android.view.View owner, TypedArray attributes) {
        kind = 3;
        this.buffer = new SparseArray<>();
        this.output = owner;
        this.limit = attributes.getResourceId(28, 0);
        this.position = attributes.getResourceId(53, 0);
    }

    /**
     * The unchecked generic cast lets checked exceptions escape without a throws clause. The
     * RuntimeException return type only lets callers write throw rethrow(th); the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
