package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Vendor list state kept beside the vendor data: the last limit-ad-tracking choice seen (to log
 * a Google Ads consent only when it changes) and the IAB vendor consent strings that a new
 * configuration resets.
 */
public final class VendorListHelper {
    public final Context context;
    public final int kind;

    public VendorListHelper(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    private SharedPreferences store() {
        return context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE);
    }

    /** True when the limit-ad-tracking choice differs from the one seen last; it is kept. */
    public boolean hasAdTrackingChanged(boolean optedOut) {
        SharedPreferences store = store();
        // On the first call nothing is stored yet, so it counts as a change even for false.
        boolean known = store.contains("OT_CMP_LIMIT_AD_TRACKING");
        boolean previous = store.getBoolean("OT_CMP_LIMIT_AD_TRACKING", false);
        // The new choice is stored before returning, so a second call with the same value returns
        // false.
        store.edit().putBoolean("OT_CMP_LIMIT_AD_TRACKING", optedOut).apply();
        return !known || previous != optedOut;
    }

    /** Drops the vendor consent map, so the new configuration's vendors start unanswered. */
    public void reset() {
        store().edit().remove("OT_CMP_VENDOR_CONSENT_MAP").apply();
    }
}
