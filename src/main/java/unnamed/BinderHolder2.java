/*
 * Returns the binder field as-is from asBinder; it is null until assigned.
 */
package unnamed;

import android.os.IBinder;

public final class BinderHolder2 implements BinderInterface {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
