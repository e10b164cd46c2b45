/*
 * Runs submitted tasks on a daemon-thread pool chosen by kind at construction, and execute just
 * forwards to that pool.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A background executor. Kind 4 grows as blocking IO work needs threads; kind 5 keeps one thread
 * per processor for computing work.
 */
public final class ExecutorPool implements Executor {
    public final int kind;
    private final ExecutorService service;

    public ExecutorPool(int kind) {
        this.kind = kind;
        AtomicInteger count = new AtomicInteger();
        // Threads are named with this prefix plus a per-pool counter, for example io-1 and io-2.
        // Being daemons, they don't keep the process alive.
        String prefix = kind == 4 ? "io-" : "cpu-";
        ThreadFactory factory = runnable -> {
            Thread thread = new Thread(runnable, prefix + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
        this.service = kind == 4
                ? Executors.newCachedThreadPool(factory)
                : Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()), factory);
    }

    @Override
    public void execute(Runnable command) {
        this.service.execute(command);
    }
}
