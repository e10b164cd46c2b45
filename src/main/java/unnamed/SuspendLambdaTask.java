package unnamed;

import com.ixlator.android.vizmangalib.activities.HomeActivity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body started by the home screen's receiver after a store, entitlement or subscription
 * broadcast (kind 2): the rows are rebuilt from the refreshed data. It finishes without
 * suspending.
 */
public final class SuspendLambdaTask implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    /**
     * The home screen whose rows are refreshed; the task keeps it for as long as the task lives.
     */
    public final HomeActivity activity;
    public final Object argument;
    public final int kind;

    public SuspendLambdaTask(HomeActivity activity, Object argument, int kind) {
        this.activity = activity;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        // The refresh is debounced on the main looper, so posting from this thread is safe.
        activity.scheduleRefresh();
        // Returning Unit rather than COROUTINE_SUSPENDED ends the coroutine on this call.
        return kotlin.Unit.INSTANCE;
    }
}
