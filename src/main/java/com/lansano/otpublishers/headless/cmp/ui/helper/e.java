package com.lansano.otpublishers.headless.cmp.ui.helper;

import android.view.KeyEvent;

/** The TV key handling helpers (UiStyleHelper) under the name the back-key handling uses. */
public final class e {
    /**
     * No instances; static only.
     */
    private e() {
    }

    /** The action of a key on TV: 21 left, 22 right, 23 select, ... (getKeyAction). */
    public static int a(int keyCode, KeyEvent event) {
        // Returns getKeyAction's result unchanged.
        return UiStyleHelper.getKeyAction(keyCode, event);
    }

    /** A button of the TV screens with and without the focus (TvUiHelper.applyButtonFocusStyle). */
    public static void o(boolean hasFocus, android.widget.Button button, com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonProperty property) {
        TvUiHelper.applyButtonFocusStyle(hasFocus, button, property);
    }

    /** The back icon with and without the focus (TvUiHelper.applyBackIconFocusStyle). */
    public static void l(boolean focused, com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonProperty property, android.widget.ImageView icon, String color) {
        // The argument order differs from o: the property comes before the view here, after it
        // there.
        TvUiHelper.applyBackIconFocusStyle(focused, property, icon, color);
    }

    /** A side panel over another screen (TvUiHelper.separatePanelsOnPhone). */
    public static void f(android.view.Window window) {
        TvUiHelper.separatePanelsOnPhone(window);
    }

    /** A configured colour as a colour text (TvUiHelper.resolveColor). */
    public static String b(String color) {
        return TvUiHelper.resolveColor(color);
    }

    /** The root view's layout direction (TvUiHelper.setLayoutDirection). */
    public static void e(android.view.View view, android.content.Context context) {
        TvUiHelper.setLayoutDirection(view, context);
    }
}
