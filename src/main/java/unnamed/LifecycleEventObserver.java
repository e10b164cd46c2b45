package unnamed;

import androidx.lifecycle.Lifecycle;

/** Hears each lifecycle event (androidx LifecycleEventObserver); c is told of it. */
public interface LifecycleEventObserver extends androidx.lifecycle.LifecycleEventObserver {
    void c(LifecycleOwner owner, LifecycleEvent event);

    @Override
    default void onStateChanged(androidx.lifecycle.LifecycleOwner source, Lifecycle.Event event) {
        // Implementers of c only see this package's owner and event types, never the androidx
        // ones.
        c(LifecycleOwner.of(source), LifecycleEvent.of(event));
    }
}
