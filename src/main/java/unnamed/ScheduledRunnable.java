/*
 * Drives a TaskRescheduler's delayed run in two steps. Case 1, fired by scheduledExecutor, only
 * hands a case 0 runnable to executor. Case 0 checks the deadline on that executor and either
 * reschedules for the remaining time or runs the task. Clearing enabled stops the chain at the
 * next case 0 pass.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ScheduledRunnable implements Runnable {
   public final int caseId;
   public final TaskRescheduler scheduler;

   public ScheduledRunnable(TaskRescheduler scheduler, int arg) {
      this.caseId = arg;
      this.scheduler = scheduler;
   }

   @Override
   public final void run() {
      switch (this.caseId) {
         case 0:
            TaskRescheduler scheduler = this.scheduler;
            if (!scheduler.enabled) {
               scheduler.pendingFuture = null;
            } else {
               long now = scheduler.clock.elapsedNanos();
               TimeUnit timeUnit = TimeUnit.NANOSECONDS;
               // The remaining time is re-read on each pass, so a later runAtNanos causes another
               // wait. For example, runAtNanos 1000 at now 400 schedules a wait of 600 ns.
               long delay = scheduler.runAtNanos - now;
               if (delay > 0L) {
                  scheduler.pendingFuture = scheduler.scheduledExecutor.schedule(new ScheduledRunnable(scheduler, 1), delay, timeUnit);
               } else {
                  // Enabled and pendingFuture are cleared before task.run, so the scheduler
                  // already reads as idle while the task runs.
                  scheduler.enabled = false;
                  scheduler.pendingFuture = null;
                  scheduler.task.run();
               }
            }
            return;
         default:
            TaskRescheduler owner = this.scheduler;
            owner.executor.execute(new ScheduledRunnable(owner, 0));
            return;
      }
   }
}
