package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the account facts that the manga API sends along with its answers (memberships, chapter
 * limits) into the stored subscription state, and gives the membership screen its dependencies.
 */
public final class SubscriptionDependencies {
    public final Context context;
    public final EventLogger errorReporter;
    public final PackageInfoProvider appInfo;
    public final BillingRepository billing;

    public SubscriptionDependencies(Context context, EventLogger errorReporter, PackageInfoProvider appInfo, BillingRepository billing) {
        this.context = context;
        this.errorReporter = errorReporter;
        this.appInfo = appInfo;
        this.billing = billing;
    }

    /** The app store, as the older membership screens (SubscribeViewModel) read its offer. */
    public final BillingRepository getStore() {
        return this.billing;
    }

    /** The app's Android resources. */
    public final ResourceProvider getResources() {
        // A new provider on every call, over the same context.
        return new ResourceProvider(this.context);
    }

    /** Asks the store for the membership products, whose prices the membership screen shows. */
    public final void subscribe() {
        // "subs" is the billing library's product type for subscriptions.
        this.billing.queryProducts("subs");
    }

    /**
     * Stores the membership records ("subscription" for SJ, "subscription_vm" for VM) and chapter
     * limits an answer carries, and returns the answer's plain values (strings, numbers, booleans)
     * by key.
     */
    public final ContentValues parse(JSONObject response) {
        // Only plain values are copied; nested objects, arrays and JSON null are skipped, so the
        // membership records never appear in the result.
        ContentValues values = new ContentValues();
        Iterator<String> keys = response.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = response.opt(key);
            if (value instanceof Boolean) {
                values.put(key, (Boolean) value);
            } else if (value instanceof Integer) {
                values.put(key, (Integer) value);
            } else if (value instanceof Long) {
                values.put(key, (Long) value);
            } else if (value instanceof Number) {
                values.put(key, ((Number) value).doubleValue());
            } else if (value instanceof String) {
                values.put(key, (String) value);
            }
        }
        // A JSONException from any step skips the steps after it: a bad SJ record leaves the VM
        // record and chapter limits unstored. The plain values read above are still returned.
        try {
            JSONObject sj = response.optJSONObject("subscription");
            if (sj != null) {
                SubscriptionInfo info = SubscriptionUtils.parseSubscriptionInfo(sj);
                // Both records pass true alike; only the SJ record also carries its deactivation
                // flag.
                SubscriptionUtils.updateSjSubscription(this.context, info.isAutoRenew, info.validTo, info.validFrom, info.offerCode, true, info.deactivateSjProduct);
            }
            JSONObject vm = response.optJSONObject("subscription_vm");
            if (vm != null) {
                SubscriptionInfo info = SubscriptionUtils.parseSubscriptionInfo(vm);
                SubscriptionUtils.updateVmSubscription(this.context, info.isAutoRenew, info.validTo, info.validFrom, info.offerCode, true);
            }
            SubscriptionUtils.saveChapterLimits(response, this.context);
        } catch (JSONException e) {
            Log.e("SubscriptionDeps", "Problem reading account data...", e);
        }
        return values;
    }
}
