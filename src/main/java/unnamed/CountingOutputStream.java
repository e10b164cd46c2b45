/*
 * Output sink that discards bytes and only tallies how many were written, in the public count
 * field.
 */
package unnamed;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long count;

    public CountingOutputStream() {
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) {
        if (i < 0 || i > bArr.length || i2 < 0) {
            throw new IndexOutOfBoundsException();
        }
        // The check i3 < 0 catches int overflow of offset plus length: for example, 2147483647
        // plus 1 wraps negative and is rejected.
        int i3 = i + i2;
        if (i3 > bArr.length || i3 < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.count += i2;
    }

    @Override
    public final void write(int i) {
        this.count++;
    }

    @Override
    public final void write(byte[] bArr) {
        this.count += bArr.length;
    }
}
