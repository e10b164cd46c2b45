/*
 * Client-side Binder proxy that sends a string array to a remote StringArrayCallback through the
 * stored IBinder.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy implements StringArrayCallback
{
    public IBinder binder;
    
    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
    
    @Override
    public final void sendStringArray(final String[] array) throws RemoteException {
        final Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(StringArrayCallback.DESCRIPTOR);
            parcel.writeStringArray(array);
            // Transaction code 1 with flag 1, which is IBinder.FLAG_ONEWAY, so the call does not
            // wait for the remote side and no reply parcel is passed.
            this.binder.transact(1, parcel, (Parcel)null, 1);
        }
        finally {
            // Recycled in finally, so the parcel goes back to the pool even when writing or
            // transact throws.
            parcel.recycle();
        }
    }
}
