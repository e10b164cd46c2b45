/*
 * Static helpers for the consent screens, in four groups: reads of the consent SharedPreferences
 * stores (the purpose consent map, the group-to-SDK map, stored preference center and banner data,
 * the set-up stage), checks and reads on org.json values, view styling (colours, fonts, button
 * backgrounds, padding, tags, images) and a connectivity check. Every helper is static and takes
 * what it needs as arguments. The only shared state is the public static fields and the stores
 * themselves. Many methods are aliases that forward to one underlying helper, so a change to that
 * helper reaches every alias. Store reads return their defaults until something has written those
 * keys.
 */
package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import com.lansano.otpublishers.headless.cmp.ui.datamodels.ToggleState;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorCategoryItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks on the consent part's JSON data and the settings of its stores.
 */
public class CommonUtils {
    /**
     * The consent data lives in the CMP stores (".OT_CMP_DEFAULT_USER" and its per-profile
     * stores) rather than the older "OTT_DEFAULT_USER" ones.
     */
    public static boolean useLegacyPreferences = true;

    /**
     * The same setting under the names other callers use; it is not changed at run time, so the
     * copies always agree.
     */
    public static final boolean useCmpPreferences = useLegacyPreferences;
    /**
     * Like useCmpPreferences, this is a static final copy taken once when the class initialises,
     * so assigning useLegacyPreferences later changes neither copy.
     */
    public static final boolean isCmpMode = useLegacyPreferences;

    /** Key under which the data fetch of the consent screens reports its result. */
    public static final String dataFetchKey = "OT_CMP_DATA_FETCH";

    /** Callers that reach the helpers through an instance get this one. */
    public static final CommonUtils INSTANCE = new CommonUtils();

    /**
     * Protected rather than private, so subclasses and classes in this package can still create
     * instances; the helpers themselves are all static.
     */
    protected CommonUtils() {
    }

    /** A stored boolean, or defaultValue when the store has none. */
    public static boolean getBoolean(Boolean defaultValue, SharedPreferences preferences, String key) {
        return ErrorLogHelper.readBoolean(defaultValue, preferences, key);
    }

    /** The stored purpose consent map (JSON text) of a store. */
    public static String readConsentStatus(SharedPreferences defaultStore, SharedPreferences profileStore) {
        // readConsentStatus, readConsentStatusMap, readPreference, getConsentStatus and
        // readGroupConsent all end in getStatusMapJson, so they return the same text, or null when
        // the key was never stored.
        return getStatusMapJson(defaultStore, profileStore);
    }

    /**
     * True when the consent configuration must be fetched before a consent screen can show: the
     * data manager marked it (OT_CMP_PC_DATA_FETCH_REQUIRED) or no preference center data is
     * stored yet.
     */
    public static boolean isDataFetchRequired(Context context) {
        // A key that was never written reads as false and as an empty string, so a fresh install
        // always reports that a fetch is needed.
        SharedPreferences store = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE);
        // The flag short-circuits the check. Otherwise the stored text is only tested for being
        // non-empty and is never parsed. Example: flag false and text "{}" gives false; flag false
        // and no text gives true.
        return store.getBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", false) || isNullOrEmpty(store.getString("OT_CMP_PC_DATA", ""));
    }

    /**
     * A date and time of the consent screens (e.g. the last consent), in the device's locale;
     * withTime adds the time of day.
     */
    public static String formatTimestamp(long millis, boolean withTime, java.util.TimeZone timeZone) {
        // A new DateFormat is built on every call because DateFormat instances are not
        // thread-safe. MEDIUM date and SHORT time follow the default locale for order, month names
        // and 12- or 24-hour time.
        java.text.DateFormat format = withTime
                ? java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT)
                : java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM);
        // Without this the formatter uses the device's default zone; the caller's zone decides
        // which day and hour the instant falls on.
        format.setTimeZone(timeZone);
        return format.format(new java.util.Date(millis));
    }

    /** True for an entry of a vendor's purpose list that has nothing to show (no name). */
    public static boolean shouldSkip(JSONObject entry) {
        // optString returns "" for a missing key, so an entry without a name is skipped just like
        // one with an empty name.
        return isNullOrEmpty(entry.optString("name"));
    }

    public static boolean isNullOrEmpty(String value) {
        // Only null and the zero-length string count as empty; a string of spaces does not.
        return value == null || value.length() == 0;
    }

    /** Shows the view when visible is true, else removes it from the layout (GONE). */
    public static void setVisibleIf(android.view.View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view gives up its space and the views around it
        // close the gap.
        view.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /** The colour of a "#RRGGBB"-style text, or fallback when it is empty or not a colour. */
    public static int parseColorOrDefault(int fallback, String color) {
        if (isNullOrEmpty(color)) {
            return fallback;
        }
        try {
            // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" and names such as "red", and throws
            // IllegalArgumentException otherwise, for example for "#F00"; "#FF0000" gives
            // 0xFFFF0000.
            return android.graphics.Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            // Unlike parseColor, this method does not log an invalid colour.
            return fallback;
        }
    }

    /** The same as parseColorOrDefault; the TV SDK list rows read their colours under this name. */
    public static int getColor(int fallback, String color) {
        return parseColorOrDefault(fallback, color);
    }

    /** The consent screens are laid out right to left (the configuration's "useRTL"). */
    public static boolean isRtlLayout(Context context) {
        // The context is not read. The answer is whatever the static RtlHelper.rtlEnabled flag
        // holds, the same for every screen until that flag changes.
        return com.lansano.otpublishers.headless.cmp.ui.helper.RtlHelper.rtlEnabled;
    }

    /** Texts of the TV detail sheets align to the start side in right-to-left layouts. */
    public static boolean shouldAlignTextToStart(Context context) {
        return isRtlLayout(context);
    }

    /** A missing or empty JSON array. */
    public static boolean isEmptyArray(org.json.JSONArray array) {
        return array == null || array.length() == 0;
    }

    /**
     * What the details of a purpose group show, from the group's configuration: an IAB purpose,
     * an always active group, its consent and legitimate-interest choices, its SDKs and their
     * list link, and the link to its IAB illustrations.
     */
    public static com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupUiFlags getGroupUiFlags(org.json.JSONObject group) {
        // Every flag comes from an opt* read, so a missing key yields false or 0 rather than a
        // JSONException. A group with no configuration therefore gets every flag false.
        com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupUiFlags flags = new com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupUiFlags();
        flags.isIabPurpose = group.optBoolean("isIabPurpose");
        // Only the value 2 marks the group as always active; a missing key reads as 0. Example:
        // {"consentToggleStatus":2} gives true, {"consentToggleStatus":1} gives false.
        flags.isAlwaysActive = group.optInt("consentToggleStatus") == 2;
        flags.hasConsent = group.optBoolean("hasConsentOptOut");
        flags.hasLegitInterest = group.optBoolean("hasLegIntOptOut");
        org.json.JSONArray cookies = group.optJSONArray("firstPartyCookies");
        // Both hasSdks and, two lines below, showPolicyLink need an array that exists and holds at
        // least one entry; an empty array and a missing key both give false.
        flags.hasSdks = cookies != null && cookies.length() > 0;
        flags.showSdkList = group.optBoolean("showSDKListLink");
        org.json.JSONArray illustrations = group.optJSONArray("iabIllustrations");
        flags.showPolicyLink = illustrations != null && illustrations.length() > 0;
        return flags;
    }

    /**
     * The stored purpose consent map (JSON text) of a store, read from its profile store when
     * there is one.
     */
    public static String getStatusMapJson(SharedPreferences defaultStore, SharedPreferences profileStore) {
        // A non-null profile store always wins, even when it lacks the key. The default store is
        // read only when profileStore is null, so defaultStore must then be non-null.
        SharedPreferences store = profileStore != null ? profileStore : defaultStore;
        // Returns null, not "", when the key was never written, so callers that parse the result
        // must allow for null.
        return store.getString("OT_CMP_CONSENT_STATUS_MAP", null);
    }

    /**
     * The SDK ids of each purpose group, JSON text keyed by group id, as the data manager stored
     * them.
     */
    public static String getSdksByGroup(Context context) {
        // Returns "" when no map is stored; SdkListFragment.sdkIdsOfGroups checks for that before
        // parsing.
        return context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                .getString("OT_CMP_INTERNAL_SDK_GROUP_MAP", "");
    }

    /**
     * True for a missing JSON object or one without entries.
     */
    public static boolean isNullOrEmptyObject(JSONObject json) {
        return json == null || json.length() == 0;
    }

    /** The current value of a live value that must have one. */
    public static Object requireValue(LiveData data) {
        // getValue is null before the first setValue or postValue, and also after null was set;
        // both cases throw.
        Object value = data.getValue();
        if (value == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return value;
    }

    /** The string under key, or "" when the object has none. */
    public static String getStringOrEmpty(String key, JSONObject json) {
        // has() alone would let a key holding JSON null through; isNull() sends that case to "" as
        // well. Example: {"description":null} and {} both give "".
        return json.has(key) && !json.isNull(key) ? json.optString(key, "") : "";
    }

    /**
     * The vendors of a list whose name contains searchQuery (ignoring case); all of them for an
     * empty query. general tells the general vendor list, whose vendors may carry their name
     * under "Name".
     */
    public static JSONObject filterVendorsByName(boolean general, String searchQuery, JSONObject vendors, JSONObject source) {
        // A null or empty query returns the vendors argument itself, unfiltered. Only a real query
        // builds a new object, and that object is built from source.
        if (searchQuery == null || searchQuery.length() == 0) {
            return vendors;
        }
        // The query and each name are lower-cased with the default locale, so matching ignores
        // case. Example: query "Ads" matches a vendor named "Alpha ads".
        String query = searchQuery.toLowerCase();
        JSONObject result = new JSONObject();
        Iterator<String> ids = source.keys();
        while (ids.hasNext()) {
            String id = ids.next();
            JSONObject vendor = source.optJSONObject(id);
            // Entries of source that are not JSON objects are skipped instead of failing the
            // filter.
            if (vendor == null) {
                continue;
            }
            // The fallback applies only when "name" is missing. For the general list such a vendor
            // is matched on "Name"; for other lists the fallback is "", so it never matches a
            // non-empty query.
            String name = vendor.optString("name", general ? vendor.optString("Name") : "");
            if (name.toLowerCase().contains(query)) {
                try {
                    result.put(id, vendor);
                } catch (JSONException e) {
                    // A failed put is logged and that vendor is left out; the loop carries on with
                    // the next id.
                    ErrorLogHelper.logException("Error filtering vendors: ", e, 6, "OneTrust");
                }
            }
        }
        return result;
    }

    /**
     * The rows of a vendor list, one per vendor in the order of the JSON: id, name, description
     * and the consent that the list carries ("consent" 1 given, otherwise refused). kind 1 is an
     * IAB or Google list, kind 2 the general vendors, which also carry a description.
     */
    public static List toVendorItems(int kind, JSONObject vendors) {
        List items = new ArrayList<>();
        Iterator<String> ids = vendors.keys();
        while (ids.hasNext()) {
            String id = ids.next();
            JSONObject vendor = vendors.optJSONObject(id);
            // Non-object entries are skipped, so the list can be shorter than the number of keys.
            if (vendor == null) {
                continue;
            }
            // Only kind 2 falls back to "Name" and reads a description; every other kind is
            // handled like kind 1.
            String name = vendor.optString("name", kind == 2 ? vendor.optString("Name") : "");
            String description = kind == 2 ? getStringOrEmpty("description", vendor) : "";
            // Only consent 1 gives Grant; 0, a missing key or any other number gives Deny.
            // Example: kind 2 with {"Name":"Maps","description":"d","consent":1} yields name
            // "Maps", description "d", Grant. The same vendor with kind 1 yields name "" and
            // description "".
            ToggleState consent = vendor.optInt("consent", 0) == 1 ? ToggleState.Grant : ToggleState.Deny;
            // The fifth argument is always ToggleState.Grant, whatever the vendor's consent.
            items.add(new VendorCategoryItem(id, name, description, consent, ToggleState.Grant));
        }
        return items;
    }

    /**
     * A colour given as text ("#RRGGBB", "#AARRGGBB" or a colour name); defaultColor when the text
     * is empty or no colour.
     */
    public static int parseColor(int defaultColor, String color) {
        // Uses the same test as parseColorOrDefault, except that an invalid non-empty text is
        // logged with its value before defaultColor is returned.
        if (isNullOrEmpty(color)) {
            return defaultColor;
        }
        try {
            return android.graphics.Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            ErrorLogHelper.logError("Invalid colour, using the default: ", color, "OneTrust");
            return defaultColor;
        }
    }

    /**
     * Styles a button of the consent screens: background colour (with the configured corner
     * radius and border), text colour, font size and the app's typeface for the configured key.
     */
    public static void styleButton(android.widget.Button button, com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonProperty property,
                                   String backgroundColor, String textColor, String borderColor,
                                   com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration configuration) {
        // A null property skips only the font, size, corner radius and border width; both colours
        // are still applied.
        if (property != null) {
            applyTextStyle(button, property.textStyle, configuration);
        }
        if (!isNullOrEmpty(textColor)) {
            // The current text colour is the fallback, so an invalid textColor leaves the colour
            // as it was.
            button.setTextColor(parseColor(button.getCurrentTextColor(), textColor));
        }
        if (isNullOrEmpty(backgroundColor) && isNullOrEmpty(borderColor)) {
            // With neither colour configured, the button keeps its own background and tint and no
            // drawable is built.
            return;
        }
        android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
        // An empty backgroundColor becomes TRANSPARENT, so a button with only a border colour gets
        // a clear fill inside its stroke.
        shape.setColor(parseColor(android.graphics.Color.TRANSPARENT, backgroundColor));
        float density = button.getResources().getDisplayMetrics().density;
        if (property != null && !isNullOrEmpty(property.borderRadius)) {
            try {
                // The radius is taken in dp and scaled by the screen density. Example: "8" at
                // density 2.0 gives 16 px. A non-number is logged and the corners stay square.
                shape.setCornerRadius(Float.parseFloat(property.borderRadius) * density);
            } catch (NumberFormatException e) {
                ErrorLogHelper.logError("Invalid corner radius: ", property.borderRadius, "OneTrust");
            }
        }
        if (!isNullOrEmpty(borderColor)) {
            // The stroke defaults to 1 dp. Only a ButtonUiProperty can supply a different
            // borderWidth, and an invalid one is logged and the default kept.
            int width = 1;
            if (property instanceof com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperty) {
                String configured = ((com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperty) property).borderWidth;
                if (!isNullOrEmpty(configured)) {
                    try {
                        width = Integer.parseInt(configured);
                    } catch (NumberFormatException e) {
                        ErrorLogHelper.logError("Invalid border width: ", configured, "OneTrust");
                    }
                }
            }
            // The width in dp times density is truncated to whole pixels. Example: 2 dp at density
            // 3.0 gives 6 px; 1 dp at density 1.5 gives 1 px.
            shape.setStroke((int) (width * density), parseColor(android.graphics.Color.TRANSPARENT, borderColor));
        }
        // A themed (material) button keeps tinting a background set on it; the configured colour
        // is shown untinted.
        button.setBackgroundTintList(null);
        button.setBackground(shape);
    }

    /** The configured font size and the app's typeface (by the configured typeface key). */
    public static void applyTextStyle(android.widget.TextView view, com.lansano.otpublishers.headless.cmp.ui.uiproperty.StyleProperty style,
                                      com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration configuration) {
        if (style == null) {
            return;
        }
        // fontSize wins; value is read only when fontSize is null or empty.
        String size = !isNullOrEmpty(style.fontSize) ? style.fontSize : style.value;
        if (!isNullOrEmpty(size)) {
            try {
                // setTextSize(float) takes scaled pixels, so "14" gives 14 sp and follows the
                // user's font scale. A non-number is logged and the size is left alone.
                view.setTextSize(Float.parseFloat(size));
            } catch (NumberFormatException e) {
                ErrorLogHelper.logError("Invalid font size: ", size, "OneTrust");
            }
        }
        // A typeface is looked up only when there is both a configuration and a typeface key;
        // otherwise the style below is tried.
        android.graphics.Typeface typeface = configuration != null && !isNullOrEmpty(style.typeFaceKey)
                ? configuration.getOtTypeFaceMap(style.typeFaceKey) : null;
        if (typeface != null) {
            view.setTypeface(typeface);
        } else if (style.fontTextStyle >= 0) {
            // Reached only when no configured typeface was found. A negative fontTextStyle leaves
            // the typeface alone; 0 or more, for example Typeface.BOLD, is applied to the current
            // typeface.
            view.setTypeface(view.getTypeface(), style.fontTextStyle);
        }
    }

    /* The vendor list's names for these helpers. */

    /** Whether the layout runs right to left (isRtlLayout). */
    public static boolean isRtl(Context context) {
        return isRtlLayout(context);
    }

    /** The typeface of a configured font family (UiHelper.setFontName). */
    public static void setFontFamily(android.widget.TextView view, String fontFamily) {
        UiHelper.setFontName(view, fontFamily);
    }

    /** The font of a button's text (applyTextStyle). */
    public static void applyButtonTextStyle(android.widget.Button button, com.lansano.otpublishers.headless.cmp.ui.uiproperty.StyleProperty style,
                                            com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration configuration) {
        // Button is a TextView, so buttons follow the same size and typeface rules unchanged.
        applyTextStyle(button, style, configuration);
    }

    /**
     * A header text in its configured colour (fallback white when none) and size, marked as a
     * heading when heading is true, with padding in dp around it.
     */
    public static void applyHeaderStyle(android.widget.TextView view, String color, String size,
                                        com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration configuration, boolean heading, int padding) {
        if (!isNullOrEmpty(color)) {
            // With no colour the text colour is untouched; an invalid colour also keeps the
            // current text colour, because that is parseColor's fallback.
            view.setTextColor(parseColor(view.getCurrentTextColor(), color));
        }
        com.lansano.otpublishers.headless.Internal.Helper.b.c0(view, size);
        unnamed.ViewUtils.setHeading(view, heading);
        // padding is in dp, converted with the screen density, truncated, and applied to all four
        // sides. Example: 8 at density 2.625 gives 21 px.
        int pixels = (int) (padding * view.getResources().getDisplayMetrics().density);
        view.setPadding(pixels, pixels, pixels, pixels);
    }

    /** Logs a configuration value that is missing. */
    public static void logIfMissing(Object value, String name) {
        // Only logs; the caller continues and the value is not replaced.
        if (value == null) {
            com.lansano.otpublishers.headless.Internal.Log.OTLogger.log(3, "OneTrust", name + " is not configured");
        }
    }

    /** The value of a live data that must hold one, as its type (requireValue). */
    @SuppressWarnings("unchecked")
    public static <T> T requireValue(androidx.lifecycle.MutableLiveData<T> data) {
        // The cast to raw LiveData selects the other overload. Without it, this call would resolve
        // to this same method and recurse until the stack overflows.
        return (T) requireValue((LiveData) data);
    }

    /** The value of a live data that must hold one (requireValue). */
    public static Object unwrap(LiveData data) {
        return requireValue(data);
    }

    /** Underlines a link unless the global theme turns link underlines off. */
    public static void applyLinkUnderline(android.widget.TextView view, com.lansano.otpublishers.headless.cmp.ui.uiproperty.GlobalTheme globalTheme) {
        com.lansano.otpublishers.headless.cmp.ui.uiproperty.UnderlineProperty underline = null;
        if (globalTheme != null) {
            // A new UnderlineProperty is created per call and carries only the theme's flag;
            // without a theme, applyUnderline receives null instead.
            underline = new com.lansano.otpublishers.headless.cmp.ui.uiproperty.UnderlineProperty();
            underline.enabled = globalTheme.shouldShowLinkUnderline;
        }
        com.lansano.otpublishers.headless.cmp.ui.helper.CmpHelperKt.applyUnderline(view, underline);
    }

    /** The environment of the consent configuration service ("" production, "dev", "qa"). */
    public static String environment = "";

    /** The interaction of the last consent saved ("Banner - Allow All", ...). */
    public static String interactionType = "";

    /**
     * The store behind the set-up stage: getStage, setStage and isStageLocked all read or write
     * here.
     */
    private static final String SDK_STORE = "com.lansano.otpublishers.headless.preference.OT_SDK_APP_CONFIGURATION";

    /** The same as getStatusMapJson. */
    public static String readConsentStatusMap(SharedPreferences defaultStore, SharedPreferences profileStore) {
        return getStatusMapJson(defaultStore, profileStore);
    }

    /** Appends every entry of source to target. */
    public static void appendAll(org.json.JSONArray target, org.json.JSONArray source) {
        // A null source adds nothing. target is touched only when source has entries, so it must
        // be non-null then.
        if (source == null) {
            return;
        }
        for (int i = 0; i < source.length(); i++) {
            // Entries are appended at the end of target in source's order, after whatever target
            // already held.
            target.put(source.opt(i));
        }
    }

    public static boolean isNullOrEmptyArray(org.json.JSONArray array) {
        return array == null || array.length() == 0;
    }

    /** Logs message with its value at the given level. */
    public static void logWithValue(String message, int level, String value, String tag) {
        // message and value are joined with no separator, so message must carry its own ": "; a
        // null value prints as "null".
        com.lansano.otpublishers.headless.Internal.Log.OTLogger.log(level, tag, message + value);
    }

    /**
     * The set-up stage the consent part has reached (OT_SDK_INIT_STAGE; 7 once its data is
     * saved), and whether the stage is held where it is (OT_SDK_INIT_STAGE_LOCKED).
     */
    public static int getStage(Context context) {
        // Returns 0 when the stage was never written.
        return context.getSharedPreferences(SDK_STORE, Context.MODE_PRIVATE).getInt("OT_SDK_INIT_STAGE", 0);
    }

    public static void setStage(Context context, int stage) {
        // apply() updates the in-memory store immediately and writes to disk in the background, so
        // a getStage right after sees the new stage.
        context.getSharedPreferences(SDK_STORE, Context.MODE_PRIVATE).edit().putInt("OT_SDK_INIT_STAGE", stage).apply();
    }

    public static boolean isStageLocked(Context context) {
        // Stays false until something writes the key; nothing in this class writes it.
        return context.getSharedPreferences(SDK_STORE, Context.MODE_PRIVATE).getBoolean("OT_SDK_INIT_STAGE_LOCKED", false);
    }

    public static boolean isNullOrEmpty(org.json.JSONArray array) {
        return isNullOrEmptyArray(array);
    }

    /**
     * Tags a consent screen's root view with the screen and the group it shows, so tests and
     * accessibility tools can tell the screens apart.
     */
    public static void setViewTags(String screen, String name, android.view.View root) {
        if (root != null) {
            // Without a name the tag is the screen alone. Example: ("SDK_LIST", "Ads") tags
            // "SDK_LIST:Ads" and ("SDK_LIST", "") tags "SDK_LIST". A null root is ignored.
            root.setTag(isNullOrEmpty(name) ? screen : screen + ":" + name);
        }
    }

    /*
     * The TV consent screens ask for the same checks under the names below.
     */

    /** The same setting as useLegacyPreferences: the consent data is in the CMP stores. */
    public static final boolean useCmpStorage = useLegacyPreferences;

    /** The key the data fetch of the TV screens reports under (dataFetchKey). */
    public static final String requestKey = dataFetchKey;

    /** True when the consent configuration must be fetched first (isDataFetchRequired). */
    public static boolean isPcDataMissing(Context context) {
        return isDataFetchRequired(context);
    }

    public static String getConsentStatus(SharedPreferences defaultStore, SharedPreferences profileStore) {
        return readConsentStatus(defaultStore, profileStore);
    }

    public static String readGroupConsent(SharedPreferences defaultStore, SharedPreferences profileStore) {
        return readConsentStatus(defaultStore, profileStore);
    }

    public static boolean isEmptyJson(JSONObject json) {
        return isNullOrEmptyObject(json);
    }

    /** A stored "true" / "false" text; anything else is false. */
    public static boolean parseBoolean(String value) {
        // Case-insensitive: "TRUE" gives true, while null, "" and "yes" give false.
        return Boolean.parseBoolean(value);
    }

    /** The device has a network connection that reaches the internet. */
    public static boolean isOnline(Context context) {
        if (context == null) {
            return false;
        }
        // A missing context or ConnectivityManager answers false instead of throwing.
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // With no active network the capabilities are null and the answer is false.
        // getActiveNetwork needs the network-state permission and API level 23.
        android.net.NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** The preference center's consent data is kept on the device (it was fetched before). */
    public static boolean isOfflineDataEnabled(Context context) {
        // The same non-empty test on OT_CMP_PC_DATA that isDataFetchRequired uses, so with the
        // fetch flag unset the two methods give opposite answers.
        return context != null && !isNullOrEmpty(context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                .getString("OT_CMP_PC_DATA", ""));
    }

    /** The banner's consent data is kept on the device. */
    public static boolean hasOfflineData(Context context) {
        // Tests only that the banner text is non-empty; it is not parsed.
        return context != null && !isNullOrEmpty(context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                .getString("OT_CMP_BANNER_DATA", ""));
    }

    /**
     * Loads an image of the consent screens (the logo) into view: from the proxy URL when there is
     * one, from the URL when that fails or there is none, with placeholder shown meanwhile and
     * when both fail.
     */
    public static void loadImage(int placeholder, android.widget.ImageView view, String proxyUrl, String url, String screen) {
        com.bumptech.glide.RequestManager glide = com.bumptech.glide.Glide.with(view);
        // The direct request carries the placeholder both while loading and as its error image, so
        // the placeholder stays when this request fails.
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> direct = glide.load(url).placeholder(placeholder).error(placeholder);
        if (isNullOrEmpty(proxyUrl)) {
            direct.into(view);
        } else {
            // error(direct) chains the direct request: if the proxy load fails, Glide starts the
            // direct URL into the same view, and only when that also fails does the placeholder
            // remain.
            glide.load(proxyUrl).placeholder(placeholder).error(direct).into(view);
        }
        // Logs the URL that is tried first: the proxy when given, otherwise the direct one.
        com.lansano.otpublishers.headless.Internal.Log.OTLogger.log(3, "OneTrust", screen + ": loading logo " + (isNullOrEmpty(proxyUrl) ? url : proxyUrl));
    }

    /** The stored purpose consent map of a store (getStatusMapJson). */
    public static String readPreference(SharedPreferences defaultStore, SharedPreferences profileStore) {
        return getStatusMapJson(defaultStore, profileStore);
    }
}
