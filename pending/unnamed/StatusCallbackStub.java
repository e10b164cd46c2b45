/*
 * Receiving side of a Binder interface that delivers a single Status result. asInterface gives
 * back the local object when the binder lives in the same process and implements StatusCallback,
 * and otherwise wraps it in StatusCallbackProxy; incoming transactions reach zaa, which unpacks
 * the Status and calls onResult.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.zab;
import com.google.android.gms.internal.base.zac;

public abstract class StatusCallbackStub extends zab implements StatusCallback {
	public StatusCallbackStub() {
		super("com.google.android.gms.common.api.internal.IStatusCallback");
	}

	public static StatusCallback asInterface(IBinder iBinder) {
		if (iBinder == null) {
			return null;
		}
		IInterface interfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
		return interfaceQueryLocalInterface instanceof StatusCallback ? (StatusCallback) interfaceQueryLocalInterface : new StatusCallbackProxy(iBinder, "com.google.android.gms.common.api.internal.IStatusCallback");
	}

	@Override
	public final boolean zaa(int code, Parcel data, Parcel reply, int flags) {
		// Only transaction code 1 is handled; any other code returns false without reading the
		// parcel.
		if (code != 1) {
			return false;
		}
		Status status = (Status) zac.zaa(data, Status.CREATOR);
		zac.zab(data);
		onResult(status);
		return true;
	}
}
