package com.lansano.otpublishers.headless.cmp.api;

import com.lansano.otpublishers.headless.Internal.Helper.DataFetchTask;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.OTCallback;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;
import com.lansano.otpublishers.headless.cmp.CmpDataManager;
import com.lansano.otpublishers.headless.cmp.ui.helper.RtlHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives what a DataFetchTask fetched, has the data manager save it (the banner data, the
 * preference center data with its groups, the vendor lists), refreshes the SDK's copy and tells
 * the screen that asked (its OTCallback) whether the data is there. A missing or broken answer
 * is a failure; nothing is saved then.
 */
public class VendorDataCallback {
    public final DataFetchTask task;
    /** The key the fetch reports under (CommonUtils.dataFetchKey). */
    public final String key;
    public final OTPublishersHeadlessSDK sdk;
    public final OTCallback callback;
    public final int kind;

    public VendorDataCallback(DataFetchTask task, String key, OTPublishersHeadlessSDK sdk, OTCallback callback, int kind) {
        this.task = task;
        this.key = key;
        this.sdk = sdk;
        this.callback = callback;
        this.kind = kind;
    }

    public void onFetched(String preferences, String vendors) {
        // A null or empty body fails at once, before anything is saved or the SDK is refreshed.
        if (preferences == null || preferences.length() == 0) {
            OTLogger.log(6, "OTCMP", key + ": no consent preferences data received");
            callback.onFailure(new OTResponse("OTError", 500, "No consent data received", ""));
            return;
        }
        try {
            JSONObject data = new JSONObject(preferences);
            CmpDataManager manager = new CmpDataManager(task.getContext());
            // Each part is saved only when it is present; this call does not touch a part that is
            // missing from the answer.
            if (data.has("bannerUIData")) {
                manager.saveBannerData(preferences, sdk, key);
            }
            if (data.has("pcUIData")) {
                manager.savePcData(preferences, sdk);
                JSONObject general = data.getJSONObject("pcUIData").optJSONObject("general");
                // rtlEnabled is static and changes only when pcUIData is present. A missing
                // general object or useRTL turns it off.
                RtlHelper.rtlEnabled = general != null && general.optBoolean("useRTL");
            }
            // The universal consent purposes' screen reads them (CmpJsonParser.getUcpData).
            android.content.SharedPreferences.Editor ucp = task.getContext()
                    .getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0).edit();
            // Unlike the other parts, a missing ucPurposesData removes the stored copy, so
            // purposes from an earlier answer are not kept.
            if (data.has("ucPurposesData")) {
                ucp.putString("OT_CMP_UCP_DATA", preferences).apply();
            } else {
                ucp.remove("OT_CMP_UCP_DATA").apply();
            }
            // Vendor data is optional; without it only the preferences are saved.
            if (vendors != null && vendors.length() != 0) {
                manager.saveVendorData(vendors, sdk);
            }
            sdk.reInitiateLocalVariable();
            sdk.reInitVendorArray();
        } catch (JSONException e) {
            OTLogger.log(6, "OTCMP", key + ": consent data could not be saved: " + e.getMessage());
            callback.onFailure(new OTResponse("OTError", 500, "Consent data could not be read", ""));
            return;
        }
        // Reached only when every step above ran without a JSONException.
        callback.onSuccess(new OTResponse("OTSuccess", 200, "Consent data saved", ""));
    }
}
