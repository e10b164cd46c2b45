/*
 * invoke passes both arguments to f on the PropertyInvoker obtained from the delegate's q field,
 * then returns m95.a. e() and q() both return the delegate itself.
 */
package unnamed;

public final class PropertyInvoker extends ij2 implements sh2 {
    public final vh2 delegate;

    public PropertyInvoker(vh2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final cj2 e() {
        return this.delegate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((PropertyInvoker) ((sm2) this.delegate.q).getValue()).f(obj, obj2);
        return m95.a;
    }

    @Override
    public final jj2 q() {
        return this.delegate;
    }
}
