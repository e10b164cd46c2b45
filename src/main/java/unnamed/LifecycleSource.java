package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** The owner of a lifecycle (a screen) whose events an observer receives. */
public final class LifecycleSource {
    /**
     * The androidx owner exactly as delivered, not wrapped.
     */
    public final LifecycleOwner owner;

    public LifecycleSource(LifecycleOwner owner) {
        this.owner = owner;
    }
}
