package com.lansano.otpublishers.headless.cmp.ui.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lansano.otpublishers.headless.Internal.Event.EventListener;
import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils;
import com.lansano.otpublishers.headless.Internal.Helper.DeviceUtils;
import com.lansano.otpublishers.headless.Internal.Helper.UiHelper;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperty;

import unnamed.UiEventData;

/**
 * Helpers of the TV consent screens (preference center, SDK list, purpose filter): the remote's
 * keys as action codes, the configured look of buttons, link buttons and icons with and without
 * the focus, the side panels' placement, and closing the consent screens without a choice.
 */
public final class TvUiHelper {
    /** Side panels open at the start edge (right-to-left layouts) instead of the end edge. */
    public static boolean alignPanelToStart;

    private TvUiHelper() {
    }

    /** The action code of a key event (UiStyleHelper.getKeyAction): 21 select, 23 back, ... */
    public static int getKeyAction(int keyCode, KeyEvent event) {
        return UiStyleHelper.getKeyAction(keyCode, event);
    }

    /**
     * Same result as getKeyAction.
     */
    public static int keyAction(int keyCode, KeyEvent event) {
        return UiStyleHelper.getKeyAction(keyCode, event);
    }

    /**
     * A button as configured: its text when one is given, shown or hidden as the configuration
     * says, in its colours and border.
     */
    public static void applyButtonStyle(ButtonProperty property, Button button) {
        // A null property or button leaves everything untouched.
        if (property == null || button == null) {
            return;
        }
        // Empty text keeps the button's current text.
        if (!CommonUtils.isNullOrEmpty(property.text)) {
            button.setText(property.text);
        }
        // Only a ButtonUiProperty carries a visibility. A plain ButtonProperty leaves visibility
        // as it is.
        if (property instanceof ButtonUiProperty) {
            button.setVisibility(((ButtonUiProperty) property).visibility);
        }
        // Buttons start in their unfocused look.
        applyFocusStyle(false, button, property);
    }

    /**
     * A button with and without the focus: focused in the focus colours (the configured colours
     * swapped when there are none), else in its colours, with its border either way.
     */
    public static void applyFocusStyle(boolean hasFocus, TextView button, ButtonProperty property) {
        if (button == null || property == null) {
            return;
        }
        String background;
        String text;
        if (hasFocus) {
            // Without focus colours the configured pair is swapped. White text on "#1F1F1F" turns
            // into a white fill with "#1F1F1F" text while focused.
            background = !CommonUtils.isNullOrEmpty(property.focusColor) ? property.focusColor : property.textColor;
            text = !CommonUtils.isNullOrEmpty(property.focusTextColor) ? property.focusTextColor : property.backgroundColor;
        } else {
            background = property.backgroundColor;
            text = property.textColor;
        }
        // Only a real Button with a border colour or radius takes this path. styleButton does all
        // the painting, so the tinting below is skipped.
        if (button instanceof Button && (!CommonUtils.isNullOrEmpty(property.borderColor) || !CommonUtils.isNullOrEmpty(property.borderRadius))) {
            CommonUtils.styleButton((Button) button, property, background, text, property.borderColor, null);
            return;
        }
        if (!CommonUtils.isNullOrEmpty(background)) {
            // A colour that does not parse shows grey.
            int color = CommonUtils.parseColorOrDefault(Color.GRAY, background);
            Drawable drawable = button.getBackground();
            if (drawable != null) {
                // mutate() keeps the tint off other views that share the same drawable state.
                drawable.mutate().setTint(color);
            } else {
                button.setBackgroundColor(color);
            }
        }
        if (!CommonUtils.isNullOrEmpty(text)) {
            // A text colour that does not parse keeps the current one.
            button.setTextColor(CommonUtils.parseColorOrDefault(button.getCurrentTextColor(), text));
        }
    }

    /** The purpose filter's buttons (Apply, Clear) with and without the focus. */
    public static void applyButtonFocusStyle(boolean hasFocus, Button button, ButtonProperty property) {
        applyFocusStyle(hasFocus, button, property);
    }

    /**
     * A text button shown as a link: the text in textColor, underlined, on the page's background.
     */
    public static void applyTextButtonStyle(Button button, String textColor, String backgroundColor) {
        button.setTextColor(CommonUtils.parseColorOrDefault(Color.GRAY, textColor));
        // A missing or invalid background is transparent, so the link sits on the page.
        int background = CommonUtils.parseColorOrDefault(Color.TRANSPARENT, backgroundColor);
        Drawable drawable = button.getBackground();
        if (drawable != null) {
            drawable.mutate().setTint(background);
        } else {
            button.setBackgroundColor(background);
        }
        // OR keeps the paint flags already set and adds the underline.
        button.setPaintFlags(button.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /** An icon button (back, close): focused in the button's colours, else in color. */
    public static void applyIconStyle(boolean focused, ButtonProperty property, ImageView icon, String color) {
        UiStyleHelper.applyIconStyle(focused, property, icon, color);
    }

    /** The back icon of the purpose filter, with and without the focus. */
    public static void applyBackIconFocusStyle(boolean focused, ButtonProperty property, ImageView icon, String color) {
        UiStyleHelper.applyIconStyle(focused, property, icon, color);
    }

    /**
     * The root view of a TV consent screen: laid out right to left when the configuration asks
     * for it, and the side panels follow that direction.
     */
    public static void setupRootView(View view, Context context) {
        UiHelper.applyLayoutDirection("TV", context, view);
        // Copies the flag at this call. A later change to RtlHelper.rtlEnabled counts only at the
        // next setup.
        alignPanelToStart = RtlHelper.rtlEnabled;
    }

    public static void setLayoutDirection(View view, Context context) {
        setupRootView(view, context);
    }

    /**
     * A side panel over another consent screen: on a phone or tablet the screen below is dimmed
     * so the panel stands apart; a TV shows the panels side by side as they are.
     */
    public static void separatePanelsOnPhone(Window window) {
        // A TV gets no dimming.
        if (DeviceUtils.isTvDevice(window.getContext())) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The screen behind is drawn at half brightness.
        attributes.dimAmount = 0.5f;
        window.setAttributes(attributes);
    }

    /** A configured colour as a colour text: a hex colour written without its "#" gets one. */
    public static String resolveColor(String color) {
        // Null or empty is returned as given, untrimmed.
        if (CommonUtils.isNullOrEmpty(color)) {
            return color;
        }
        String trimmed = color.trim();
        // Only exactly 6 or 8 hex digits get a "#": "1A2B3C" gives "#1A2B3C". Anything else, such
        // as "#1A2B3C" or "red", comes back trimmed.
        return trimmed.matches("[0-9a-fA-F]{6}|[0-9a-fA-F]{8}") ? "#" + trimmed : trimmed;
    }

    /**
     * Closes the TV consent screens without a consent choice (close icon, continue without
     * accepting): the consent as it stands is saved under the interaction type, the host is told
     * through the closing UI event, and the TV container closes.
     */
    public static void dismissWithEvent(Context context, OTPublishersHeadlessSDK sdk, EventListener listener, String interactionType, UiEventData event) {
        if (sdk != null) {
            // Consent is saved before the event is sent, so the host hears of the close only after
            // the save.
            sdk.saveConsent(interactionType);
        }
        // With no event given, a closing event is built here.
        UiEventData closing = event != null ? event : new UiEventData(17, 1);
        // The interaction type overwrites whatever the given event carried.
        closing.interactionType = interactionType;
        closing.trackingEvent = interactionType;
        UiHelper.sendEvent(closing, listener);
        if (context instanceof FragmentActivity) {
            // The container is found by tag. Only a DialogFragment is dismissed; otherwise nothing
            // closes, even though consent is already saved and the event sent.
            Fragment container = ((FragmentActivity) context).getSupportFragmentManager().findFragmentByTag("OT_TV_CONTAINER");
            if (container instanceof androidx.fragment.app.DialogFragment) {
                ((androidx.fragment.app.DialogFragment) container).dismiss();
                return;
            }
        }
        // Logged at level 5 only, and nothing is thrown.
        OTLogger.log(5, "OTTV", interactionType + ": no TV container to close");
    }

    /**
     * Same as dismissWithEvent.
     */
    public static void dismissWithAction(Context context, OTPublishersHeadlessSDK sdk, EventListener listener, String interactionType, UiEventData event) {
        dismissWithEvent(context, sdk, listener, interactionType, event);
    }
}
