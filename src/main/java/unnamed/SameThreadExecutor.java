package unnamed;

import java.util.concurrent.Executor;

/** Runs each task right away on the calling thread. */
public enum SameThreadExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        // Exceptions thrown by the task reach the caller of execute.
        command.run();
    }
}
