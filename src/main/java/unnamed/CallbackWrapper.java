package unnamed;

/**
 * Hands a finished step's result to a waiting task. Kind 1: the login was stored, and the task
 * receives the stored login.
 */
public final class CallbackWrapper {
    public final DatabaseTask task;
    public final int kind;

    public CallbackWrapper(DatabaseTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    public Object invoke(Object result) {
        // Returns whatever the task returns for the result.
        return this.task.invoke(result);
    }
}
