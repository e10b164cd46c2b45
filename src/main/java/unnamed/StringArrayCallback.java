package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** A binder callback that receives an array of strings (one-way call, transaction 1). */
public interface StringArrayCallback extends IInterface {
    /**
     * The binder interface token; both sides of the call must use this same string.
     */
    String DESCRIPTOR = "unnamed.StringArrayCallback";

    void sendStringArray(String[] array) throws RemoteException;
}
