package unnamed;

import kotlin.ResultKt;

/** Kotlin's result check (ResultKt.throwOnFailure) under the names the consent coroutines use. */
public final class ResultChecks {
    private ResultChecks() {
    }

    /** Throws the failure a coroutine was resumed with. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The same as throwOnFailure. */
    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
