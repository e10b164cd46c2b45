package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes a result task once, with a value or an exception; cancellationFuture completes when the caller cancels. */
public final class FutureCompleter {
    public final PendingFuture cancellationFuture = new PendingFuture();
    private final TaskCompletionSource source = new TaskCompletionSource();

    public boolean set(Object value) {
        // trySetResult returns false once the task is complete, so only the first set or
        // setException takes effect.
        return source.trySetResult(value);
    }

    public boolean setException(Throwable error) {
        // Task failures must be Exceptions, so other Throwables are wrapped.
        Exception exception = error instanceof Exception ? (Exception) error : new RuntimeException(error);
        return source.trySetException(exception);
    }

    public void cancel() {
        cancellationFuture.complete();
    }

    public Task getTask() {
        return source.getTask();
    }
}
