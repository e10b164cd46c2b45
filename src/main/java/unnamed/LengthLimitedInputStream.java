/*
 * Caps how many bytes can be read or skipped from a wrapped stream, with remaining holding the
 * bytes still allowed. Mode 0, built over a byte array with a limit, enforces that limit for the
 * stream's whole life. Mode 1 starts unlimited, marked by Integer.MIN_VALUE in remaining, and caps
 * reads only between mark and reset: mark sets remaining to the mark's read limit, so no more than
 * that many bytes can be read before reset lifts the cap. Mode 1 routes every count through
 * clampToRemaining and consumeRemaining.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthLimitedInputStream extends FilterInputStream {
    public int remaining;

    public final int mode;

    public LengthLimitedInputStream(InputStream source) {
        super(source);
        this.mode = 1;
        remaining = Integer.MIN_VALUE;
    }

    public LengthLimitedInputStream(ByteArrayInputStream byteArrayInputStream, int limit) {
        super(byteArrayInputStream);
        this.mode = 0;
        this.remaining = limit;
    }

    /**
     * Gives -1 when nothing is left, the count itself when unlimited or within the cap, else the
     * cap; remaining 5 and count 8 gives 5.
     */
    public long clampToRemaining(long count) {
        int limit = this.remaining;
        if (limit == 0) {
            return -1;
        }
        return (limit == Integer.MIN_VALUE || count <= limit) ? count : limit;
    }

    @Override
    public final int available() throws IOException {
        switch (this.mode) {
            case 0:
                // Never reports more than the cap: 100 buffered bytes with 10 left gives 10.
                return Math.min(super.available(), this.remaining);
            default:
                int limit = this.remaining;
                if (limit == Integer.MIN_VALUE) {
                    return super.available();
                }
                return Math.min(limit, super.available());
        }
    }

    public void consumeRemaining(long count) {
        int limit = this.remaining;
        // Unlimited streams and end-of-stream results leave the cap alone; otherwise remaining 5
        // after reading 3 becomes 2.
        if (limit == Integer.MIN_VALUE || count == -1) {
            return;
        }
        this.remaining = (int) (limit - count);
    }

    @Override
    public void mark(int readLimit) {
        switch (this.mode) {
            case 1:
                markWithLimit(readLimit);
                break;
            default:
                super.mark(readLimit);
                break;
        }
    }

    @Override
    public final int read() throws IOException {
        int result;
        switch (this.mode) {
            case 0:
                int limit = this.remaining;
                // At a cap of zero the source is not touched; an end of stream from the source
                // leaves remaining as it was.
                if (limit > 0) {
                    result = super.read();
                    if (result >= 0) {
                        this.remaining--;
                        break;
                    }
                } else {
                    result = -1;
                    break;
                }
                break;
            default:
                if (clampToRemaining(1) != -1) {
                    result = super.read();
                    consumeRemaining(1);
                    break;
                } else {
                    result = -1;
                    break;
                }
        }
        return result;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int read;
        switch (this.mode) {
            case 0:
                int limit = this.remaining;
                if (limit > 0) {
                    // The request is shortened to the cap, so a 64-byte read with 10 left asks the
                    // source for 10.
                    read = super.read(buffer, offset, Math.min(length, limit));
                    if (read >= 0) {
                        this.remaining -= read;
                        break;
                    }
                } else {
                    read = -1;
                    break;
                }
                break;
            default:
                int clampToRemaining = (int) clampToRemaining(length);
                if (clampToRemaining != -1) {
                    read = super.read(buffer, offset, clampToRemaining);
                    consumeRemaining(read);
                    break;
                } else {
                    read = -1;
                    break;
                }
        }
        return read;
    }

    @Override
    public void reset() throws IOException {
        switch (this.mode) {
            case 1:
                resetWithLimit();
                break;
            default:
                super.reset();
                break;
        }
    }

    @Override
    public final long skip(long count) throws IOException {
        long skipped;
        switch (this.mode) {
            case 0:
                // Skips at most the cap and subtracts only what was actually skipped.
                skipped = super.skip(Math.min(count, this.remaining));
                if (skipped >= 0) {
                    this.remaining = (int) (this.remaining - skipped);
                    break;
                }
                break;
            default:
                long clampToRemaining = clampToRemaining(count);
                // A used-up cap skips nothing and returns 0, as skip has no end-of-stream value.
                if (clampToRemaining == -1) {
                    skipped = 0;
                    break;
                } else {
                    skipped = super.skip(clampToRemaining);
                    consumeRemaining(skipped);
                    break;
                }
        }
        return skipped;
    }

    private final synchronized void markWithLimit(int readLimit) {
        super.mark(readLimit);
        // Setting remaining here turns the cap on in mode 1; marking again restarts it from the
        // new limit.
        this.remaining = readLimit;
    }

    private final synchronized void resetWithLimit() throws IOException {
        super.reset();
        // Back to unlimited until the next mark.
        this.remaining = Integer.MIN_VALUE;
    }
}
