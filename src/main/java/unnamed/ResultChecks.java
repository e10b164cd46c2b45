package unnamed;

import kotlin.ResultKt;

/** Kotlin's result check (ResultKt.throwOnFailure) under the names some compiled coroutines call it. */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        // Throws the failure's exception when result is a failed Result, and returns quietly
        // otherwise.
        ResultKt.throwOnFailure(result);
    }

    public static void checkResult(Object result) {
        throwOnFailure(result);
    }
}
