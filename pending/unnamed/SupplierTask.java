/*
 * Produces a value on demand whose form depends on kind: a resolved type for the owner, a wrapper
 * around the owner's type reference, or a fallback object for any other kind.
 */
package unnamed;

import java.util.List;

public final class SupplierTask implements Supplier {
    public final Owner owner;
    public final int kind;

    public SupplierTask(Owner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                Owner owner = this.owner;
                TypeRef typeRef = owner.getTypeRef();
                Callback callback = new Callback(this, 1);

                ErrorSink errors = Checks.errors;

                // An owner flagged as an error yields an error type naming the owner, and no
                // substitution is attempted.
                if (ErrorTypes.isError(owner)) {
                    return ErrorTypes.create(ErrorCode.UNABLE_TO_SUBSTITUTE_TYPE, owner.toString());
                } else {
                    SessionProvider provider = owner.getProvider();

                    // A missing provider or type reference is reported to Checks.fail with its own
                    // code; throw null then raises a NullPointerException if fail returns.
                    if (provider == null) {
                        Checks.fail(12);
                        throw null;
                    } else if (typeRef == null) {
                        Checks.fail(13);
                        throw null;
                    } else {
                        List list = Checks.toList(provider.getParameters());
                        Resolver.INSTANCE.getClass();
                        return ResolverUtils.resolve(Resolver.defaultPolicy, provider, list, false, typeRef, callback);
                    }
                }
            }
            case 1: return new TypeWrapper(this.owner.getTypeRef());

            default: return new Fallback(owner);
        }
    }
}
