package com.lansano.otpublishers.headless.Internal.Helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lansano.otpublishers.headless.Internal.Event.EventListener;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.LinkUiProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.f;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiEventData;

/** UiHelper under the name the phone consent screens use, with the short names they call. */
public class i extends UiHelper {
    /** The SDK's theme for a consent screen when the app asked for it (applyDialogTheme). */
    public static void r(DialogFragment fragment, Object host, String tag) {
        applyDialogTheme(fragment, host instanceof Context ? (Context) host : null, tag);
    }

    /** Inflates a layout of the consent screens (inflateThemed). */
    public static View d(Context context, LayoutInflater inflater, ViewGroup container, int layout) {
        return inflateThemed(context, inflater, container, layout);
    }

    /** The theme the colours are picked for, 11 when dark (getUiMode). */
    public static int a(Context context, OTConfiguration configuration) {
        return getUiMode(context, configuration);
    }

    /** Hands a UI event to the listener (sendEvent). */
    public static void v(UiEventData event, EventListener listener) {
        sendEvent(event, listener);
    }

    /** A new vendor list screen reporting to the listener. */
    public static com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.i0 h(EventListener listener, OTConfiguration configuration) {
        com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.i0 fragment = new com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.VendorsListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("FRAGMENT_TAG", "OT_VENDOR_LIST");
        fragment.setArguments(arguments);
        fragment.eventListener = listener;
        fragment.otConfiguration = configuration;
        return fragment;
    }

    /** Shows a consent screen over the activity under its tag (showFragment). */
    public static void Z(FragmentActivity activity, DialogFragment fragment, String tag) {
        showFragment(activity, fragment, tag);
    }

    /** The configured text of a label fills the other's empty text and style (mergeLabelText). */
    public static void f0(LabelValue target, LabelValue source) {
        mergeLabelText(target, source);
    }

    /**
     * A link of a detail screen: the screen's own theme (custom) over the preference center's link
     * (fallback), with the link colour of the app's UI configuration where neither gives one.
     */
    public static LinkUiProperty i(LinkUiProperty custom, LinkUiProperty fallback,
                                   com.lansano.otpublishers.headless.cmp.ui.uiproperty.GlobalThemeProperty linkColors) {
        LinkUiProperty merged = custom != null ? custom : new LinkUiProperty(0);
        if (fallback != null) {
            mergeLabelText(merged.textProperty(), fallback.textProperty());
            if (isEmpty(merged.url)) {
                merged.url = fallback.url;
            }
            if (isEmpty(merged.voiceOverText)) {
                merged.voiceOverText = fallback.voiceOverText;
            }
        }
        if (linkColors != null && !isEmpty(linkColors.linkColor) && isEmpty(merged.textProperty().getTextColor())) {
            merged.textProperty().setTextColor(linkColors.linkColor);
        }
        return merged;
    }

    /** Shows a configured text, with its markup when it carries HTML. */
    public static void a0(Context context, TextView view, String text) {
        if (view == null) {
            return;
        }
        if (text == null) {
            view.setText("");
        } else if (text.contains("<") && text.contains(">")) {
            view.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            view.setText(text);
        }
    }

    /** Colours a switch: its track in trackColor, its thumb in thumbColor; empty colours stay. */
    public static void z(Context context, SwitchCompat toggle, String trackColor, String thumbColor) {
        if (toggle == null) {
            return;
        }
        if (!isEmpty(thumbColor)) {
            toggle.getThumbDrawable().setTint(CommonUtils.parseColorOrDefault(Color.GRAY, thumbColor));
        }
        if (!isEmpty(trackColor)) {
            toggle.getTrackDrawable().setTint(CommonUtils.parseColorOrDefault(Color.LTGRAY, trackColor));
        }
    }

    /** True while an accessibility service runs (isAccessibilityServiceEnabled). */
    public static boolean U(Context context) {
        return isAccessibilityServiceEnabled(context);
    }

    /** What a screen reader says for the control idOfView under parent: the label and its state. */
    public static void B(Context context, String label, View parent, int idOfView) {
        View control = parent != null ? parent.findViewById(idOfView) : null;
        if (control != null && !isEmpty(label)) {
            control.setContentDescription(label);
        }
    }

    /** A link text opens its URL when tapped; nothing is set for an empty URL. */
    public static void E(TextView view, String url) {
        if (view != null && !isEmpty(url)) {
            view.setOnClickListener(clicked -> com.lansano.otpublishers.headless.Internal.CmpUtils.openUrl(clicked.getContext(), url));
        }
    }

    /** What a screen reader says for a control (contentDescription). */
    public static String k(String text, String label) {
        return contentDescription(text, label);
    }

    /** Sizes a consent sheet to the screen after a configuration change (adjustBottomSheet). */
    public static void s(Activity activity, BottomSheetDialog dialog) {
        if (activity instanceof FragmentActivity) {
            adjustBottomSheet((FragmentActivity) activity, dialog);
        }
    }

    /** The same as s, for a screen that keeps its context. */
    public static void x(Context context, BottomSheetDialog dialog) {
        if (context instanceof FragmentActivity) {
            adjustBottomSheet((FragmentActivity) context, dialog);
        }
    }

    /** Aligns a text as the configuration says (applyFont with the alignment). */
    public static void J(TextView view, Object alignment) {
        applyFont(view, alignment != null ? alignment.toString() : null);
    }

    /** Lays a consent screen out right to left when the configuration asks for it. */
    public static void Q(String tag, Context context, View view) {
        applyLayoutDirection(tag, context, view);
    }

    /** Colours a check box: checked in checkedColor, unchecked in uncheckedColor. */
    public static void H(CheckBox box, int checkedColor, int uncheckedColor) {
        CompoundButtonCompat.setButtonTintList(box, new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}}, new int[]{checkedColor, uncheckedColor}));
    }

    /** Colours a divider; an empty colour leaves it as it is. */
    public static void c0(View divider, String color) {
        if (divider != null && !isEmpty(color)) {
            divider.setBackgroundColor(CommonUtils.parseColorOrDefault(Color.LTGRAY, color));
        }
    }

    /**
     * The configured font of a text: the app's typeface for the font key, else the family in the
     * configured style; then its size.
     */
    public static void I(TextView view, f font, OTConfiguration configuration) {
        if (view == null || font == null) {
            return;
        }
        Typeface typeface = configuration != null && !isEmpty(font.e) ? configuration.getOtTypeFaceMap(font.e) : null;
        if (typeface != null) {
            view.setTypeface(typeface);
        } else {
            int style = f.a(view, font.d);
            view.setTypeface(!isEmpty(font.b) ? Typeface.create(font.b, style) : Typeface.create(view.getTypeface(), style));
        }
        if (!isEmpty(font.c)) {
            try {
                view.setTextSize(Float.parseFloat(font.c));
            } catch (NumberFormatException e) {
                ErrorLogHelper.logError("Invalid font size: ", font.c, "OneTrust");
            }
        }
    }

    /** A button in its configured colour with rounded corners of the configured radius. */
    public static void y(Context context, Button button, Object property, String color, String radius) {
        if (button == null) {
            return;
        }
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(CommonUtils.parseColorOrDefault(Color.DKGRAY, color));
        if (!isEmpty(radius)) {
            try {
                shape.setCornerRadius(Float.parseFloat(radius) * button.getResources().getDisplayMetrics().density);
            } catch (NumberFormatException e) {
                ErrorLogHelper.logError("Invalid button radius: ", radius, "OneTrust");
            }
        }
        button.setBackgroundTintList(null);
        button.setBackground(shape);
    }

    /**
     * The purpose groups the vendor list can be filtered by: the IAB purposes among the groups
     * and their sub-groups, in order.
     */
    public static JSONArray n(JSONArray groups) {
        JSONArray purposes = new JSONArray();
        for (int index = 0; groups != null && index < groups.length(); index++) {
            JSONObject group = groups.optJSONObject(index);
            if (group == null) {
                continue;
            }
            if (group.optBoolean("isIabPurpose") && group.optString("type").startsWith("IAB2")) {
                purposes.put(group);
            }
            JSONArray children = group.optJSONArray("children");
            for (int child = 0; children != null && child < children.length(); child++) {
                JSONObject subGroup = children.optJSONObject(child);
                if (subGroup != null && subGroup.optBoolean("isIabPurpose")) {
                    purposes.put(subGroup);
                }
            }
        }
        return purposes;
    }

    /** The context a focus move on TV needs, or null without one. */
    public static Context f(Context context) {
        return context;
    }

    /** True for the release of the back key (isBackKeyUp). */
    public static boolean T(int keyCode, android.view.KeyEvent event) {
        return isBackKeyUp(keyCode, event);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /** A tablet or larger screen (isTablet). */
    public static boolean h0(Context context) {
        return isTablet(context);
    }

    /** TalkBack is on (AccessibilityHelper.isTalkBackOn). */
    public static boolean i0(Context context) {
        return AccessibilityHelper.isTalkBackOn(context);
    }

    /** Has TalkBack say text (AccessibilityHelper.announceText). */
    public static void A(Context context, String text) {
        AccessibilityHelper.announceText(context, text);
    }

    /** Has TalkBack say a message (AccessibilityHelper.announceAccessibilityMessage). */
    public static void u(Context context, String text) {
        AccessibilityHelper.announceAccessibilityMessage(context, text);
    }
}
