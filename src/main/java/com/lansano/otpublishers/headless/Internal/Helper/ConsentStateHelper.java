package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Tells the app about changed consent (ConsentHelper's broadcasts) and keeps a copy of the
 * consent entry of each configuration the consent part saved: the consent maps stored when a
 * new configuration (its identifier) arrives, so earlier answers stay at hand.
 */
public final class ConsentStateHelper extends ConsentHelper {
    /**
     * kind is not used.
     */
    public ConsentStateHelper(Context context, byte kind) {
        super(context);
    }

    private SharedPreferences store() {
        return context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE);
    }

    /** The identifier of the configuration whose consent is stored now ("" before any). */
    public String getCurrentId() {
        return store().getString("OT_CMP_CURRENT_CONSENT_ID", "");
    }

    /** The consent entry (the stored consent and legitimate-interest maps) of an identifier. */
    public String getEntry(String id) {
        SharedPreferences store = store();
        // A null, empty or current id answers the live maps, not a kept copy. With nothing stored
        // this gives {"consent":{},"legitInterest":{}}.
        if (id == null || id.length() == 0 || id.equals(getCurrentId())) {
            return "{\"consent\":" + store.getString("OT_CMP_CONSENT_STATUS_MAP", "{}")
                    + ",\"legitInterest\":" + store.getString("OT_CMP_LI_STATUS_MAP", "{}") + "}";
        }
        // An id never saved answers "".
        return store.getString("OT_CMP_CONSENT_ENTRY_" + id, "");
    }

    /** Keeps an entry under an identifier, which becomes the current one. */
    public void saveEntry(String entry, String id) {
        // Without an id nothing is written and the current id stays as it was.
        if (id == null || id.length() == 0) {
            return;
        }
        // The entry and the new current id go in one edit, so they change together.
        store().edit()
                .putString("OT_CMP_CONSENT_ENTRY_" + id, entry != null ? entry : "")
                .putString("OT_CMP_CURRENT_CONSENT_ID", id)
                .apply();
    }
}
