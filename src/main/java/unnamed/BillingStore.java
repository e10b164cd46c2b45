package unnamed;

import android.content.Context;

/**
 * App-wide binding of the app context for billing state kept on the device.
 */
public final class BillingStore {
    public final Context context;

    /**
     * The context is kept for as long as this app-wide binding lives.
     */
    public BillingStore(Context context) {
        this.context = context;
    }
}
