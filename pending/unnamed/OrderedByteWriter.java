/*
 * Appends bytes and signed longs to a growable buffer at position. writeOrderedByte escapes bytes
 * 0x00 and 0xFF into two-byte pairs, and the descending variant writes their complement. A long
 * gets a variable length whose count of leading header bits, taken from SIGN_MASKS, equals its
 * byte count, and negatives end up with those header bits cleared. Each write calls ensureCapacity
 * first and moves position past what it wrote.
 */
package unnamed;

import java.math.RoundingMode;
import java.util.Arrays;

public final class OrderedByteWriter {
    // The header of an n-byte value: its first n bits set.
    public static final byte[][] SIGN_MASKS = {{0, 0}, {(byte) 0x80, 0}, {(byte) 0xc0, 0}, {(byte) 0xe0, 0}, {(byte) 0xf0, 0},
            {(byte) 0xf8, 0}, {(byte) 0xfc, 0}, {(byte) 0xfe, 0}, {(byte) 0xff, 0}, {(byte) 0xff, (byte) 0x80}, {(byte) 0xff, (byte) 0xc0}};
    public byte[] buffer;
    public int position;

    /**
     * Grows to the larger of double the current length and what is needed. With length 8, position
     * 6 and amount 5, 11 bytes are needed, so the buffer becomes 16 long; a zero-length buffer
     * grows to exactly the need. buffer must already be set.
     */
    public void ensureCapacity(int amount) {
        int currentIndex = this.position + amount;
        byte[] current = this.buffer;
        if (currentIndex <= current.length) {
            return;
        }
        int currentSize = current.length;
        int expandedSize = currentSize * 2;
        this.buffer = Arrays.copyOf(current, expandedSize >= currentIndex ? expandedSize : currentIndex);
    }

    /**
     * Zero becomes the pair 00 FF and -1 the pair FF 00; any other byte is copied once.
     */
    public void writeOrderedByte(byte value) {
        if (value == 0) {
            writeRawByte((byte) 0);
            writeRawByte((byte) -1);
        } else if (value == -1) {
            writeRawByte((byte) -1);
            writeRawByte((byte) 0);
        } else {
            writeRawByte(value);
        }
    }

    /**
     * Uses the same escaping as writeOrderedByte, but complements each output byte, so zero comes
     * out as FF 00.
     */
    public void writeOrderedByteDescending(byte value) {
        if (value == 0) {
            writeInvertedByte((byte) 0);
            writeInvertedByte((byte) -1);
        } else if (value == -1) {
            writeInvertedByte((byte) -1);
            writeInvertedByte((byte) 0);
        } else {
            writeInvertedByte(value);
        }
    }

    public void writeRawByte(byte unparsedByte) {
        ensureCapacity(1);
        byte[] current = this.buffer;
        int index = this.position;
        this.position = index + 1;
        current[index] = unparsedByte;
    }

    public void writeInvertedByte(byte rawByte) {
        ensureCapacity(1);
        byte[] current = this.buffer;
        int index = this.position;
        this.position = index + 1;
        current[index] = (byte) (~rawByte);
    }

    public void writeOrderedLong(long original) {
        long effectiveOriginal = original;
        if (original < 0) {
            effectiveOriginal = ~original;
        }
        byte[][] masks = SIGN_MASKS;
        // Values whose magnitude is under 64 (negatives complemented first) fit in one byte. XOR
        // with 0x80 maps 5 to 85 and -1 to 7F, so the top bit carries the sign.
        if (effectiveOriginal < 64) {
            ensureCapacity(1);
            byte[] current = this.buffer;
            int index = this.position;
            this.position = index + 1;
            current[index] = (byte) (masks[1][0] ^ original);
            return;
        }
        RoundingMode roundingMode = RoundingMode.UP;
        // The byte count is the number of bits needed including the sign, divided by 7 through
        // IntegerMath.divide. The assertion requires at least 2 on this path.
        int numBytes = IntegerMath.divide(65 - Long.numberOfLeadingZeros(effectiveOriginal < 0 ? ~effectiveOriginal : effectiveOriginal), 7);
        ensureCapacity(numBytes);
        if (numBytes < 2) {
            throw new AssertionError(String.format("Invalid length (%d) returned by signedNumLength", Integer.valueOf(numBytes)));
        }
        int paddingByte = original < 0 ? -1 : 0;
        int firstDataByte = this.position;
        // Lengths 9 and 10 need more than eight header bits, so sign-fill bytes (00 or FF) go
        // ahead of the value, and the header is XORed over them.
        if (numBytes == 10) {
            firstDataByte += 2;
            byte[] current = this.buffer;
            int start = this.position;
            byte padding = (byte) paddingByte;
            current[start] = padding;
            current[start + 1] = padding;
        } else if (numBytes == 9) {
            firstDataByte++;
            this.buffer[this.position] = (byte) paddingByte;
        }
        // Write the value big-endian, from the last byte back to the first data byte.
        int plus = numBytes - 1 + this.position;
        while (plus >= firstDataByte) {
            this.buffer[plus] = (byte) (255 & original);
            original >>= 8;
            plus--;
        }
        // The header XOR turns the leading sign bits into header bits. With a two-byte length, 100
        // (00 64) becomes C0 64 and -100 (FF 9C) becomes 3F 9C. The second mask byte is zero
        // unless numBytes is 9 or 10.
        byte[] prefixed = this.buffer;
        int prefixStart = this.position;
        prefixed[prefixStart] = (byte) (prefixed[prefixStart] ^ masks[numBytes][0]);
        byte[] prefixedNext = this.buffer;
        int nextStart = this.position;
        prefixedNext[nextStart + 1] = (byte) (prefixedNext[nextStart + 1] ^ masks[numBytes][1]);
        this.position = prefixStart + numBytes;
    }
}
