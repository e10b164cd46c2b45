/*
 * Abstract closeable byte reader: subclasses fill a buffer range, with public limit, position and
 * closed fields.
 */
package unnamed;

import java.io.Closeable;

public abstract class ByteSource implements Closeable
{
    public int     limit;
    public boolean closed;

        public abstract int read( byte[] buffer, int offset, int length );
    public int position;

}
