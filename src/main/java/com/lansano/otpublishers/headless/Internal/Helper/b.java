package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LiveData;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperties;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.f;

import org.json.JSONArray;
import org.json.JSONObject;

/** CommonUtils under the name the consent screens use, with the short names they call. */
public class b extends CommonUtils {
    /** The consent data lives in the CMP stores (useLegacyPreferences). */
    public static boolean a_2 = useLegacyPreferences;

    /** The colour of a text, or fallback when it is empty or not a colour (parseColorOrDefault). */
    public static int a(int fallback, String color) {
        return parseColorOrDefault(fallback, color);
    }

    /** A flag stored as text: true only for "true" in any case (parseBoolean). */
    public static boolean Z(String value) {
        return parseBoolean(value);
    }

    /** True for a missing or empty array. */
    public static boolean S(JSONArray array) {
        return isNullOrEmptyArray(array);
    }

    /** True for a missing or empty object (isNullOrEmptyObject). */
    public static boolean T(JSONObject json) {
        return isNullOrEmptyObject(json);
    }

    /** The value of a live value that must have one (requireValue). */
    public static Object c(LiveData data) {
        return requireValue(data);
    }

    /** The SDK ids of each purpose group (getSdksByGroup). */
    public static String d0(Context context) {
        return getSdksByGroup(context);
    }

    /** The stored purpose consent map of a store (getStatusMapJson). */
    public static String f(SharedPreferences defaultStore, SharedPreferences profileStore) {
        return getStatusMapJson(defaultStore, profileStore);
    }

    /** The layout runs right to left. */
    public static boolean R(Context context) {
        // Read from the device configuration, not from the consent data.
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Lays a consent screen out right to left when its data asks for it. */
    public static void M(String tag, boolean useRtl, View view) {
        // Only switches to right to left; false never resets a view to left to right.
        if (view != null && useRtl) {
            OTLogger.log(3, tag, "laying the screen out right to left");
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    /** Colours a divider; an empty colour leaves it as it is. */
    public static void v(View divider, String color) {
        if (divider != null && !isNullOrEmpty(color)) {
            // A colour that does not parse falls back to light grey.
            divider.setBackgroundColor(parseColorOrDefault(Color.LTGRAY, color));
        }
    }

    /** The configured font size of a text; an empty size leaves it as it is. */
    public static void c0(TextView view, String size) {
        if (view != null && !isNullOrEmpty(size)) {
            try {
                // Taken in scaled pixels, so "12" gives 12sp; text that is not a number leaves the
                // size unchanged.
                view.setTextSize(Float.parseFloat(size));
            } catch (NumberFormatException e) {
                ErrorLogHelper.logError("Invalid font size: ", size, "OneTrust");
            }
        }
    }

    /** The configured font of a text (i.I). */
    public static void C(TextView view, f font, OTConfiguration configuration) {
        i.I(view, font, configuration);
    }

    /** A configured text, with its markup when it carries HTML (i.a0). */
    public static void F(TextView view, String text) {
        // A null view passes a null context along.
        i.a0(view != null ? view.getContext() : null, view, text);
    }

    /** Colours a switch: track in trackColor, thumb in thumbColor (i.z). */
    public static void G(SwitchCompat toggle, String trackColor, String thumbColor) {
        i.z(toggle != null ? toggle.getContext() : null, toggle, trackColor, thumbColor);
    }

    /**
     * Styles a text as its configured label says: colour, font and alignment; the text itself
     * when setText is true. fallbackColor applies when the label has no colour.
     */
    public static void z(TextView view, unnamed.LabelValue label, String fallbackColor, OTConfiguration configuration, boolean setText, int kind) {
        // Nothing is styled, not even the text, when either is missing.
        if (view == null || label == null) {
            return;
        }
        if (setText) {
            i.a0(view.getContext(), view, label.text);
        }
        // textColor wins, then color, then fallbackColor: with textColor empty and color "#FF0000"
        // the text is red.
        String color = !isNullOrEmpty(label.textColor) ? label.textColor : !isNullOrEmpty(label.color) ? label.color : fallbackColor;
        if (!isNullOrEmpty(color)) {
            // A colour that does not parse falls back to dark grey.
            view.setTextColor(parseColorOrDefault(Color.DKGRAY, color));
        }
        if (label instanceof com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue) {
            ((com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue) label).syncStyle();
        }
        i.I(view, label.fontProperty, configuration);
        // Other alignment types leave the alignment as it is.
        if (label.textAlignment instanceof String) {
            i.J(view, (String) label.textAlignment);
        }
    }

    /** Logs message with its value (logWithValue). */
    public static void J(String message, int level, String value, String tag) {
        logWithValue(message, level, value, tag);
    }

    /** Logs a failure with its exception, after the message started in builder. */
    public static void O(Exception e, StringBuilder builder, int level, String tag) {
        // The builder is changed in place; a null message is appended as "null".
        OTLogger.log(level, tag, builder.append(e.getMessage()).toString());
    }

    /** The "powered by" text of a consent screen shows only when the configuration asks for it. */
    public static void B(TextView view, OTConfiguration configuration, ButtonUiProperties properties) {
        if (view == null) {
            return;
        }
        // Missing properties hide the text.
        view.setVisibility(properties != null && properties.showOTLogo ? View.VISIBLE : View.GONE);
    }

    /** A lifespan in seconds as the disclosure shows it: whole days with the configured words ("1 day", "30 days"). */
    public static String d(long maxAgeSeconds, com.lansano.otpublishers.headless.cmp.ui.datamodels.l labels) {
        // Whole days, truncated: 86399 seconds gives "0 days", 172800 gives "2 days".
        long days = maxAgeSeconds / 86400L;
        // Only exactly one day takes the singular; missing labels or words fall back to "day" and
        // "days".
        String word = days == 1 ? (labels != null && !isNullOrEmpty(labels.day) ? labels.day : "day")
                : (labels != null && !isNullOrEmpty(labels.days) ? labels.days : "days");
        return days + " " + word;
    }

    /** The key under which the consent data's fetch is asked for (dataFetchKey). */
    public static final String b = dataFetchKey;

    /** The consent data must be fetched first (isDataFetchRequired). */
    public static boolean f0(Context context) {
        return isDataFetchRequired(context);
    }
}
