/*
 * Two-argument function whose behaviour is picked by kind. Kind 0 uses DefaultTypeCheckers.DEFAULT
 * to test whether the first TypeRef is strictly below the second. Any other kind asks the
 * receiver, used as a TypeChecker, whether the two types are equal. Results come back boxed as
 * Boolean.
 */
package unnamed;

public final class ComparatorAdapter extends FunctionReferenceBase implements BinaryFunction
{
    public final int kind;

    public ComparatorAdapter(int arity, Object receiver, Class owner, String name, String signature,
                             int flags, int syntheticFlags, int k) {
        super(arity, receiver, owner, name, signature, flags, syntheticFlags);
        kind = k;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                final TypeRef left = (TypeRef)first;
                final TypeRef right = (TypeRef)second;
                Checks.checkNotNullParameter(left, "");
                Checks.checkNotNullParameter(right, "");
                ((SpecificityComparer) receiver).getClass();
                TypeCheckerProvider.Companion.getClass();
                TypeChecker checker = DefaultTypeCheckers.DEFAULT;
                // true only when left is a subtype of right but not the other way round
                return checker.isSubtypeOf(left, right) &&
                       !checker.isSubtypeOf(right, left);
            }
            // Every kind other than 0 lands here, so the receiver given to the constructor must be
            // a TypeChecker or this cast throws.
            default: {
                final TypeRef left = (TypeRef)first;
                final TypeRef right = (TypeRef)second;
                Checks.checkNotNullParameter(left, "");
                Checks.checkNotNullParameter(right, "");
                final TypeChecker checker = (TypeChecker) receiver;
                return checker.equalTypes(left, right);
            }
        }
    }
}
