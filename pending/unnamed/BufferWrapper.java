/*
 * Buffer subclass whose clone returns duplicate(), and whose getDelegate returns the delegate
 * given to the constructor.
 */
package unnamed;

public final class BufferWrapper extends KotlinBuffer implements CloneableMarker {
    public BufferWrapper(BufferDelegate delegate) {
        super(delegate);
    }

    @Override
    public final BufferDelegate getDelegate() {
        return this.delegate;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }
}
