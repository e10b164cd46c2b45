/*
 * Completes a TaskCompletionSource when an operation reports back. A non-null exception fails the
 * task at once. Otherwise, if waitForThread is set, it starts a DispatchTask on a new thread and
 * waits at most two seconds for it to count down a latch. In either case it then sets taskSource
 * as the result.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class TaskResultCompleter implements CompletionListener {
    public final BackgroundWorker worker;
    public final TaskCompletionSource result;
    public final CompletionResult taskSource;
    public final boolean waitForThread;

    public TaskResultCompleter(BackgroundWorker worker, TaskCompletionSource result, boolean waitForThread, CompletionResult taskSource) {
        this.worker = worker;
        this.result = result;
        this.waitForThread = waitForThread;
        this.taskSource = taskSource;
    }

    @Override
    public final void onComplete(Exception exc) {
        long nanos;
        long deadline;
        boolean interrupted;
        if (exc != null) {
            // trySetException does not throw if the task has already completed.
            this.result.trySetException(exc);
            return;
        }
        if (this.waitForThread) {
            CountDownLatch countDownLatch = new CountDownLatch(1);
            // The latch is created here and handed only to this DispatchTask.
            new Thread(new DispatchTask(7, this.worker, countDownLatch)).start();
            ExecutorService executor = TaskExecutors.BACKGROUND;
            long timeoutNanos = TimeUnit.SECONDS.toNanos(2L);
            nanos = timeoutNanos;
            deadline = System.nanoTime() + timeoutNanos;
            interrupted = false;
            // Waits up to two seconds for the worker, restoring the interrupt flag afterwards
            while (true) {
                try {
                    // The await outcome is ignored, so a timeout sets the result just as a release
                    // does.
                    countDownLatch.await(nanos, TimeUnit.NANOSECONDS);
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    break;
                } catch (InterruptedException unused) {
                    // After an interrupt the wait resumes with only the time left before the
                    // deadline, so the total wait stays near two seconds.
                    nanos = deadline - System.nanoTime();
                    interrupted = true;
                } catch (Throwable th) {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    throw th;
                }
            }
        }
        // trySetResult leaves an already completed task unchanged.
        this.result.trySetResult(this.taskSource);
    }
}
