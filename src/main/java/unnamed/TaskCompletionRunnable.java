/*
 * Runs the subclass's execute and routes any Exception to the completion source with
 * trySetException, which leaves an already-completed task unchanged; without a source the
 * exception is dropped. Errors and other throwables that are not Exceptions escape run.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskCompletionRunnable implements Runnable {
    public final TaskCompletionSource completionSource;

    public abstract void execute();

    @Override
    public final void run() {
        try {
            this.execute();
        }
        catch (Exception exception) {
            TaskCompletionSource taskCompletionSource = this.completionSource;
            if (taskCompletionSource == null) return;
            taskCompletionSource.trySetException(exception);
        }
    }

    public TaskCompletionRunnable() {
        this.completionSource = null;
    }

    public TaskCompletionRunnable(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }
}
