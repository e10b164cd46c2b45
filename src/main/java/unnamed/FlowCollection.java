package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/** Flow collection for hand-written coroutine bodies, which pass their continuation themselves. */
public final class FlowCollection {
    private FlowCollection() {
    }

    /**
     * Runs action (a suspending (value) -> Unit) on each value of flow until the flow ends or the
     * collecting coroutine is cancelled; answers COROUTINE_SUSPENDED while it waits.
     */
    @SuppressWarnings("unchecked")
    public static Object collectAll(Object flow, Object action, Continuation continuation) {
        // The lambda's second argument is the per-value continuation, handed straight to action so
        // it can suspend.
        return ((Flow<Object>) flow).collect((value, emitted) -> ((Function2<Object, Object, Object>) action).invoke(value, emitted), continuation);
    }
}
