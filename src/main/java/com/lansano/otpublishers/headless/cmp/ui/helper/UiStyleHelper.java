package com.lansano.otpublishers.headless.cmp.ui.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils;
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogHelper;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonProperty;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers of the TV consent screens: the remote-control keys as the screens' action codes, the
 * configured colours of texts, buttons and icons, the configured reading direction, and
 * announcements for screen readers.
 */
public final class UiStyleHelper {
    private UiStyleHelper() {
    }

    /**
     * The action code of a key event: 21 select (centre or enter released), 22 right, 23 back
     * (released), 24 left, 25 up, 26 down (D-pad keys when pressed); 0 for anything else.
     */
    public static int getKeyAction(int keyCode, KeyEvent event) {
        // Select and back act on release, and arrows act on press. Holding an arrow sends repeated
        // presses, so focus keeps moving while it is held.
        int action = event.getAction();
        if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER
                || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) && action == KeyEvent.ACTION_UP) {
            // Centre, enter and numpad enter all count as select.
            return 21;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_UP) {
            return 23;
        }
        // From here on only presses count. Releases of the arrows and of any other key give 0.
        if (action != KeyEvent.ACTION_DOWN) {
            return 0;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return 22;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return 24;
            case KeyEvent.KEYCODE_DPAD_UP:
                return 25;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return 26;
            default:
                return 0;
        }
    }

    /** Gives a TV text its configured colour; an empty or invalid colour keeps the current one. */
    public static void applyTvTextColor(TextView textView, String color) {
        textView.setTextColor(CommonUtils.parseColorOrDefault(textView.getCurrentTextColor(), color));
    }

    /** The colour at half opacity ("#80RRGGBB"), for cards over a background of that colour. */
    public static String adjustColorAlpha(String color) {
        int parsed = CommonUtils.parseColorOrDefault(Color.GRAY, color);
        // Keeps the RGB part and sets the alpha to 0x80. "#1A2B3C" gives "#801A2B3C", and an
        // unparsable colour gives "#80888888".
        return String.format("#%08X", (parsed & 0x00FFFFFF) | 0x80000000);
    }

    /**
     * Colours a TV button from its configured property: its colours when not focused, and the
     * two swapped while it has the focus, so the focused button stands out. Colours the property
     * lacks are left as they are.
     */
    public static void applyButtonStyle(boolean hasFocus, TextView button, ButtonProperty property) {
        if (property == null) {
            return;
        }
        // Focus swaps the pair: white text on "#1F1F1F" becomes "#1F1F1F" text on white.
        String background = hasFocus ? property.textColor : property.backgroundColor;
        String text = hasFocus ? property.backgroundColor : property.textColor;
        if (!CommonUtils.isNullOrEmpty(background)) {
            // A background that does not parse shows grey.
            int color = CommonUtils.parseColorOrDefault(Color.GRAY, background);
            Drawable drawable = button.getBackground();
            if (drawable != null) {
                drawable.mutate().setTint(color);
            } else {
                button.setBackgroundColor(color);
            }
        }
        if (!CommonUtils.isNullOrEmpty(text)) {
            button.setTextColor(CommonUtils.parseColorOrDefault(button.getCurrentTextColor(), text));
        }
    }

    /**
     * The vendor list configuration ("vendorListUIData" of the stored vendor data): its general
     * part (colours, reading direction) and the labels of the vendor details. Null when no vendor
     * data is stored or it cannot be read.
     */
    public static JSONObject readVendorListUi(Context context) {
        // The vendor data is stored in the same preferences file as the preference center data. A
        // missing key reads as "".
        String vendorData = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                .getString("OT_CMP_VENDOR_DATA", "");
        if (CommonUtils.isNullOrEmpty(vendorData)) {
            return null;
        }
        try {
            // optJSONObject gives null when "vendorListUIData" is absent or not an object.
            return new JSONObject(vendorData).optJSONObject("vendorListUIData");
        } catch (JSONException e) {
            ErrorLogHelper.logError("Error reading the vendor list configuration: ", e.getMessage(), "OTTV");
            return null;
        }
    }

    /**
     * Lays a TV consent screen out right to left when the vendor list configuration asks for it
     * ("useRTL" of its general part).
     */
    public static void applyTvStyling(View root, Context context) {
        if (context == null) {
            return;
        }
        JSONObject vendorListUi = readVendorListUi(context);
        JSONObject general = vendorListUi != null ? vendorListUi.optJSONObject("general") : null;
        // A missing "useRTL" reads as false. The direction is only ever set to right to left here
        // and never back, so a reused view keeps RTL.
        if (general != null && general.optBoolean("useRTL")) {
            root.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    /**
     * Colours an icon button (back, close): with the focus in the button property's colours,
     * without it in the given colour on no background.
     */
    public static void applyIconStyle(boolean hasFocus, ButtonProperty property, ImageView icon, String color) {
        if (hasFocus && property != null) {
            Drawable drawable = icon.getBackground();
            // An unparsable background is grey, and an unparsable icon colour is white.
            int background = CommonUtils.parseColorOrDefault(Color.GRAY, property.backgroundColor);
            if (drawable != null) {
                drawable.mutate().setTint(background);
            } else {
                icon.setBackgroundColor(background);
            }
            icon.setImageTintList(ColorStateList.valueOf(CommonUtils.parseColorOrDefault(Color.WHITE, property.textColor)));
            return;
        }
        Drawable drawable = icon.getBackground();
        if (drawable != null) {
            // Without focus the background is tinted transparent when there is one. An icon
            // without a background drawable keeps none.
            drawable.mutate().setTint(Color.TRANSPARENT);
        }
        // An unparsable colour tints the icon grey.
        icon.setImageTintList(ColorStateList.valueOf(CommonUtils.parseColorOrDefault(Color.GRAY, color)));
    }

    /** Has a running screen reader speak the text without moving the focus. */
    public static void announceForAccessibility(Context context, String text) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // With no accessibility manager, or with accessibility off, nothing is announced.
        if (manager == null || !manager.isEnabled()) {
            return;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
        // The text is spoken as given. Focus does not move.
        event.getText().add(text);
        manager.sendAccessibilityEvent(event);
    }

    /*
     * The TV SDK list styles its controls with the helpers below.
     */

    /** A button as configured (text, visibility, colours and border). */
    public static void applyButtonStyle(ButtonProperty property, android.widget.Button button) {
        TvUiHelper.applyButtonStyle(property, button);
    }

    /** A button with and without the focus. */
    public static void applyButtonFocus(boolean hasFocus, android.widget.Button button, ButtonProperty property) {
        TvUiHelper.applyFocusStyle(hasFocus, button, property);
    }

    /** A text button shown as a link. */
    public static void applyLinkStyle(android.widget.Button button, String textColor, String backgroundColor) {
        TvUiHelper.applyTextButtonStyle(button, textColor, backgroundColor);
    }

    /**
     * A filter control drawn with a border (when the configuration gives button borders): with
     * the focus in the button's focus colours, selected in the menu's selected colours, else
     * without a fill in the button's text colour; the border takes the border colour.
     */
    public static void applyBorderStyle(boolean hasFocus, View view, boolean selected, ButtonProperty property, unnamed.MenuUiProperty menu) {
        String fill;
        String text;
        if (hasFocus) {
            // Focused with no property: a transparent fill and grey content.
            fill = property != null ? property.focusColor : null;
            text = property != null ? property.focusTextColor : null;
        } else if (selected) {
            // With no menu, a selected control gets a transparent fill and grey content.
            fill = menu != null ? menu.getSelectedBackgroundColor() : null;
            text = menu != null ? menu.getSelectedTextColor() : null;
        } else {
            fill = null;
            text = property != null ? property.textColor : null;
        }
        android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
        shape.setColor(CommonUtils.parseColorOrDefault(Color.TRANSPARENT, fill));
        // The stroke is 1dp truncated to whole pixels and the radius is 4dp. At density 2.0 that
        // is a 2px stroke and an 8px radius; at 1.5 it is 1px and 6px.
        float density = view.getResources().getDisplayMetrics().density;
        shape.setStroke((int) density, CommonUtils.parseColorOrDefault(Color.GRAY, property != null ? property.borderColor : null));
        shape.setCornerRadius(4 * density);
        // A new drawable is made on every call and replaces any background the view had.
        view.setBackground(shape);
        int textColor = CommonUtils.parseColorOrDefault(Color.GRAY, text);
        // Views that are neither texts nor images get only the border and fill.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(textColor);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setImageTintList(ColorStateList.valueOf(textColor));
        }
    }

    /** Closes the TV consent screens without a choice (TvUiHelper.dismissWithEvent). */
    public static void handleConsentAction(Context context, com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK sdk,
                                           com.lansano.otpublishers.headless.Internal.Event.EventListener listener, String interactionType,
                                           unnamed.UiEventData event) {
        // Same as TvUiHelper.dismissWithEvent.
        TvUiHelper.dismissWithEvent(context, sdk, listener, interactionType, event);
    }

    /**
     * Same as TvUiHelper.resolveColor.
     */
    public static String resolveColor(String color) {
        return TvUiHelper.resolveColor(color);
    }

    /** Lays a TV screen's texts out in the configured reading direction. */
    public static void updateFont(View view, Context context) {
        // Only the layout direction is set here. No font is changed.
        TvUiHelper.setupRootView(view, context);
    }
}
