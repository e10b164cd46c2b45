package unnamed;

/** Something with a lifecycle (androidx LifecycleOwner), as ForegroundFragmentObserver hears it. */
public interface LifecycleHost extends androidx.lifecycle.LifecycleOwner {
    static LifecycleHost of(androidx.lifecycle.LifecycleOwner owner) {
        // An owner already of this type is returned unchanged. Others are wrapped in a lambda that
        // delegates getLifecycle.
        return owner instanceof LifecycleHost ? (LifecycleHost) owner : owner::getLifecycle;
    }
}
