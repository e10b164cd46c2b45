package unnamed;

/**
 * Work left to do after a call attempt was committed: closing the attempts that lost.
 */
public final class PendingTask implements Runnable {
    public final Runnable work;

    public PendingTask(Runnable work) {
        this.work = work;
    }

    @Override
    public void run() {
        // Runs the work on the calling thread, so its exceptions reach the caller.
        this.work.run();
    }
}
