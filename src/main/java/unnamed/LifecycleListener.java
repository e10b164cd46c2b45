package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** An observer of a screen's lifecycle (LifecycleEventObserver) as the consent screens write it. */
public interface LifecycleListener extends LifecycleEventObserver {
    void onStateChanged(LifecycleSource source, LifecycleEvent event);

    @Override
    default void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Every androidx event name must exist in LifecycleEvent. Each call makes a new
        // LifecycleSource, so two events never share one.
        onStateChanged(new LifecycleSource(owner), LifecycleEvent.valueOf(event.name()));
    }
}
