/*
 * A FutureTask for a worker queue that orders itself by priority and then by submission order.
 * Each constructor wraps the work, takes the next value of the scheduler's shared counter as its
 * sequence number, and logs an error when that number reaches Long.MAX_VALUE. compareTo puts
 * background tasks ahead of the rest and otherwise puts lower numbers first. A failure is logged
 * under the task's description before the future records it.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzcy;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedTask extends FutureTask implements Comparable {
    public final long sequenceNumber;
    public final boolean isBackground;
    public final String description;
    public final WorkerScheduler service;

    public PrioritizedTask(WorkerScheduler service, Runnable runnable, boolean isBackground, String description) {
        // The null is the value get() returns when the runnable finishes normally.
        super(zzcy.zza().zza(runnable), null);
        this.sequenceNumber = WorkerScheduler.nextTaskIndex.getAndIncrement();
        this.service = service;
        this.description = description;
        this.isBackground = isBackground;
        if (this.sequenceNumber == Long.MAX_VALUE) {
            service.zzj().errorLog.log("Tasks index overflow");
        }
    }

    @Override
    public final int compareTo(Object other) {
        PrioritizedTask task = (PrioritizedTask) other;
        boolean differs = task.isBackground;
        boolean localBackground = this.isBackground;
        if (localBackground != differs) {
            // For example, when this task is background and the other is not, the result is -1, so
            // this task sorts first.
            return localBackground ? -1 : 1;
        }
        long thisIndex = this.sequenceNumber;
        long otherIndex = task.sequenceNumber;
        if (thisIndex < otherIndex) {
            return -1;
        }
        if (thisIndex > otherIndex) {
            return 1;
        }
        this.service.zzj().warningLog.logValue("Two tasks share the same index. index", thisIndex);
        return 0;
    }

    @Override
    public final void setException(Throwable throwable) {
        // The failure is logged before super.setException, so it shows in the log even if no
        // caller ever invokes get().
        this.service.zzj().errorLog.logValue(this.description, throwable);
        super.setException(throwable);
    }

    public PrioritizedTask(WorkerScheduler service, Callable callable, boolean isBackground) {
        super(zzcy.zza().zza(callable));
        this.sequenceNumber = WorkerScheduler.nextTaskIndex.getAndIncrement();
        this.service = service;
        // Callable-based tasks always use this fixed description in the failure log.
        this.description = "Task exception on worker thread";
        this.isBackground = isBackground;
        if (this.sequenceNumber == Long.MAX_VALUE) {
            service.zzj().errorLog.log("Tasks index overflow");
        }
    }
}
