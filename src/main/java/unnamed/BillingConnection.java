package unnamed;

import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;

/**
 * The state of the connection to the billing service: its listener, its state (0 disconnected,
 * 1 connecting, 2 connected) and the failures it logged.
 */
public final class BillingConnection {
    public final BillingClientStateListener stateListener;
    /**
     * Holds 0, 1 or 2 as the class comment lists; nothing here checks the range.
     */
    public int state;

    public BillingConnection(BillingClientStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public final void setConnectionState(int state) {
        this.state = state;
    }

    /** Logs a request of requestType that failed with result for the given reason. */
    public final void logFailure(int requestType, BillingRequest result, int reason) {
        // This only logs; nothing here retries the request or reports it back to its caller.
        Log.w("BillingClient", "Request " + requestType + " failed (reason " + reason + "): " + result);
    }
}
