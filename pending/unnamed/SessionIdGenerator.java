/*
 * Builds a 32-character uppercase id from a 10-byte value and the first 12 characters of a hash of
 * the app's id. The 10 bytes are 4 bytes of seconds, 2 of milliseconds within the second, 2 of the
 * shared counter and 2 of the pid. Every construction overwrites the static sessionId, so toString
 * on any instance returns the most recent id.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public final class SessionIdGenerator {

    // Incremented once for every generated id.
    public static final AtomicLong counter = new AtomicLong(0);

    public static String sessionId;

    public SessionIdGenerator(final AppInfoProvider appInfoProvider) {

        final long _ms = new Date().getTime();

        // Example: 5,250 ms gives 5 seconds here and 250 ms within the second on the next line.
        final long _sec = _ms / 1000;

        // Milliseconds within the current second.
        final long _subsecMs = _ms % 1000;

        int shortValue;

        final byte[] clockDependent = toTwoBytes(_subsecMs);

        final byte[] counterDependent = toTwoBytes(counter.incrementAndGet());

        shortValue = android.os.Process.myPid();

        // Only the low 16 bits of the pid are kept.
        final byte[] pidDependent = toTwoBytes(((Integer) shortValue).shortValue());

        final ByteBuffer secondBuf = ByteBuffer.allocate(Integer.BYTES);
        // The seconds are narrowed to int, which keeps their low 32 bits, and are written most
        // significant byte first.
        secondBuf.putInt((int) _sec);

        secondBuf.order(ByteOrder.BIG_ENDIAN);
        secondBuf.position(0);

        final byte[] secondDependent = secondBuf.array();

        final byte[] objectId = {
                secondDependent[0],
                secondDependent[1], secondDependent[2], secondDependent[3],

                clockDependent[0],
                clockDependent[1],

                counterDependent[0],
                counterDependent[1],

                pidDependent[0],
                pidDependent[1]};

        // The hash must be at least 12 characters long, or the substring below throws.
        final String machineHash = HexEncoder.hash(appInfoProvider.getIds().id);

        final String objectIdHex = HexEncoder.toHex(objectId);

        // The three hex substrings together take the first 20 characters of the object id, so
        // toHex must yield at least 20.
        SessionIdGenerator.sessionId = String.format(
                Locale.US, "%s%s%s%s",

                objectIdHex.substring(0, 12),
                objectIdHex.substring(12, 16),
                objectIdHex.subSequence(16, 20),
                machineHash.substring(0, 12)).toUpperCase(Locale.US);

    }


    /**
     * Keeps the low 16 bits of i, most significant byte first: 1234 gives {0x04, 0xD2}, and 70000
     * (0x11170) wraps to {0x11, 0x70}.
     */
    public static byte[] toTwoBytes(final long i) {

        final ByteBuffer secondBuf = ByteBuffer.allocate(Short.BYTES);
        secondBuf.putShort((short) i);

        secondBuf.order(ByteOrder.BIG_ENDIAN);
        secondBuf.position(0);

        return secondBuf.array();

    }

    @Override
    public final String toString() {
        return SessionIdGenerator.sessionId;
    }

}
