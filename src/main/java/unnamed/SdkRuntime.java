/*
 * Gives the SDK one shared single-thread executor, created with the class, so tasks submitted
 * through it run one at a time in order.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The SDK's shared background executor. */
public final class SdkRuntime {
    public static final SdkRuntime INSTANCE = new SdkRuntime();
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private SdkRuntime() {
    }

    public static Executor executor() {
        return EXECUTOR;
    }
}
