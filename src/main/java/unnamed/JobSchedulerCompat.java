/*
 * Returns a JobScheduler restricted to a fixed namespace via forNamespace, which keeps the jobs it
 * handles separate from those in other namespaces.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;
import android.app.job.JobScheduler;

public abstract class JobSchedulerCompat {
  public static JobScheduler namespacedJobScheduler(JobScheduler jobScheduler) {
    return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
  }

  public static void initNoOp() {}

  public static void releaseNoOp() {}

  public static void touchDeletionRequestBuilder() { new DeletionRequest.Builder(); }
}
