/*
 * Stub side of the device orientation listener binder interface. asInterface returns the
 * in-process object when the binder is local, and otherwise wraps the binder in a proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.location.zzb;

public abstract class DeviceOrientationListenerStub extends zzb implements OrientationListenerInterface {
    public static OrientationListenerInterface asInterface(IBinder iBinder) {
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
        // The same descriptor string is used for the local lookup and for the proxy, so both sides
        // of the binder agree on the interface token.
        return queryLocalInterface instanceof OrientationListenerInterface ? (OrientationListenerInterface) queryLocalInterface : new OrientationListenerProxy(iBinder, "com.google.android.gms.location.IDeviceOrientationListener");
    }

    protected DeviceOrientationListenerStub() {
        super(null);
    }

    @Override
    public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        throw null;
    }
}
