/*
 * Stops one work item with a reason. With the foreground flag set it interrupts the worker
 * directly; otherwise the processor stops the work itself from the token. After either path it
 * touches the logger.
 */
package unnamed;

public final class StopWorkRunnable implements Runnable {

    public final WorkProcessor mProcessor;
    public final WorkToken mToken;
    public final boolean mStopInForeground;
    public final int mStopReason;

    public StopWorkRunnable(
        WorkProcessor processor,
        WorkToken token,
        boolean stopInForeground,
        int stopReason) {
        Intrinsics.checkNotNullParameter(processor, "processor");
        Intrinsics.checkNotNullParameter(token, "token");
        mProcessor = processor;
        mToken = token;
        mStopInForeground = stopInForeground;
        mStopReason = stopReason;
    }

    @Override
    public final void run() {
        if (mStopInForeground) {
            String workSpecId = mToken.id.workSpecId;
            WorkerTask worker;
            // The worker is taken from the processor while its lock is held, and it is interrupted
            // only after the lock is released.
            synchronized (mProcessor.lock) {
                worker = mProcessor.takeWorker(workSpecId);
            }
            WorkProcessor.interrupt(worker, mStopReason);
        } else {
            // Without the foreground flag, the processor stops the work itself using the whole
            // token.
            mProcessor.stopWork(mToken, mStopReason);
        }
        WorkLogger.get();
        WorkLogger.tagWithPrefix("StopWorkRunnable");
    }
}
