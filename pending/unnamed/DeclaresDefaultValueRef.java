/*
 * Function-style reference to DeclaresDefaultValue.declaresDefaultValue(). invoke casts its
 * receiver, rejects a null one through Checks, and returns the method's boolean result boxed as an
 * Object.
 */
package unnamed;

public final class DeclaresDefaultValueRef extends CallbackHolder2 implements DatabaseTask {
    /**
     * One shared instance. The descriptor ends in Z, the JVM code for a boolean return.
     */
    public static final DeclaresDefaultValueRef DECLARES_DEFAULT_VALUE = new DeclaresDefaultValueRef(1, DeclaresDefaultValue.class, "declaresDefaultValue", "declaresDefaultValue()Z", 0);

    @Override
    public final Object invoke(Object receiver) {
        DeclaresDefaultValue declaresDefaultValue = (DeclaresDefaultValue) receiver;
        Checks.checkNotNullParameter(declaresDefaultValue, "");
        return declaresDefaultValue.declaresDefaultValue();
    }

    public DeclaresDefaultValueRef(int reflectionTarget, Class<?> cls, String name, String signature, int flags) {
        super(reflectionTarget, cls, name, signature, flags);
    }
}
