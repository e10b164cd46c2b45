package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import io.noties.markwon.Markwon;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * State shared by the app-events logger: whether the app activation was logged, and the scheduler
 * of its periodic work, created under the shared lock.
 */
public final class SharedState {
    /**
     * One lock object for the whole process, shared by every caller of getLock; it is never
     * replaced.
     */
    private static final Object lock = new Object();
    public static volatile boolean enabled;
    public static volatile ScheduledThreadPoolExecutor scheduledExecutor;

    /**
     * A Markwon's renderer, as SubscriptionScreenUpdater sets Markdown with it (see wj): the
     * Markwon that renders (lazy), and its node span factories.
     */
    public final SpanFactoryRegistry spanFactories;
    public final Lazy<Markwon> lazy;

    private SharedState() {
        this.spanFactories = null;
        this.lazy = null;
    }

    public SharedState(Markwon markwon) {
        this.spanFactories = new SpanFactoryRegistry(0);
        // lazyOf wraps a Markwon that is already built, so the value is ready at once and nothing
        // is created on first access.
        this.lazy = LazyKt.lazyOf(markwon);
    }

    public static Object getLock() {
        return lock;
    }

    /**
     * Reads without taking the lock; volatile on the field makes the latest assignment visible
     * here.
     */
    public static ScheduledThreadPoolExecutor getScheduledExecutor() {
        return scheduledExecutor;
    }
}
