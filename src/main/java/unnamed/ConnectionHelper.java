package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Reports a connection attempt's failure to the listener that waits for it.
 */
public final class ConnectionHelper {
    public final GoogleApiClient.OnConnectionFailedListener failureListener;
    /** The resolution that waits for Google Play services, when one is pending. */
    public Object callback;

    public ConnectionHelper(GoogleApiClient.OnConnectionFailedListener failureListener) {
        this.failureListener = failureListener;
    }
}
