/*
 * Connects a lazily provided analytics service to the shared AnalyticsProxy. Before handle runs,
 * onLog forwards each breadcrumb handler to the proxy's current source. While that source is a
 * DeferredBreadcrumbSource, onLog also records the handler in pendingHandlers. handle registers a
 * listener on the service, replays the recorded handlers into a new receiver, and then swaps the
 * proxy's breadcrumbSource and eventLogger for live objects. onLog and handle both work on the
 * handler list and the proxy fields while holding the proxy's monitor.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class AnalyticsBridge implements BreadcrumbSource, EventLogger, DeferredHandler
{
    public final AnalyticsProxy proxy;

    public AnalyticsBridge(final AnalyticsProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void handle(final DeferredProvider provider) {
        final AnalyticsProxy proxy = this.proxy;
        Log.isLoggable("FirebaseCrashlytics", 3);
        // The provider's value must be a DefaultAnalyticsService, or the cast below fails with
        // ClassCastException.
        final AnalyticsService service = (AnalyticsService)provider.get();
        final AnalyticsEventReceiver originLogger = new AnalyticsEventReceiver(service);
        final ServiceHolder holder = new ServiceHolder(6, false);
        final DefaultAnalyticsService defaultService = (DefaultAnalyticsService)service;
        ListenerHandle handle;
        // Registration is tried first with an empty string and, only if that returns null, with
        // "crash". A warning is logged when only the fallback succeeds.
        if ((handle = defaultService.registerListener("", holder)) == null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            handle = defaultService.registerListener("crash", holder);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", (Throwable)null);
            }
        }
        if (handle != null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            final AnalyticsEventReceiver receiver = new AnalyticsEventReceiver();
            final TimeUnit milliseconds = TimeUnit.MILLISECONDS;
            final BlockingEventLogger logger = new BlockingEventLogger(originLogger);
            // Replaying and swapping under the proxy's lock, which onLog also takes, means each
            // handler either is already in pendingHandlers and is replayed here, or arrives after
            // the swap and goes straight to the new receiver.
            synchronized (proxy) {
                for (BreadcrumbHandler handler : (ArrayList<BreadcrumbHandler>) proxy.pendingHandlers) {
                    receiver.onLog(handler);
                }
                holder.receiver = receiver;
                holder.logger = logger;
                proxy.breadcrumbSource = receiver;
                proxy.eventLogger = logger;
            }
            return;
        }
        // Reached when both registrations return null. The proxy keeps its deferred source and
        // logger.
        Log.w("FirebaseCrashlytics", "Could not register Firebase Analytics listener; a listener is already registered.", (Throwable)null);
    }

    @Override
    public void onLog(final BreadcrumbHandler handler) {
        final AnalyticsProxy proxy = this.proxy;
        synchronized (proxy) {
            // Handlers are recorded only while the deferred source is installed, so that handle
            // can replay them later.
            if ((BreadcrumbSource) proxy.breadcrumbSource instanceof DeferredBreadcrumbSource) {
                ((ArrayList) proxy.pendingHandlers).add(handler);
            }
            ((BreadcrumbSource) proxy.breadcrumbSource).onLog(handler);
        }
    }

    /**
     * Reads the proxy's logger without taking the lock, so an event goes to whichever logger is
     * installed at call time.
     */
    @Override
    public void logEvent(final Bundle bundle) {
        ((EventLogger) this.proxy.eventLogger).logEvent(bundle);
    }
}
