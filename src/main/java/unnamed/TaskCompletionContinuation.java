/*
 * Forwards a finished task's result or exception into a TaskCompletionSource. Modes 0 and 1 use
 * trySetResult and trySetException, which do nothing if the source is already complete. Any other
 * mode uses setResult and setException, which throw IllegalStateException on a second completion.
 * A failed task whose exception is null, such as a cancelled one, completes nothing.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletionContinuation implements Continuation {
    public final int completionMode;
    public final TaskCompletionSource completionSource;

    public TaskCompletionContinuation(TaskCompletionSource taskCompletionSource, int mode) {
        this.completionMode = mode;
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final Object then(Task task) {
        // Every branch returns null, so a task chained through this continuation yields null; the
        // outcome reaches callers only through the source.
        switch (this.completionMode) {
            case 0:
                boolean isSuccessful = task.isSuccessful();
                TaskCompletionSource taskCompletionSource = this.completionSource;
                if (isSuccessful) {
                    taskCompletionSource.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    taskCompletionSource.trySetException(task.getException());
                }
                return null;
            case 1:
                boolean isSuccessful2 = task.isSuccessful();
                TaskCompletionSource taskCompletionSource2 = this.completionSource;
                if (isSuccessful2) {
                    taskCompletionSource2.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    taskCompletionSource2.trySetException(task.getException());
                }
                return null;
            default:
                boolean isSuccessful3 = task.isSuccessful();
                TaskCompletionSource taskCompletionSource3 = this.completionSource;
                if (isSuccessful3) {
                    taskCompletionSource3.setResult(task.getResult());
                } else if (task.getException() != null) {
                    taskCompletionSource3.setException(task.getException());
                }
                return null;
        }
    }
}
