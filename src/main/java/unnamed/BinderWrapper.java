/*
 * Sends the wrapped interface as its binder, so the other side can reach the same object; reading
 * it back goes through ParcelCreator kind 19.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Carries a binder interface across processes. */
public final class BinderWrapper implements Parcelable {
    public static final Parcelable.Creator<BinderWrapper> CREATOR = new ParcelCreator(19);
    public BinderInterface binderInterface;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // When no interface is set, a null binder is written instead.
        out.writeStrongBinder(binderInterface == null ? null : binderInterface.asBinder());
    }
}
