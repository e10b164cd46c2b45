/*
 * Base class for a local Binder service object: the constructor registers this object under the
 * given descriptor, and onTransact checks the caller's interface token before handing calls to the
 * subclass.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteStub extends Binder implements IInterface {
    public RemoteStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public abstract boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags);

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // codes above the last user transaction are offered to Binder first
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Throws SecurityException when the parcel's interface token does not match this
            // descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // System codes that Binder does not handle still reach the subclass here.
        return dispatchTransact(code, data, reply, flags);
    }
}
