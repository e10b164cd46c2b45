package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A block of work run with one argument, most often a SqlDatabase connection handed over by
 * DbUtil; it is a Kotlin function type, so Kotlin lambdas and function objects fit it as well.
 */
public interface DatabaseTask extends Function1<Object, Object> {
    /**
     * Narrows Function1's invoke to plain Object in and out for Java callers.
     */
    @Override
    Object invoke(Object arg);
}
