package unnamed;

/**
 * The null checks the consent screens' compiled Kotlin calls (kotlin.jvm.internal.Intrinsics
 * under its short names): h a value read from a call, i a parameter, f any value.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void h(Object value, String expression) {
        Checks.checkNotNullExpressionValue(value, expression);
    }

    public static void i(Object value, String parameter) {
        Checks.checkNotNullParameter(value, parameter);
    }

    /**
     * f passes no name on, so the check cannot say which value it was.
     */
    public static void f(Object value) {
        Checks.checkNotNull(value);
    }
}
