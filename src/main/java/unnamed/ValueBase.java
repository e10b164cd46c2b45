package unnamed;

/** The base of compiled Kotlin lambdas (kotlin.jvm.internal.Lambda under the name the files use). */
public abstract class ValueBase extends kotlin.jvm.internal.Lambda<Object> implements CallableFunction {
    /**
     * arity is the number of parameters the lambda's invoke takes.
     */
    protected ValueBase(int arity) {
        super(arity);
    }
}
