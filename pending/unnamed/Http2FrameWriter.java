/*
 * Writes HTTP/2 control frames for a connection onto a SynchronizedSink. Each writing method locks
 * the sink and throws IOException("closed") if the sink is marked closed. It then writes a frame
 * header through writeHeader and the payload through the sink's delegate, and flushes, so each
 * frame goes out whole even with several writer threads. sendConnectionPreface is the only writer
 * that sends bytes without a frame header. Settings acks, ping acks and stream resets raise the
 * connection's writeCount.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Http2FrameWriter implements Closeable {
    public final Http2Connection connection;
    public final SynchronizedSink sink;

    public Http2FrameWriter(Http2Connection connection, SynchronizedSink sink) {
        this.connection = connection;
        this.sink = sink;
    }

    public final void sendConnectionPreface() throws IOException {
        synchronized (this.sink) {
            if (!this.sink.closed) {
                Logger logger = Http2Util.logger;
                if (logger.isLoggable(Level.FINE)) {
                    // The preface is rendered as text only when FINE logging is enabled, so the
                    // string is not built otherwise.
                    logger.fine(">> CONNECTION " + Http2Util.CONNECTION_PREFACE.utf8());
                }
                this.sink.delegate.write(Http2Util.CONNECTION_PREFACE.toByteArray());
                this.sink.delegate.flush();
            } else {
                throw new IOException("closed");
            }
        }
    }

    /**
     * Adopts the peer's header table size, then answers with an empty SETTINGS frame (type 4) on
     * stream 0 with the ACK flag 1. Bit 5 of present (mask 32) says whether values[5] was sent;
     * without it the sink keeps its current size. An IOException escapes unchecked through
     * rethrowUnchecked, so callers still receive it although the method declares none.
     */
    public final void applySettingsAck(Settings2 peerSettings) {
        try {
            // The count rises before the lock is taken, even when the sink then turns out to be
            // closed.
            this.connection.writeCount++;
            SynchronizedSink synchronizedSink = this.sink;
            synchronized (synchronizedSink) {
                if (!synchronizedSink.closed) {
                    int i = synchronizedSink.headerTableSize;
                    if ((peerSettings.present & 32) != 0) {
                        i = peerSettings.values[5];
                    }
                    synchronizedSink.headerTableSize = i;
                    synchronizedSink.writeHeader(0, 0, (byte) 4, (byte) 1);
                    synchronizedSink.delegate.flush();
                } else {
                    throw new IOException("closed");
                }
            }
        } catch (IOException e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Sends GOAWAY (type 7) on stream 0. The payload is a four-byte last stream id (here always
     * 0), the four-byte error code, then any debug data, so the length is data.length + 8: 3 bytes
     * of data give 11. An error code whose httpCode is -1 is rejected with
     * IllegalArgumentException before anything is written.
     */
    public final void goAway(ErrorCode errorCode, byte[] data) throws IOException {
        synchronized (this.sink) {
            if (!this.sink.closed) {
                if (errorCode.httpCode != -1) {
                    this.sink.writeHeader(0, data.length + 8, (byte) 7, (byte) 0);
                    this.sink.delegate.writeInt(0);
                    this.sink.delegate.writeInt(errorCode.httpCode);
                    if (data.length > 0) {
                        this.sink.delegate.write(data);
                    }
                    this.sink.delegate.flush();
                } else {
                    Locale locale = Locale.US;
                    throw new IllegalArgumentException("errorCode.httpCode == -1");
                }
            } else {
                throw new IOException("closed");
            }
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.sink.close();
    }

    /**
     * Sends PING (type 6) on stream 0 with an eight-byte payload made of the two ints. ack sets
     * flag 1, and only acks count in writeCount, raised before the closed check.
     */
    public final void ping(int payload1, int payload2, boolean ack) throws IOException {
        if (ack) {
            this.connection.writeCount++;
        }
        synchronized (this.sink) {
            if (!this.sink.closed) {
                this.sink.writeHeader(0, 8, (byte) 6, ack ? (byte) 1 : (byte) 0);
                this.sink.delegate.writeInt(payload1);
                this.sink.delegate.writeInt(payload2);
                this.sink.delegate.flush();
            } else {
                throw new IOException("closed");
            }
        }
    }

    /**
     * Pushes buffered bytes out without writing a frame, but still throws once the sink is closed.
     */
    public final void flush() throws IOException {
        synchronized (this.sink) {
            if (!this.sink.closed) {
                this.sink.delegate.flush();
            } else {
                throw new IOException("closed");
            }
        }
    }

    /**
     * Sends RST_STREAM (type 3) for streamId with the four-byte error code as payload. An httpCode
     * of -1 throws IllegalArgumentException after writeCount has already been raised.
     */
    public final void rstStream(int streamId, ErrorCode errorCode) throws IOException {
        this.connection.writeCount++;
        SynchronizedSink synchronizedSink = this.sink;
        synchronized (synchronizedSink) {
            if (!synchronizedSink.closed) {
                if (errorCode.httpCode != -1) {
                    synchronizedSink.writeHeader(streamId, 4, (byte) 3, (byte) 0);
                    synchronizedSink.delegate.writeInt(errorCode.httpCode);
                    synchronizedSink.delegate.flush();
                } else {
                    throw new IllegalArgumentException();
                }
            } else {
                throw new IOException("closed");
            }
        }
    }

    /**
     * Sends SETTINGS (type 4, no flags) with each present setting as a two-byte id and a four-byte
     * value. The length is six bytes per set bit in present, so three set bits give 18.
     */
    public final void settings(Settings2 peerSettings) throws IOException {
        synchronized (this.sink) {
            if (!this.sink.closed) {
                int size = Integer.bitCount(peerSettings.present) * 6;
                this.sink.writeHeader(0, size, (byte) 4, (byte) 0);
                // Indices 0 to 9 are scanned. Index 4 goes out as id 3 and index 7 as id 4, and
                // the rest keep their index, so with indices 1 and 7 set the frame carries ids 1
                // and 4.
                for (int i = 0; i < 10; i++) {
                    if (peerSettings.isSet(i)) {
                        int id = i;
                        if (i == 4) {
                            id = 3;
                        } else if (i == 7) {
                            id = 4;
                        }
                        this.sink.delegate.writeShort(id);
                        this.sink.delegate.writeInt(peerSettings.values[i]);
                    }
                }
                this.sink.delegate.flush();
            } else {
                throw new IOException("closed");
            }
        }
    }

    /**
     * Sends WINDOW_UPDATE (type 8) for streamId with the increment as a four-byte int. Zero and
     * anything above 0x7fffffff throw IllegalArgumentException before a byte is written, so a
     * positive increment never loses high bits in the int cast.
     */
    public final void windowUpdate(int streamId, long windowSizeIncrement) throws IOException {
        synchronized (this.sink) {
            if (!this.sink.closed) {
                if (windowSizeIncrement != 0 && windowSizeIncrement <= 2147483647L) {
                    this.sink.writeHeader(streamId, 4, (byte) 8, (byte) 0);
                    this.sink.delegate.writeInt((int) windowSizeIncrement);
                    this.sink.delegate.flush();
                } else {
                    Locale locale = Locale.US;
                    throw new IllegalArgumentException("windowSizeIncrement == 0 || windowSizeIncrement > 0x7fffffffL: " + windowSizeIncrement);
                }
            } else {
                throw new IOException("closed");
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is not checked at runtime, so the same exception object is thrown
        // unchanged.
        throw (T) thrown;
    }
}
