/*
 * Wraps a Delegate through BaseWrapper, returning the stored base from getBase and answering
 * clone() with copy().
 */
package unnamed;

public final class CloneableWrapper extends BaseWrapper implements Copyable {
    public CloneableWrapper(Delegate delegate) {
        super(delegate);
    }

    @Override // unnamed.BaseWrapper
    public final Delegate getBase() {
        return this.base;
    }

    @Override // unnamed.Copyable
    public final Object clone() {
        return copy();
    }
}
