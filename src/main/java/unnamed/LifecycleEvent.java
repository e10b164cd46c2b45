package unnamed;

/** A lifecycle event (Lifecycle.Event) as the consent screens' observers receive it. */
public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY
}
