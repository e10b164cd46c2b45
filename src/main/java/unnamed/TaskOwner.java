package unnamed;

/** Holds the task that is to run next. */
public final class TaskOwner {
    public ExecutorTask pendingTask;
}
