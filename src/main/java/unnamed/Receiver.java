package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Sees each analytics event before it is logged: origin, name, parameters and time.
 */
public interface Receiver {
    /**
     * Declares RemoteException, so an implementation may sit behind a binder call.
     */
    void onInterceptedEvent(Bundle params, String origin, String name, long timestampMillis) throws RemoteException;
}
