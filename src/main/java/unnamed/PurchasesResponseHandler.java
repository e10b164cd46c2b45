package unnamed;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.HashSet;
import java.util.List;

/**
 * Handles the owned-purchases reply of one product type: kind 0 is in-app products, kind 1 the
 * subscriptions. A successful reply is handed to the purchase sync; a failed one is logged and
 * reported.
 */
public final class PurchasesResponseHandler implements PurchasesResponseListener {
    public final BillingRepository repository;
    public final boolean alreadyOwned;
    public final int kind;

    public PurchasesResponseHandler(BillingRepository repository, boolean alreadyOwned, int kind) {
        this.repository = repository;
        this.alreadyOwned = alreadyOwned;
        this.kind = kind;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        Checks.checkParameterNotNull(billingResult, "billingResult");
        // Any kind other than 0 is treated as subscriptions.
        String type = this.kind == 0 ? "inapp" : "subs";
        int responseCode = billingResult.getResponseCode();
        // Billing code 0 is OK, so any other code is a failure.
        if (responseCode != 0) {
            String message = "queryPurchasesAsync " + type + ": " + responseCode + " " + billingResult.getDebugMessage();
            Log.w("BillingRepository", message);
            this.repository.errorReporter.reporter.record(new CloneableError(message));
            // A failed reply stops here, and processPurchases is not called.
            return;
        }
        // A null or empty list leaves nothing to sync, so processPurchases is not called.
        if (purchases != null && !purchases.isEmpty()) {
            // The set drops duplicates by Purchase.equals before processing.
            this.repository.processPurchases(new HashSet<>(purchases), this.alreadyOwned);
        }
    }
}
