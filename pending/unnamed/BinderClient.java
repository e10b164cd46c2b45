/*
 * Wraps a binder and its interface descriptor by passing both to the zza superclass, and adds no
 * behaviour of its own.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.common.zza;

/**
 * Client-side abstraction for the service binder.
 */
public final class BinderClient extends zza implements ServiceInterface {

    public BinderClient(IBinder iBinder, String interfaceDescriptor) {
        super(iBinder, interfaceDescriptor);
    }
}
