/*
 * Runs a RefreshTracker's refresh as a coroutine body: invoke calls refresh directly and returns
 * Unit, so the coroutine finishes on its first step.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The coroutine body that refreshes a RefreshTracker; it completes without suspending. */
public final class CollectJob implements Function2<Object, Continuation<? super Unit>, Object> {
    public final RefreshTracker tracker;
    public final Continuation completion;
    public final int kind;

    public CollectJob(RefreshTracker tracker, Continuation completion, int kind) {
        this.tracker = tracker;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        try {
            tracker.refresh();
        } catch (Exception e) {
            // Any exception from refresh, checked or not, is wrapped in a RuntimeException, so the
            // caller sees the wrapper with the original as its cause.
            throw new RuntimeException(e);
        }
        return Unit.INSTANCE;
    }
}
