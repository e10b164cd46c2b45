/*
 * Client side of a binder interface: sendBundle writes the interface token and the bundle into a
 * parcel, makes transaction 1 on the remote binder, and returns the int read from the reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ReceiverServiceProxy implements ReceiverService {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final int sendBundle(Bundle bundle) throws RemoteException {
        int readInt;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
            // The 1 marks a non-null parcelable ahead of its contents, which is what the reading
            // side expects to find first.
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
            if (!this.remote.transact(1, data, reply, 0)) {
                int stubFlag = ReceiverServiceStub.transactionFlag;
            }
            // readException rethrows any exception the remote side wrote into the reply, before
            // the result int is read.
            reply.readException();
            readInt = reply.readInt();
        } finally {
            // Both parcels go back to the pool on every path, including when transact or
            // readException throws.
            reply.recycle();
            data.recycle();
        }
        return readInt;
    }
}
