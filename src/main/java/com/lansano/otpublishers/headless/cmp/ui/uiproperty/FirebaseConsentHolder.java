package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

import java.util.HashMap;
import java.util.Map;

/**
 * Firebase Analytics as found at run time (its class, the instance and its consent type and
 * status enums), to pass the Google consent mode on to it.
 */
public final class FirebaseConsentHolder {
    public final int kind;
    public Object analyticsClass;
    public Object analyticsInstance;
    public Object statusClass;
    public Object typeClass;

    public FirebaseConsentHolder(int kind) {
        this.kind = kind;
    }

    /**
     * The consent map Firebase Analytics takes: each consent type name ("ANALYTICS_STORAGE", ...)
     * as its ConsentType, each status (GRANTED, DENIED) as its ConsentStatus. Types this Firebase
     * version does not know are left out.
     */
    public HashMap toConsentMap(Map consents) throws NoSuchFieldException, IllegalAccessException {
        HashMap result = new HashMap();
        // A typeClass or statusClass that is not a Class throws ClassCastException here; a null
        // one throws NullPointerException at first use.
        Class types = (Class) typeClass;
        Class statuses = (Class) statusClass;
        for (Object entry : consents.entrySet()) {
            Map.Entry consent = (Map.Entry) entry;
            Object type;
            try {
                // Reads the enum constant by name; String.valueOf turns a null key into "null",
                // which is then skipped as unknown.
                type = types.getField(String.valueOf(consent.getKey())).get(null);
            } catch (NoSuchFieldException e) {
                continue;
            }
            // An unknown status is not caught: its NoSuchFieldException ends the whole call, and
            // the map built so far is lost.
            Object status = statuses.getField(String.valueOf(consent.getValue())).get(null);
            result.put(type, status);
        }
        return result;
    }
}
