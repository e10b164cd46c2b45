/*
 * A fluent writer: each call writes a string or a boolean and returns a writer for chaining, and
 * may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter add(String str) throws IOException;

    ValueWriter writeBoolean(boolean value) throws IOException;
}
