package unnamed;

import kotlin.UninitializedPropertyAccessException;

/**
 * Null, equality and state checks that the compiled Kotlin code calls (the work of Kotlin's
 * Intrinsics under several names). Parameter checks name the method that received the null.
 */
public class Checks {
    /** Other names of these checks (NullChecks, RomanNumeral) inherit them. */
    protected Checks() {
    }

    /** Null-safe equality. */
    public static boolean areEqual(Object first, Object second) {
        // A null first argument equals only null. Otherwise first.equals decides, so the argument
        // order matters when equals isn't symmetric.
        return first == null ? second == null : first.equals(second);
    }

    /** areEqual, under the name the price listener compares by. */
    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equals(Object first, Object second) {
        return areEqual(first, second);
    }

    /** True when the series id is the given (membership) series id. */
    public static boolean isSubscriptionSeries(Object seriesId, Object subscriptionSeriesId) {
        return areEqual(seriesId, subscriptionSeriesId);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw sanitize(new NullPointerException());
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            // The message goes in as given; unlike the expression checks, nothing is appended.
            throw sanitize(new NullPointerException(message));
        }
    }

    public static void requireNotNull(Object value) {
        checkNotNull(value);
    }

    /** A value that a platform or Java call returned must not be null. */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            // For example, expression "getString(...)" gives the message "getString(...) must not
            // be null".
            throw sanitize(new NullPointerException(expression + " must not be null"));
        }
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullExpression(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void expressionNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpression(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkValueNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void requireResult(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    /** The older form of the expression check, which throws IllegalStateException. */
    public static void checkExpressionValue(Object value, String expression) {
        if (value == null) {
            throw sanitize(new IllegalStateException(expression + " must not be null"));
        }
    }

    /** A non-null parameter received null. */
    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw sanitize(new NullPointerException(parameterMessage(paramName)));
        }
    }

    public static void checkParameter(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkParamNotNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void notNull(Object value) {
        checkNotNull(value);
    }

    /**
     * Unlike one-argument notNull, the string is taken as a parameter name, so the message names
     * the calling method.
     */
    public static void notNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    /**
     * The string is a parameter name here too, as with notNull.
     */
    public static void requireNotNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void requireParam(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    /** The older form of the parameter check, which throws IllegalArgumentException. */
    public static void checkParameterIsNotNull(Object value, String paramName) {
        if (value == null) {
            // The message is the same as checkNotNullParameter's, but the type differs, so a catch
            // of NullPointerException won't see it.
            throw sanitize(new IllegalArgumentException(parameterMessage(paramName)));
        }
    }

    /** A lateinit property was read before it was set. */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        // For example, propertyName "adapter" gives "lateinit property adapter has not been
        // initialized".
        throw sanitize(new UninitializedPropertyAccessException(
                "lateinit property " + propertyName + " has not been initialized"));
    }

    public static void throwUninitialized(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    public static void fail(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    public static void lateinitError(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    /** Compares two numbers (characters compare by their code): negative, zero or positive. */
    public static int compare(int first, int second) {
        // There is no subtraction, so nothing overflows: compare(Integer.MIN_VALUE, 1) is
        // negative, where MIN_VALUE - 1 would wrap to positive.
        return Integer.compare(first, second);
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw sanitize(new IllegalStateException(message));
        }
    }

    /**
     * The message comes first here, the reverse of checkState's order.
     */
    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw sanitize(new IllegalArgumentException(message));
        }
    }

    /** Starts a task that hands its work to its own executor. */
    public static void submit(Runnable task) {
        // Runs the task at once on the calling thread; its exceptions reach the caller.
        task.run();
    }

    private static String parameterMessage(String paramName) {
        StackTraceElement caller = caller();
        // For example: "Parameter specified as non-null is null: method Foo.bar, parameter id".
        // With no caller frame, the method part is left out.
        String where = caller == null ? "" : "method " + caller.getClassName() + "." + caller.getMethodName() + ", ";
        return "Parameter specified as non-null is null: " + where + "parameter " + paramName;
    }

    /** The first frame outside this class: the method whose check failed. */
    private static StackTraceElement caller() {
        // Index 0 is never the caller. Checks and Thread frames are skipped, so the first other
        // frame is the method that called the check, whichever alias it used.
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        for (int i = 1; i < stack.length; i++) {
            String cls = stack[i].getClassName();
            if (!cls.equals(Checks.class.getName()) && !cls.equals(Thread.class.getName())) {
                return stack[i];
            }
        }
        // Null only when every frame after the first is a Checks or Thread frame.
        return null;
    }

    /** Drops this class's own frames so that the trace starts at the failing caller. */
    private static <T extends Throwable> T sanitize(T throwable) {
        StackTraceElement[] stack = throwable.getStackTrace();
        int start = 0;
        // Only the leading run of Checks frames is dropped; a Checks frame deeper in the trace
        // stays.
        while (start < stack.length && stack[start].getClassName().equals(Checks.class.getName())) {
            start++;
        }
        // When every frame is a Checks frame, the trace becomes empty, never null.
        StackTraceElement[] trimmed = new StackTraceElement[stack.length - start];
        System.arraycopy(stack, start, trimmed, 0, trimmed.length);
        throwable.setStackTrace(trimmed);
        return throwable;
    }

    /** The same as throwUninitializedPropertyAccessException. */
    public static void throwUninitializedPropertyAccess(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    /** The same as checkNotNullExpressionValue, for a call's result. */
    public static void checkResultNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    // Minified names of the checks above, as some compiled files call them.

    /** areEqual. */
    public static boolean c(Object first, Object second) {
        return areEqual(first, second);
    }

    /** checkNotNullExpressionValue. */
    public static void h(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNullParameter. */
    public static void i(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    /** checkNotNull. */
    public static void f(Object value) {
        checkNotNull(value);
    }

    /** throwUninitializedPropertyAccessException. */
    public static void F(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }
}
