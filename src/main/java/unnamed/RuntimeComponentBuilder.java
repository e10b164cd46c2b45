/*
 * Builds the transport runtime lazily. build needs context set and returns a component whose
 * provider creates the runtime on the first get and returns that same instance afterwards.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Builds the transport runtime for a context: clocks, event store, uploader and background executor. */
public final class RuntimeComponentBuilder {
    public Context context;

    private static final class SystemClocks implements Clock {
        @Override
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }

        @Override
        public long elapsedRealtime() {
            return SystemClock.elapsedRealtime();
        }
    }

    public RuntimeComponent build() {
        // context must be assigned before build is called, or it fails with IllegalStateException.
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        // Falls back to the given context when getApplicationContext returns null.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new RuntimeComponent(new javax.inject.Provider<TransportRuntime>() {
            private TransportRuntime runtime;

            @Override
            public synchronized TransportRuntime get() {
                if (runtime == null) {
                    EventStore store = new EventStore(appContext, new StoreConfig(200, 10L * 1024L * 1024L));
                    Executor executor = Executors.newSingleThreadExecutor();
                    Clock clock = new SystemClocks();
                    // The same SystemClocks object serves as both clock arguments. The uploader
                    // shares the event store that the runtime uses.
                    runtime = new TransportRuntime(clock, clock, store, new Uploader(store), new ChannelHolder(executor, new ChannelBase(), null));
                }
                return runtime;
            }
        });
    }
}
