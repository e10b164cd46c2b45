package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands service events to two groups of listeners: the primary ones (handled first) and the
 * secondary ones.
 */
public final class EventDispatcher {
    /**
     * Copy-on-write, so listeners can be added or removed while a dispatch is iterating.
     */
    public final CopyOnWriteArrayList<Function1<ServiceEvent, ?>> primary = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<Function1<ServiceEvent, ?>> secondary = new CopyOnWriteArrayList<>();

    public final Object dispatchPrimary(ServiceEvent event) {
        // Listeners run in the order they were added; one that throws stops the rest.
        for (Function1<ServiceEvent, ?> listener : primary) {
            listener.invoke(event);
        }
        return Unit.INSTANCE;
    }

    public final Object dispatchSecondary(ServiceEvent event) {
        for (Function1<ServiceEvent, ?> listener : secondary) {
            listener.invoke(event);
        }
        return Unit.INSTANCE;
    }
}
