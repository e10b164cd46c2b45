/*
 * A function reference bound to a receiver object. Reflection goes through Reflection.factory, the
 * type name comes from the receiver, and the callable owner is read from the reflected form.
 */
package unnamed;

public final class BoundFunctionReference extends FunctionReference implements Reference2 {
    @Override
    public final ReflectedProperty computeReflected() {
        return Reflection.factory.reflect(this);
    }

    @Override
    public final Object getSimpleTypeName() {
        // This is the receiver's runtime class, so a subclass receiver gives the subclass name.
        String simpleName = this.receiver.getClass().getSimpleName();
        return simpleName;
    }

    @Override
    public final Callable2 getCallableOwner() {
        return ((Reference2)this.getReflected()).getCallableOwner();
    }

    public BoundFunctionReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
