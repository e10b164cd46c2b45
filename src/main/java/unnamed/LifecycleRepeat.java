package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.RepeatOnLifecycleKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Lifecycle-bound repetition for hand-written coroutine bodies. */
public final class LifecycleRepeat {
    /**
     * Static helpers only; no instances.
     */
    private LifecycleRepeat() {
    }

    /**
     * Runs block (a suspending CoroutineScope.() -> Unit) each time owner is started and cancels it
     * each time owner stops, until owner is destroyed.
     */
    @SuppressWarnings("unchecked")
    public static Object repeatWhileActive(LifecycleOwner owner, Object block, Continuation continuation) {
        // The cast is unchecked. A block that is not a two-argument suspending function fails only
        // when it is first run. The result follows the suspend convention: COROUTINE_SUSPENDED or
        // the final value.
        return RepeatOnLifecycleKt.repeatOnLifecycle(owner, Lifecycle.State.STARTED, (Function2) block, continuation);
    }
}
