/*
 * Each listener instance covers one acknowledge attempt. On a transient failure it posts a new
 * acknowledge call whose fresh listener shares the same delay holder and carries an attempt count
 * one higher. Retries therefore chain until the store answers OK, returns a non-transient code, or
 * the delay passes the limit.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import kotlin.jvm.internal.Ref;

/**
 * Handles the store's answer to acknowledging a subscription purchase. A transient failure is
 * tried again after the delay in the shared holder, which doubles each time up to a minute; any
 * other failure is logged and reported.
 */
public final class AcknowledgeResultListener implements AcknowledgePurchaseResponseListener {
    /**
     * The limit is checked before doubling. With a starting delay of 1000 ms the waits run 1000,
     * 2000 and so on up to 32000; the next failure then reads 64000, which is over the limit, and
     * reports instead of retrying.
     */
    public static final int MAX_DELAY_MS = 60000;

    /**
     * One holder is shared by every listener in a retry chain, which is how the doubled delay
     * carries from one attempt to the next.
     */
    public final Ref.IntRef retryDelay;
    public final String purchaseToken;
    public final BillingRepository repository;
    public final int attempt;

    public AcknowledgeResultListener(Ref.IntRef retryDelay, String purchaseToken, BillingRepository repository, int attempt) {
        this.retryDelay = retryDelay;
        this.purchaseToken = purchaseToken;
        this.repository = repository;
        this.attempt = attempt;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Checks.checkParameterNotNull(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        // OK ends the chain, and nothing is logged or reported.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            return;
        }
        String message = "acknowledgePurchase: " + responseCode + " " + billingResult.getDebugMessage();
        Log.w("BillingRepository", message);
        boolean transientError = responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
                || responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE
                || responseCode == BillingClient.BillingResponseCode.NETWORK_ERROR
                || responseCode == BillingClient.BillingResponseCode.ERROR;
        // The value read here is the wait before this retry; the holder receives the doubled value
        // for the next failure.
        int delay = this.retryDelay.element;
        if (!transientError || delay > MAX_DELAY_MS) {
            this.repository.errorReporter.reporter.record(new CloneableError(message));
            return;
        }
        this.retryDelay.element = delay * 2;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The client is read when the timer fires, not when the retry is posted, so a client
            // cleared in the meantime ends the retries without a report.
            BillingClient client = this.repository.billingClient;
            if (client == null) {
                return;
            }
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(this.purchaseToken).build();
            // The retry's answer comes back to a new listener with attempt + 1 and the same shared
            // delay holder.
            client.acknowledgePurchase(params, new AcknowledgeResultListener(this.retryDelay, this.purchaseToken, this.repository, this.attempt + 1));
        }, delay);
    }
}
