package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Reports a connection attempt's failure to the listener that waits for it.
 */
public final class ConnectionHelper {
    public final GoogleApiClient.OnConnectionFailedListener failureListener;

    public ConnectionHelper(GoogleApiClient.OnConnectionFailedListener failureListener) {
        this.failureListener = failureListener;
    }
}
