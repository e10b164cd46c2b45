/*
 * Weak reference to an owner that also holds a strong reference to its payload.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakValueRef extends WeakReference {
    public final Object payload;

    public WeakValueRef(WeakOwner owner, Object payload) {
        super(owner);
        this.payload = payload;
    }
}
