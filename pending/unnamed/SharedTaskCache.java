/*
 * Keeps one cache per Options cache key, and each cache holds a single load Task run on its
 * executor. loadTask starts a new load only when none exists or the last one finished
 * unsuccessfully, so callers share a pending or successful load. getCachedSnapshot returns a
 * successful result at once; otherwise it starts or reuses the load and waits up to five seconds,
 * returning null on failure, interruption or timeout. persistAsync runs a write task and then a
 * follow-up task that receives the same snapshot.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Shared wrapper for {@link Options}  */
public final class SharedTaskCache {
  public static final DirectExecutor directExecutor = new DirectExecutor(1);
  /**
   * Maps cache key strings to instances; getInstance reads and fills it under the class lock.
   */
  public static final HashMap instances = new HashMap();
  public Task cachedTask;
  public final Executor executor;
  public final Options options;

  /**
   * Blocks the caller until the task succeeds, fails or is cancelled, or until five seconds pass.
   * All three listeners share one latch callback, so any kind of completion ends the wait.
   */
  public static Object awaitTask(Task task) throws InterruptedException, ExecutionException, TimeoutException {
    TimeUnit timeUnit = TimeUnit.SECONDS;
    LatchCallback latchCallback = new LatchCallback(13);
    DirectExecutor directExecutor2 = directExecutor;
    task.addOnSuccessListener(directExecutor2, latchCallback);
    task.addOnFailureListener(directExecutor2, latchCallback);
    task.addOnCanceledListener(directExecutor2, latchCallback);
    if (((CountDownLatch) latchCallback.latch).await(5L, timeUnit)) {
      // A cancelled task is not successful, so it also surfaces as an ExecutionException.
      if (task.isSuccessful()) {
        return task.getResult();
      }
      throw new ExecutionException(task.getException());
    }
    throw new TimeoutException("Task await timed out.");
  }

  /**
   * The first call for a key fixes that cache's executor and options; later calls with the same
   * key return the same instance and ignore the arguments they pass.
   */
  public static synchronized SharedTaskCache getInstance(Executor executor, Options hf) {
    SharedTaskCache store;
    synchronized (SharedTaskCache.class) {
      try {
        String str = hf.cacheKey;
        HashMap map = instances;
        if (!map.containsKey(str)) {
          map.put(str, new SharedTaskCache(executor, hf));
        }
        store = (SharedTaskCache) map.get(str);
      } catch (Throwable th) {
        throw th;
      }
    }
    return store;
  }

  public SharedTaskCache(Executor executor, Options hf) {
    this.executor = executor;
    this.options = hf;
    this.cachedTask = null;
  }

  public final synchronized Task loadTask() {
    Task taskCallWhen = this.cachedTask;
    // A running or successful task is reused, while a failed or cancelled one is replaced so that
    // the next call retries the load.
    if (taskCallWhen == null || (taskCallWhen.isComplete() && !this.cachedTask.isSuccessful())) {
      Executor executor = this.executor;
      final Options hf = this.options;
      Objects.requireNonNull(hf);
      this.cachedTask = Tasks.call(executor, new LoadCallable(hf, 1));
    }
    return this.cachedTask;
  }

  public final Snapshot getCachedSnapshot() {
    synchronized (this) {
      try {
        Task taskCallWhen = this.cachedTask;
        // Fast path: a successful load is returned without waiting.
        if (taskCallWhen != null && taskCallWhen.isSuccessful()) {
          return (Snapshot) this.cachedTask.getResult();
        }
      } catch (Throwable th) {
        throw th;
      }
    }
    try {
      Task taskLoadTask = loadTask();
      TimeUnit timeUnit = TimeUnit.SECONDS;
      // The wait happens outside the instance lock, so other threads can still use the cache while
      // this one blocks.
      return (Snapshot) awaitTask(taskLoadTask);
    } catch (InterruptedException | ExecutionException | TimeoutException unused) {
      return null;
    }
  }

  /**
   * The follow-up is chained with onSuccessTask, so it runs only if the write succeeds; a failed
   * write fails the returned task.
   */
  public final Task persistAsync(Snapshot snapshot) {
    PersistTask te = new PersistTask(0, this, snapshot);
    Executor executor = this.executor;
    return Tasks.call(executor, te).onSuccessTask(executor, new CallbackHolder(4, this, snapshot));
  }
}
