package unnamed;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * Builds the billing client that BillingRepository talks to. The default builds the Play billing
 * client; a stand-in store (a BillingClient subclass) is put in place by replacing {@link #factory}
 * with a builder that returns it, before the repository first connects.
 */
public class PlayBillingClientBuilder {
    /**
     * Volatile so that a replacement set on one thread is seen by whichever thread builds the
     * client.
     */
    public static volatile PlayBillingClientBuilder factory = new PlayBillingClientBuilder();

    /**
     * Pending purchases of one-time products are enabled, as the library requires; the listener gets
     * every purchase update.
     */
    public BillingClient build(Context context, PurchasesUpdatedListener listener) {
        // Each call returns a new client that is not yet connected. The listener passed here is
        // the only one that receives purchase updates.
        return BillingClient.newBuilder(context)
                .setListener(listener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
    }
}
