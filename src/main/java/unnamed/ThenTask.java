package unnamed;

/**
 * The follow-up step of a task chain: it carries the previous step's result on.
 */
public final class ThenTask implements java.util.concurrent.Callable<Object> {
    public final int kind;
    public final DatabaseFactory owner;
    public final Object result;

    public ThenTask(int kind, DatabaseFactory owner, Object result) {
        this.kind = kind;
        this.owner = owner;
        this.result = result;
    }

    @Override
    public Object call() {
        // The stored result comes back unchanged, so this step completes with the previous step's
        // value.
        return result;
    }
}
