/*
 * Orders pairs of objects in one of several ways chosen by the kind given at construction. Kinds
 * 0, 4 and any unlisted value order button entries by their integer position, which is how both
 * button layouts sort; kind 2 orders JSON objects by their name field regardless of case; kinds 1
 * and 3 order by the a field of their objects.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.c;
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.c0;

import java.util.Comparator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ButtonEntry;
import unnamed.Checks;

public final class ItemComparator implements Comparator {
    public final int kind;

    public ItemComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        String str;
        String str2;
        switch (this.kind) {
            case 0:
            case 4:
            default:
                // compareValues puts a null position before any number; positions 2 and 0 give a
                // positive result, so 0 sorts first.
                return kotlin.comparisons.ComparisonsKt.compareValues((Integer) ((ButtonEntry) obj).position, (Integer) ((ButtonEntry) obj2).position);
            case 1:
                return kotlin.comparisons.ComparisonsKt.compareValues(((c) obj).a, ((c) obj2).a);
            case 2:
                JSONObject jSONObject = (JSONObject) obj;
                JSONObject jSONObject2 = (JSONObject) obj2;
                Checks.checkNotNullParameter(jSONObject, "firstObj");
                Checks.checkNotNullParameter(jSONObject2, "secondObj");
                // A name that cannot be read sorts as an empty string
                String lowerCase = "";
                str2 = "";
                try {
                    str = jSONObject.getString("name");
                    Checks.checkNotNullExpressionValue(str, "getString(...)");
                    // Locale.ROOT keeps lower-casing the same under every device locale, so the
                    // order does not change with the user's language.
                    Locale locale = Locale.ROOT;
                    lowerCase = str.toLowerCase(locale);
                    Checks.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    String string = jSONObject2.getString("name");
                    Checks.checkNotNullExpressionValue(string, "getString(...)");
                    str2 = string.toLowerCase(locale);
                    Checks.checkNotNullExpressionValue(str2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                } catch (JSONException e) {
                    // If only the second name fails, the first name is already lowered and is
                    // compared against an empty second name.
                    OTLogger.log(6, "TVSdkList", "error while sorting VL json object lists,err : " + e);
                }
                // For "Beta" and "alpha" this compares "beta" with "alpha" and returns a positive
                // value, so "alpha" comes first.
                return lowerCase.compareTo(str2);
            case 3:
                return kotlin.comparisons.ComparisonsKt.compareValues(((c0) obj).a, ((c0) obj2).a);
        }
    }
}
