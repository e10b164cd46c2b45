package unnamed;

import kotlin.ResultKt;

/** Helpers of hand-written coroutine bodies. */
public final class CoroutineSupport {
    private CoroutineSupport() {
    }

    /** Rethrows the failure that a resumed body was handed; a value passes. */
    public static void throwOnFailure(Object result) {
        // Called first in a resumed body, so a failure is never taken for a value.
        ResultKt.throwOnFailure(result);
    }
}
