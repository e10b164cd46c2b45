/*
 * Reads the bytes of a ByteSequence in order from index 0. The end is fixed by the size read at
 * construction. hasNext and nextByte share the position field, and reading past the end throws
 * NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ByteIterator extends AbstractByteIterator
{
    public final ByteSequence source;
    public int position;
    public final int limit;
    
    public ByteIterator(final ByteSequence source) {
        super(0);
        this.source = source;
        this.position = 0;
        // The limit is final, so the walk stops at this size even if the source reports a
        // different size later.
        this.limit = source.size();
    }
    
    @Override
    public final byte nextByte() {
        final int current = this.position;
        if (current >= this.limit) {
            throw new NoSuchElementException();
        }
        // The position moves on before the read, so each index is returned once.
        this.position = current + 1;
        return this.source.byteAt(current);
    }
    
    @Override
    public final boolean hasNext() {
        return this.position < this.limit;
    }
}
