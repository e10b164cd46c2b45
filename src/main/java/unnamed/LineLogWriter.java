/*
 * Collects written characters into a line buffer and clears it at each newline, on flush and on
 * close.
 */
package unnamed;

import java.io.Writer;

public final class LineLogWriter extends Writer {

    public final StringBuilder buffer = new StringBuilder(128);

    public final void flushLine() {
        StringBuilder buffer = this.buffer;
        // An empty buffer is left alone, so a newline right after another does no work.
        if (buffer.length() > 0) {
            buffer.toString();
            buffer.delete(0, buffer.length());
        }
    }

    @Override
    public final void close() {
        flushLine();
    }

    @Override
    public final void flush() {
        flushLine();
    }

    @Override
    public final void write(char[] cbuf, int off, int len) {
        // Newlines are never stored, and a trailing partial line stays buffered until the next
        // newline, flush or close.
        for (int i = 0; i < len; i++) {
            char c = cbuf[off + i];
            if (c == '\n') {
                flushLine();
            } else {
                buffer.append(c);
            }
        }
    }
}
