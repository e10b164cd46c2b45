/*
 * Turns a JSON array of promo groups into lists of PromoItem keyed by the group's type string.
 * parsePromos walks each group, keeps only six recognised types, and hands each group's "promos"
 * array to parseItems. parseItems builds one item per JSON object from its image and target URLs.
 * Results accumulate in the public promosByType map across calls.
 */
package unnamed;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PromoParser {
    /**
     * Keys keep the order in which a type was first stored; a repeated type replaces its list but
     * keeps its original position.
     */
    public final LinkedHashMap<String, ArrayList<PromoItem>> promosByType = new LinkedHashMap<>();

    /**
     * Returns items in array order, so an empty array yields an empty list; any exception, checked
     * or not, leaves through sneakyThrow as the same object.
     */
    public static ArrayList<PromoItem> parseItems(JSONArray jsonArray) throws JSONException {
        try {
            ArrayList<PromoItem> arrayList = new ArrayList<>();
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject = jsonArray.getJSONObject(i);
                Checks.h(jSONObject, "getJSONObject(...)");
                String optional = jSONObject.getString("image_url");
                if (optional == null) {
                    optional = "";
                }
                arrayList.add(new PromoItem(optional, optional.length() > 0 ? new File(new URI(optional).getPath()).getName() : "", jSONObject.getString("target_url")));
            }
            return arrayList;
        } catch (Throwable thrown) {
            // A malformed image URL propagates unchecked
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Groups whose type matches none of the cases are skipped, but "promos" is read first, so a
     * group lacking it still throws before its type is checked.
     */
    public final void parsePromos(JSONArray data) throws JSONException {
        Checks.i(data, "data");
        int length = data.length();
        for (int i = 0; i < length; i++) {
            JSONObject jSONObject = data.getJSONObject(i);
            String type = jSONObject.getString("type");
            JSONArray jSONArray = jSONObject.getJSONArray("promos");
            if (type != null) {
                // Each case constant is confirmed by an equals check, so a different string with
                // the same hash code falls through without storing anything.
                switch (type.hashCode()) {
                    case -1843084304:
                        if (type.equals("offer_screen_carousel")) {
                            Checks.f(jSONArray);
                            this.promosByType.put("offer_screen_carousel", parseItems(jSONArray));
                            break;
                        } else {
                            break;
                        }
                    case -658272244:
                        if (type.equals("vm_lapsed_banner")) {
                            Checks.f(jSONArray);
                            this.promosByType.put("vm_lapsed_banner", parseItems(jSONArray));
                            break;
                        } else {
                            break;
                        }
                    case -111189973:
                        if (type.equals("sj_none_banner")) {
                            Checks.f(jSONArray);
                            this.promosByType.put("sj_none_banner", parseItems(jSONArray));
                            break;
                        } else {
                            break;
                        }
                    case 645642156:
                        if (type.equals("sj_lapsed_banner")) {
                            Checks.f(jSONArray);
                            this.promosByType.put("sj_lapsed_banner", parseItems(jSONArray));
                            break;
                        } else {
                            break;
                        }
                    case 839006323:
                        if (type.equals("home_screen_carousel")) {
                            Checks.f(jSONArray);
                            this.promosByType.put("home_screen_carousel", parseItems(jSONArray));
                            break;
                        } else {
                            break;
                        }
                    case 1786892427:
                        if (type.equals("vm_none_banner")) {
                            Checks.f(jSONArray);
                            this.promosByType.put("vm_none_banner", parseItems(jSONArray));
                            break;
                        } else {
                            break;
                        }
                }
            }
        }
    }

    /**
     * Never returns: the cast to the inferred T lets a checked Throwable escape undeclared, and
     * the RuntimeException return type lets callers write "throw sneakyThrow(...)" so the compiler
     * treats the branch as ending.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
