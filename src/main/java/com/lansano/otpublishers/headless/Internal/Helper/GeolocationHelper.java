package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Public.DataModel.OTGeolocationModel;

/**
 * The locations the consent part keeps: type 2 the location of the configuration last
 * downloaded (the current one), type 3 the location where consent was last given.
 */
public final class GeolocationHelper {
    public final Context context;
    public final int kind;

    public GeolocationHelper(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    private SharedPreferences store() {
        return context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE);
    }

    /** The current (downloaded) location, or null before any was saved. */
    public OTGeolocationModel getCurrentLocation() {
        return read(2);
    }

    /** The location of a type, or null. */
    public OTGeolocationModel read(int type) {
        SharedPreferences store = store();
        // Only the country key decides whether a location exists; a missing state then reads "".
        if (!store.contains("OT_GEO_COUNTRY_" + type)) {
            return null;
        }
        return new OTGeolocationModel(store.getString("OT_GEO_COUNTRY_" + type, ""), store.getString("OT_GEO_STATE_" + type, ""));
    }

    /** Saves the location of a type and answers it. */
    public OTGeolocationModel saveLocation(int type, String country, String state) {
        store().edit()
                .putString("OT_GEO_COUNTRY_" + type, country != null ? country : "")
                .putString("OT_GEO_STATE_" + type, state != null ? state : "")
                .apply();
        // The answer is built from the arguments, not read back from the store.
        return new OTGeolocationModel(country, state);
    }
}
