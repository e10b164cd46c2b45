package unnamed;

import android.util.Log;

import java.util.concurrent.Executor;

/**
 * Runs labelled work on its executor and stores in the cell that the work is done (Unit), or the
 * error that ended it.
 */
public final class TracedTask implements Runnable {
    public final Executor executor;
    public final TypeTag tracer;
    public final String label;
    public final Runnable block;
    public final StateCell cell;

    public TracedTask(Executor executor, TypeTag tracer, String label, Runnable block, StateCell cell) {
        this.executor = executor;
        this.tracer = tracer;
        this.label = label;
        this.block = block;
        this.cell = cell;
    }

    @Override
    public void run() {
        // run only hands the work to executor; the cell is written later, on the executor's
        // thread.
        this.executor.execute(() -> {
            try {
                this.block.run();
                // Unit marks success, which no Throwable stored on failure can be mistaken for.
                this.cell.value = kotlin.Unit.INSTANCE;
            } catch (Throwable t) {
                Log.w("TracedTask", this.label + " failed", t);
                this.cell.value = t;
            }
        });
    }
}
