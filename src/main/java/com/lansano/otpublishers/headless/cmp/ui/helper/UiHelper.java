package com.lansano.otpublishers.headless.cmp.ui.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonProperty;

/**
 * The helpers of the TV detail sheets (a group's details, an illustration's details, the purpose
 * filter rows) under the names they call: the remote's keys as action codes, the configured
 * reading direction and colours of texts, buttons and the back icon.
 */
public final class UiHelper {
    /** The sheets slide in from the start side (right-to-left layouts); set with the layout direction. */
    public static boolean isRtl;

    private UiHelper() {
    }

    /** The action code of a key (UiStyleHelper.getKeyAction): 21 select, 23 back, 24 left, ... */
    public static int mapKeyCode(int keyCode, KeyEvent event) {
        return UiStyleHelper.getKeyAction(keyCode, event);
    }

    /**
     * Same result as mapKeyCode.
     */
    public static int mapKeyEvent(int keyCode, KeyEvent event) {
        return UiStyleHelper.getKeyAction(keyCode, event);
    }

    /** A configured colour as a colour text ("#" added to a bare hex colour). */
    public static String normalizeColor(String color) {
        return TvUiHelper.resolveColor(color);
    }

    /** The root view of a sheet in the configured reading direction. */
    public static void setupView(View view, Context context) {
        TvUiHelper.setupRootView(view, context);
        // Copied after the setup so it matches the alignPanelToStart value set by that call.
        isRtl = TvUiHelper.alignPanelToStart;
    }

    public static void applyLayoutDirection(View view, Context context) {
        setupView(view, context);
    }

    /** The window of a side sheet over another screen (dimmed behind on a phone). */
    public static void setupWindow(Window window) {
        TvUiHelper.separatePanelsOnPhone(window);
    }

    public static void applyWindowFlags(Window window) {
        setupWindow(window);
    }

    /** A link button with and without the focus, in the button property's colours. */
    public static void applyButtonStyle(boolean hasFocus, TextView button, ButtonProperty property) {
        // A null button is skipped here. A null property is skipped in UiStyleHelper.
        if (button != null) {
            // The focused look swaps the two colours; focusColor and focusTextColor are not read
            // on this path.
            UiStyleHelper.applyButtonStyle(hasFocus, button, property);
        }
    }

    /** The back icon: with the focus in the button's colours, else in the given colour. */
    public static void applyBackButtonStyle(boolean hasFocus, ButtonProperty property, ImageView icon, String color) {
        UiStyleHelper.applyIconStyle(hasFocus, property, icon, color);
    }

    public static void applyButtonFocus(boolean hasFocus, ButtonProperty property, ImageView icon, String color) {
        UiStyleHelper.applyIconStyle(hasFocus, property, icon, color);
    }

    public static void updateFocusStyle(boolean hasFocus, ButtonProperty property, ImageView icon, String color) {
        UiStyleHelper.applyIconStyle(hasFocus, property, icon, color);
    }

    /** A status text and its compound drawables in the given colour. */
    public static void tintTextView(TextView textView, String color) {
        // A colour that does not parse keeps the current text colour, and the drawables are tinted
        // to match it.
        int parsed = CommonUtils.parseColorOrDefault(textView.getCurrentTextColor(), color);
        textView.setTextColor(parsed);
        textView.setCompoundDrawableTintList(ColorStateList.valueOf(parsed));
    }
}
