package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** The app's UI configuration (UiConfigReader) under the name the detail screens use. */
public final class c {
    public final UiConfigReader reader;

    public c(Context context, int mode) {
        // mode is passed unchanged to UiConfigReader.
        reader = new UiConfigReader(context, mode);
    }

    /** The "UIConfig" object, or null without one. */
    public JSONObject b() throws JSONException {
        return reader.getUiConfig();
    }

    /** The global theme (link colour), or null without one. */
    public GlobalTheme d() {
        return reader.getGlobalTheme();
    }

    /** A text of the app's theme. */
    public static LabelValue h(JSONObject json) throws JSONException {
        // syncStyle runs at once, so the returned label's style fields are ready to read.
        return UiConfigReader.parseLabel(json).syncStyle();
    }

    /** A link of the app's theme. */
    public static LinkUiProperty f(JSONObject json) throws JSONException {
        LinkUiProperty link = UiConfigReader.parseBannerLink(json);
        // The link's text style is synced in place before the link is returned.
        link.textProperty().syncStyle();
        return link;
    }

    /** A button of the app's theme. */
    public static ButtonUiProperty a(JSONObject json) throws JSONException {
        // Returned as parsed; unlike h and f, no style sync runs.
        return UiConfigReader.parseButton(json);
    }
}
