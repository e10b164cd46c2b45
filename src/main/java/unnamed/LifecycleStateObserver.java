package unnamed;

import androidx.lifecycle.Lifecycle;

/** Hears each lifecycle event (androidx LifecycleEventObserver) with the names ForegroundFragmentObserver uses. */
public interface LifecycleStateObserver extends androidx.lifecycle.LifecycleEventObserver {
    void onStateChanged(LifecycleHost source, LifecycleEvent event);

    @Override
    default void onStateChanged(androidx.lifecycle.LifecycleOwner source, Lifecycle.Event event) {
        // The owner is wrapped unless it already is a LifecycleHost, and the event is mapped by
        // name.
        onStateChanged(LifecycleHost.of(source), LifecycleEvent.of(event));
    }
}
