package com.lansano.otpublishers.headless.Public.uiutils;

import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Vendor list filtering of the consent screens: the IAB vendors of the selected purposes, and
 * the list each vendor tab shows at the moment.
 */
public final class OTVendorUtils {
    /** The vendors shown per tab ("iab", "google", "general"). */
    private final Map<String, JSONObject> filteredLists = new HashMap<>();

    /**
     * The vendors that use at least one of the selected purposes (the keys of selectedPurposes)
     * for consent or legitimate interest; null when there are no vendors.
     */
    public JSONObject getVendorsByPurpose(Map selectedPurposes, JSONObject vendors) {
        // No vendors gives null rather than an empty object. With vendors, the result is never
        // null, even when none match.
        if (vendors == null) {
            return null;
        }
        JSONObject result = new JSONObject();
        Iterator<String> ids = vendors.keys();
        try {
            while (ids.hasNext()) {
                String id = ids.next();
                JSONObject vendor = vendors.optJSONObject(id);
                // Entries that are not JSON objects are skipped. A vendor is kept when either its
                // consent purposes or its legitimate-interest purposes hold a selected key.
                if (vendor != null && (uses(vendor.optJSONArray("purposes"), selectedPurposes)
                        || uses(vendor.optJSONArray("legIntPurposes"), selectedPurposes))) {
                    result.put(id, vendor);
                }
            }
        } catch (JSONException e) {
            // On a JSON error, the vendors matched up to that point are still returned.
            ErrorLogHelper.logException("Error filtering vendors by purpose: ", e, 6, "OneTrust");
        }
        return result;
    }

    private static boolean uses(JSONArray purposes, Map selectedPurposes) {
        if (purposes == null) {
            return false;
        }
        for (int i = 0; i < purposes.length(); i++) {
            // Ids are compared as text, so a purpose 3 in the array matches a String key "3" but
            // not an Integer key 3.
            if (selectedPurposes.containsKey(String.valueOf(purposes.opt(i)))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the list a tab shows; replace false keeps an earlier list of that tab.
     */
    public void setFilteredList(String tab, JSONObject vendors, boolean replace) {
        // A tab that was given null still counts as present, so a call with replace false does not
        // fill it.
        if (replace || !filteredLists.containsKey(tab)) {
            filteredLists.put(tab, vendors);
        }
    }
}
