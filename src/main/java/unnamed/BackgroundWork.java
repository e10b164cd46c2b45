package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

/** Runs the block unless it was cancelled first, and completes the completer with its result or failure. */
public final class BackgroundWork implements Runnable {
    public final AtomicBoolean cancelled;
    public final FutureCompleter completer;
    public final Function0 block;

    public BackgroundWork(AtomicBoolean cancelled, FutureCompleter completer, Function0 block) {
        this.cancelled = cancelled;
        this.completer = completer;
        this.block = block;
    }

    @Override
    public void run() {
        // Cancellation is checked only once, before the block starts, so cancelling later doesn't
        // stop it.
        if (cancelled.get()) {
            return;
        }
        try {
            completer.set(block.invoke());
        } catch (Throwable error) {
            completer.setException(error);
        }
    }
}
