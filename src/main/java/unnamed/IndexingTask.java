package unnamed;

import java.util.TimerTask;

/** The timer task that hands the current screen text to the indexing job (DispatchTask kind 15). */
public final class IndexingTask extends TimerTask {
    public final IndexingJob job;
    public final java.util.concurrent.Callable<String> screenText;

    public IndexingTask(IndexingJob job, java.util.concurrent.Callable<String> screenText) {
        this.job = job;
        this.screenText = screenText;
    }

    @Override
    public void run() {
        // Exceptions are caught because one escaping run() ends the Timer's thread and cancels
        // every later tick.
        try {
            String text = screenText.call();
            // Null text skips this tick; the next timer run tries again.
            if (text != null) {
                new DispatchTask(15, text, job).run();
            }
        } catch (Exception e) {
            android.util.Log.e(IndexingJob.TAG, "Could not read the screen text", e);
        }
    }
}
