package unnamed;

/** Something with a lifecycle (androidx LifecycleOwner) under the name the consent screens' observers use. */
public interface LifecycleOwner extends androidx.lifecycle.LifecycleOwner {
    static LifecycleOwner of(androidx.lifecycle.LifecycleOwner owner) {
        // An owner already of this type is returned unchanged. Others are wrapped in a lambda that
        // delegates getLifecycle.
        return owner instanceof LifecycleOwner ? (LifecycleOwner) owner : owner::getLifecycle;
    }
}
