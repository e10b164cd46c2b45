package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Runs follow-up work of a task chain on its worker, returning the work as a Task.
 */
public final class ThenHolder {
    /** Submits callables to an executor as Tasks. */
    public static final class Worker {
        public final Executor executor;

        public Worker(Executor executor) {
            this.executor = executor;
        }

        /**
         * Tasks.call runs the callable on executor; the Task fails with any exception the callable
         * throws.
         */
        public Task submit(Callable callable) {
            return Tasks.call(executor, callable);
        }
    }

    public final Worker worker;

    /**
     * Every submit through this holder runs on the executor given here.
     */
    public ThenHolder(Executor executor) {
        this.worker = new Worker(executor);
    }
}
