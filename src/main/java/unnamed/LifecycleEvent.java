package unnamed;

/** A lifecycle event (androidx Lifecycle.Event) under the name the consent screens' observers use. */
public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY;

    public static LifecycleEvent of(androidx.lifecycle.Lifecycle.Event event) {
        // Maps by constant name, so every androidx event name must exist here or valueOf throws
        // IllegalArgumentException.
        return valueOf(event.name());
    }
}
