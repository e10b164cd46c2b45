/*
 * Wraps a FunctionImpl as a two-argument function. Each invoke forwards to the BinaryFunction held
 * in the target's lazyDelegate, and getOwner and computeReflected both return the target itself.
 */
package unnamed;

public final class DeferredFunction extends FunctionReferenceBase implements BinaryFunction {
    public final FunctionImpl target;

    public DeferredFunction(FunctionImpl target) {
        this.target = target;
    }

    @Override
    public final DeclarationContainer getOwner() {
        return target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BinaryFunction) ((LazyHolder) target.lazyDelegate).getValue()).invoke(obj, obj2);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        return target;
    }
}
