package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;

import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonProperty;

import org.json.JSONObject;

/**
 * Holds the context a builder of the consent screens reads its stores with; also reads the
 * buttons of the permission prompt.
 */
public final class ContextHolder {
    public final Context context;

    /**
     * kind is not used. The context is kept as given, not as its application context.
     */
    public ContextHolder(Context context, byte kind) {
        this.context = context;
    }

    /**
     * A button of the permission prompt: its text is the prompt's value under key (e.g.
     * "primaryButtonText"); it shows when that text is not empty.
     */
    public static ButtonProperty buttonProperty(String key, JSONObject prompt) {
        ButtonProperty button = new ButtonProperty();
        // optString answers "" for a missing key, so a missing key hides the button. textVisible
        // and show carry "true" or "false" as strings.
        button.text = prompt.optString(key);
        boolean shown = button.text.length() != 0;
        button.textVisible = String.valueOf(shown);
        button.show = String.valueOf(shown);
        return button;
    }
}
