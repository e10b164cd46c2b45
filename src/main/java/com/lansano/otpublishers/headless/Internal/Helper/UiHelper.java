package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lansano.otpublishers.headless.Internal.Event.EventListener;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.viz.wsj.android.R;

import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.CloseButtonProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.GlobalThemeProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.InputUiProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.LinkProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.SearchBarProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.StyleProperty;

import unnamed.UiEventData;

/**
 * Helpers of the phone consent screens: showing them, reporting their UI events, back-key
 * handling and the dialog shown when the consent data could not be loaded.
 */
public class UiHelper {
    /** Hands a UI event to the listener; a missing listener is logged, not thrown. */
    public static void sendEvent(UiEventData event, EventListener listener) {
        // With no listener the event is dropped, and the log at level 6 is the only trace.
        if (listener != null) {
            listener.onEvent(event);
        } else {
            OTLogger.log(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
        }
    }

    /** True for the release of the back key (code 4, action up). */
    public static boolean isBackKeyUp(int keyCode, KeyEvent event) {
        // Both the press and the release of a key reach a key listener; answering only the release
        // acts once per press.
        return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP;
    }

    /**
     * Shows a consent screen in the activity under its tag, unless one with that tag is shown
     * already or the activity's state is saved.
     */
    public static void showFragment(FragmentActivity activity, DialogFragment fragment, String tag) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // A screen with this tag already in the manager is not added again, so repeated calls do
        // not stack copies.
        if (manager.findFragmentByTag(tag) != null) {
            return;
        }
        // show() commits a transaction, and a commit after the state is saved throws
        // IllegalStateException.
        if (manager.isStateSaved()) {
            // Only a bottom sheet banner is held back for later; any other screen is dropped with
            // a warning.
            if (fragment instanceof unnamed.BaseBottomSheetFragment) {
                // Shown once the activity is in the foreground again.
                activity.getLifecycle().addObserver(new com.lansano.otpublishers.headless.cmp.ui.mobile.mobiledatautils.ForegroundFragmentObserver(
                        new unnamed.BannerConfig(activity), (unnamed.BaseBottomSheetFragment) fragment, tag));
                return;
            }
            OTLogger.log(5, "OneTrust", "Activity state saved, not showing " + tag);
            return;
        }
        fragment.show(manager, tag);
    }

    /**
     * Tells the user that the consent data could not be loaded; OK closes the screen that needed
     * the data (when one is given).
     */
    public static void showErrorDialog(Context context, DialogFragment screen) {
        // With cancelling off, back and outside touches do not close the dialog, so OK is the only
        // way out.
        new AlertDialog.Builder(context)
                .setTitle(R.string.ot_data_error_title)
                .setMessage(R.string.ot_data_error_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    // The screen may be gone by the time OK is pressed. dismissAllowingStateLoss
                    // does not throw when the activity's state is saved.
                    if (screen != null && screen.isAdded()) {
                        screen.dismissAllowingStateLoss();
                    }
                })
                .show();
    }

    /** True while an accessibility service (e.g. a screen reader) is on. */
    public static boolean isAccessibilityServiceEnabled(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // A missing accessibility manager counts as no service.
        return manager != null && manager.isEnabled();
    }

    private static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * An empty string counts as missing: orElse("", "#FFF") gives "#FFF", while orElse("#000",
     * "#FFF") gives "#000".
     */
    private static String orElse(String preferred, String fallback) {
        return isEmpty(preferred) ? fallback : preferred;
    }

    /**
     * The theme merges below take the app's theme (the target) over the parsed configuration
     * (the source): every value the theme leaves empty is taken from the parsed one. A missing
     * target or source leaves nothing to merge.
     */
    public static void mergeTextStyleProperty(StyleProperty target, StyleProperty source) {
        // The target is changed in place; the source is only read.
        if (target == null || source == null) {
            return;
        }
        target.fontFamily = orElse(target.fontFamily, source.fontFamily);
        // -1 marks an unset style; 0 and every other value are the theme's own and stay.
        if (target.fontStyle == -1) {
            target.fontStyle = source.fontStyle;
        }
        target.fontSize = orElse(target.fontSize, source.fontSize);
        target.fontName = orElse(target.fontName, source.fontName);
        target.typeFaceKey = orElse(target.typeFaceKey, source.typeFaceKey);
        if (target.fontTextStyle == -1) {
            target.fontTextStyle = source.fontTextStyle;
        }
        target.value = orElse(target.value, source.value);
        target.enabled = orElse(target.enabled, source.enabled);
        target.voiceOverText = orElse(target.voiceOverText, source.voiceOverText);
    }

    /** The font of a page header: the same merge as mergeTextStyleProperty. */
    public static void mergeHeaderFont(StyleProperty target, StyleProperty source) {
        mergeTextStyleProperty(target, source);
    }

    /** Colour, alignment and font of a text; its text stays the theme's. */
    public static void mergeLabelStyle(LabelValue target, LabelValue source) {
        if (target == null || source == null) {
            return;
        }
        target.setTextColor(orElse(target.getTextColor(), source.getTextColor()));
        // Only a null alignment, or one whose text form is empty, counts as unset.
        if (target.textAlignment == null || isEmpty(String.valueOf(target.textAlignment))) {
            target.textAlignment = source.textAlignment;
        }
        if (target.textAlign == null) {
            target.textAlign = source.textAlign;
        }
        if (target.font == null) {
            // The target then shares the source's font object, so a later change to one shows in
            // the other.
            target.font = source.getFont();
        } else {
            mergeTextStyleProperty(target.font, source.getFont());
        }
    }

    /** Style and text of a text: the parsed text and whether it shows fill what the theme lacks. */
    public static void mergeLabelText(LabelValue target, LabelValue source) {
        if (target == null || source == null) {
            return;
        }
        mergeLabelStyle(target, source);
        target.text = orElse(target.text, source.text);
        target.setShow(orElse(target.getShow(), source.getShow()));
        // Visibility always comes from the parsed label, even when the theme set one.
        target.visibility = source.visibility;
    }

    /** The same as mergeLabelText (the permission prompt's texts). */
    public static void mergeLabel(LabelValue target, LabelValue source) {
        mergeLabelText(target, source);
    }

    /** Text, colours, border and font of a button. */
    public static void mergeButtonProperty(ButtonProperty target, ButtonProperty source) {
        if (target == null || source == null) {
            return;
        }
        target.text = orElse(target.text, source.text);
        target.textVisible = orElse(target.textVisible, source.textVisible);
        target.backgroundColor = orElse(target.backgroundColor, source.backgroundColor);
        target.textColor = orElse(target.textColor, source.textColor);
        target.borderRadius = orElse(target.borderRadius, source.borderRadius);
        target.focusColor = orElse(target.focusColor, source.focusColor);
        target.show = orElse(target.show, source.show);
        // Position 0 counts as unset.
        if (target.position == 0) {
            target.position = source.position;
        }
        if (target.textStyle == null) {
            target.textStyle = source.textStyle;
        } else {
            mergeTextStyleProperty(target.textStyle, source.textStyle);
        }
        // The extra fields merge only when both sides are ButtonUiProperty.
        if (target instanceof ButtonUiProperty && source instanceof ButtonUiProperty) {
            ButtonUiProperty to = (ButtonUiProperty) target;
            ButtonUiProperty from = (ButtonUiProperty) source;
            to.borderColor = orElse(to.borderColor, from.borderColor);
            to.borderWidth = orElse(to.borderWidth, from.borderWidth);
            to.textColorDark = orElse(to.textColorDark, from.textColorDark);
            to.focusTextColor = orElse(to.focusTextColor, from.focusTextColor);
            to.showAsLink = orElse(to.showAsLink, from.showAsLink);
            to.visible = orElse(to.visible, from.visible);
            if (to.visibleLabel == null) {
                to.visibleLabel = from.visibleLabel;
            }
            // As for labels, visibility always comes from the source.
            to.visibility = from.visibility;
        }
    }

    /** The same as mergeButtonProperty (the permission prompt's buttons). */
    public static void mergeButton(ButtonProperty target, ButtonProperty source) {
        mergeButtonProperty(target, source);
    }

    /** The close control: icon colour, text button and what a screen reader says. */
    public static void mergeCloseButton(CloseButtonProperty target, CloseButtonProperty source) {
        if (target == null || source == null) {
            return;
        }
        target.color = orElse(target.color, source.color);
        // This runs after color is merged, so the fallback can be the parsed color. Theme {color
        // "", imageColor ""} with parsed {color "#222", imageColor "#333"} gives imageColor
        // "#222". The parsed imageColor only fills in when neither side sets color.
        target.imageColor = orElse(target.imageColor, orElse(target.color, source.imageColor));
        target.textColor = orElse(target.textColor, source.textColor);
        target.text = orElse(target.text, source.text);
        target.visible = orElse(target.visible, source.visible);
        target.showText = orElse(target.showText, source.showText);
        // true on either side wins, so the theme cannot switch a parsed link style off.
        target.showAsLink = target.showAsLink || source.showAsLink;
        if (target.button == null) {
            target.button = source.button;
        } else {
            mergeButtonProperty(target.button, source.button);
        }
        // There is no null fill here; a missing closeTextButton on either side stays as it is.
        mergeButtonProperty(target.closeTextButton, source.closeTextButton);
        // Both icons must be non-null, and the same colour order as for imageColor applies.
        target.icon.color = orElse(target.icon.color, orElse(target.color, source.icon.color));
        target.icon.voiceOverText = orElse(target.icon.voiceOverText, source.icon.voiceOverText);
        target.visibility = source.visibility;
    }

    /** A search field's colours and border. */
    public static void mergeInputTheme(SearchBarProperty target, SearchBarProperty source) {
        if (target == null || source == null) {
            return;
        }
        target.textColor = orElse(target.textColor, source.textColor);
        target.backgroundColor = orElse(target.backgroundColor, source.backgroundColor);
        target.cancelIconColor = orElse(target.cancelIconColor, source.cancelIconColor);
        target.dividerColor = orElse(target.dividerColor, source.dividerColor);
        target.searchIconColor = orElse(target.searchIconColor, source.searchIconColor);
        target.placeholderText = orElse(target.placeholderText, source.placeholderText);
        target.noResultsText = orElse(target.noResultsText, source.noResultsText);
        // These run after the parsed fill, so the input colours only reach a colour that both the
        // theme and the parsed bar left empty.
        if (target instanceof InputUiProperty) {
            InputUiProperty input = (InputUiProperty) target;
            // The theme's icon colour draws the search, cancel and divider icons it left empty.
            target.searchIconColor = orElse(target.searchIconColor, input.iconColor);
            target.cancelIconColor = orElse(target.cancelIconColor, input.clearButtonColor);
            target.dividerColor = orElse(target.dividerColor, input.borderColor);
        }
    }

    /** A link's text (style, text and whether it shows) and URL. */
    public static void mergeLink(LinkProperty target, LinkProperty source) {
        if (target == null || source == null) {
            return;
        }
        mergeLabelText(target.label, source.label);
        target.url = orElse(target.url, source.url);
        if (target.details == null) {
            target.details = source.details;
        }
    }

    /**
     * The privacy policy link: the same merge as mergeLink, and a link the theme gives no colour
     * takes the global theme's link colour.
     */
    public static LinkProperty mergePolicyLink(LinkProperty target, LinkProperty source, GlobalThemeProperty globalTheme) {
        // A missing target is replaced by a new link, so callers must use the return value. Its
        // label must be non-null.
        LinkProperty merged = target != null ? target : new LinkProperty();
        // The global colour is set before mergeLink, so it wins over the parsed colour. With no
        // theme colour, parsed "#00F" and global "#0A0" give "#0A0".
        if (globalTheme != null && !isEmpty(globalTheme.linkColor) && isEmpty(merged.label.getTextColor())) {
            merged.label.setTextColor(globalTheme.linkColor);
        }
        mergeLink(merged, source);
        return merged;
    }

    /**
     * A text alignment of the configuration ("left", "center", "right", "start", "end") as the
     * number of a View text alignment, kept as text; null for none.
     */
    public static String parseTextAlign(String alignment) {
        return (String) AlignmentHelper.parseTextAlignment(alignment);
    }

    /**
     * Aligns a text view as the configuration says: a View text alignment number as
     * parseTextAlign gives it, or a name ("left", "center", ...). Nothing changes for none.
     */
    public static void applyFont(android.widget.TextView view, String alignment) {
        if (view == null || isEmpty(alignment)) {
            return;
        }
        // Digit strings pass as they are, so "4" stays 4; names go through parseTextAlign. A digit
        // string past the int range makes parseInt throw NumberFormatException.
        String number = alignment.matches("-?\\d+") ? alignment : parseTextAlign(alignment);
        if (number != null) {
            view.setTextAlignment(Integer.parseInt(number));
        }
    }

    /**
     * The consent screens take the SDK's own theme (OTSDKTheme) when the app asked for it
     * ("OT_UX_SDK_THEME" is "OT_SDK_UI_THEME" in the app configuration store).
     */
    public static void applyDialogTheme(DialogFragment fragment, Context context, String tag) {
        if (context == null) {
            return;
        }
        String theme = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", Context.MODE_PRIVATE)
                .getString("OT_UX_SDK_THEME", "NO_SDK_THEME_OVERRIDE");
        if ("OT_SDK_UI_THEME".equals(theme)) {
            OTLogger.log(3, "OneTrust", tag + ": applying the SDK theme");
            // setStyle only takes effect when called before the dialog is created.
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.OTSDKTheme);
        }
    }

    /**
     * Inflates a layout of the consent screens; a host whose theme is no AppCompat theme gets the
     * SDK's theme for it, so the AppCompat widgets of the layout find their attributes.
     */
    public static android.view.View inflateThemed(Context context, android.view.LayoutInflater inflater, android.view.ViewGroup container, int layout) {
        // cloneInContext keeps the inflater's factories and only swaps the theme.
        android.view.LayoutInflater themed = com.lansano.otpublishers.headless.Internal.CmpUtils.shouldApplyOtTheme(context)
                ? inflater.cloneInContext(new androidx.appcompat.view.ContextThemeWrapper(context, R.style.OTSDKTheme))
                : inflater;
        // The view is not attached here; the fragment adds the returned view itself.
        return themed.inflate(layout, container, false);
    }

    /** True when the fragment still has a context; otherwise logs that the step was skipped. */
    public static boolean isContextAvailable(Context context, String step) {
        if (context == null) {
            OTLogger.log(5, "OneTrust", step + ": no context, skipped");
            return false;
        }
        return true;
    }

    /** Lays a consent screen out right to left when the configuration asks for it (useRTL). */
    public static void applyLayoutDirection(String tag, Context context, android.view.View view) {
        if (view == null) {
            return;
        }
        // Without useRTL the direction follows the locale instead of being forced left to right.
        view.setLayoutDirection(com.lansano.otpublishers.headless.cmp.ui.helper.RtlHelper.rtlEnabled
                ? android.view.View.LAYOUT_DIRECTION_RTL : android.view.View.LAYOUT_DIRECTION_LOCALE);
    }

    /**
     * The theme the parsers pick colours for: 11 under a dark (night) configuration, where the
     * dark colour variants apply, else 0.
     */
    public static int getUiMode(Context context, com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration configuration) {
        // Only the night bits of uiMode count; an undefined night mode gives 0.
        int night = context.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        return night == android.content.res.Configuration.UI_MODE_NIGHT_YES ? 11 : 0;
    }

    /**
     * A link of the banner: the app's theme (target) over the configuration's link (source),
     * with the global theme's link colour for a link neither gives a colour.
     */
    public static com.lansano.otpublishers.headless.cmp.ui.uiproperty.LinkUiProperty mergeBannerLink(
            com.lansano.otpublishers.headless.cmp.ui.uiproperty.LinkUiProperty target,
            com.lansano.otpublishers.headless.cmp.ui.uiproperty.LinkUiProperty source,
            GlobalThemeProperty globalTheme) {
        com.lansano.otpublishers.headless.cmp.ui.uiproperty.LinkUiProperty merged =
                target != null ? target : new com.lansano.otpublishers.headless.cmp.ui.uiproperty.LinkUiProperty(0);
        if (source != null) {
            mergeLabelText(merged.textProperty(), source.textProperty());
            merged.url = orElse(merged.url, source.url);
            merged.visible = orElse(merged.visible, source.visible);
            merged.voiceOverText = orElse(merged.voiceOverText, source.voiceOverText);
        }
        // Here the global colour is applied after the merge, so the parsed colour wins: parsed
        // "#00F" with global "#0A0" stays "#00F". mergePolicyLink applies it first.
        if (globalTheme != null && !isEmpty(globalTheme.linkColor) && isEmpty(merged.textProperty().getTextColor())) {
            merged.textProperty().setTextColor(globalTheme.linkColor);
        }
        return merged;
    }

    /**
     * Fills the banner texts the configuration left empty from the legacy banner data: title,
     * notice (description), additional description and the logo URL.
     */
    public static void applyLegacyTexts(com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.LegacyBannerTexts texts,
                                        com.lansano.otpublishers.headless.cmp.ui.uiproperty.BannerUiProperty banner) {
        // The banner's labels and logo must be non-null.
        fillText(banner.titleLabel, texts.title);
        fillText(banner.descriptionLabel, texts.noticeText);
        fillText(banner.additionalDescription, texts.additionalDescription);
        // enabled becomes "true" so that showLogo does not hide a logo that was configured off.
        if (isEmpty(banner.logo.value) && !isEmpty(texts.logoUrl)) {
            banner.logo.value = texts.logoUrl;
            banner.logo.enabled = "true";
        }
    }

    private static void fillText(LabelValue label, String text) {
        // A configured text is kept. show becomes "true" only when unset, so an explicit "false"
        // stays hidden.
        if (isEmpty(label.text) && !isEmpty(text)) {
            label.text = text;
            if (isEmpty(label.getShow())) {
                label.setShow("true");
            }
        }
    }

    /** A new vendor list screen ("OT_VENDOR_LIST") reporting to the listener. */
    public static com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.CmpTabFragment newVendorListFragment(
            EventListener listener, com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration configuration) {
        com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.CmpTabFragment fragment =
                new com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.VendorsListFragment();
        android.os.Bundle arguments = new android.os.Bundle();
        // The tag is kept in the arguments, so it survives recreation. The listener and
        // configuration are plain fields and do not, which is the case sendEvent logs.
        arguments.putString("FRAGMENT_TAG", "OT_VENDOR_LIST");
        fragment.setArguments(arguments);
        fragment.eventListener = listener;
        fragment.otConfiguration = configuration;
        return fragment;
    }

    /** Has a screen reader read a text out (while touch exploration is on). */
    public static void announceForAccessibility(Context context, String text) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Nothing is sent without a running service or with an empty text; only isEnabled is
        // checked.
        if (manager == null || !manager.isEnabled() || isEmpty(text)) {
            return;
        }
        android.view.accessibility.AccessibilityEvent event = android.view.accessibility.AccessibilityEvent.obtain();
        event.setEventType(android.view.accessibility.AccessibilityEvent.TYPE_ANNOUNCEMENT);
        event.setClassName(UiHelper.class.getName());
        event.setPackageName(context.getPackageName());
        event.getText().add(text);
        manager.sendAccessibilityEvent(event);
    }

    /**
     * The height a consent sheet may take: the display's height, less the status bar when
     * withoutStatusBar is true.
     */
    public static int getScreenHeight(Context context, boolean withoutStatusBar) {
        if (context == null) {
            return 0;
        }
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int height = metrics.heightPixels;
        if (withoutStatusBar) {
            // The status bar height is looked up by its system resource name; without one (id 0)
            // the full height is returned. For example, 2400 px less a 63 px bar gives 2337.
            int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (id > 0) {
                height -= context.getResources().getDimensionPixelSize(id);
            }
        }
        return height;
    }

    /** What a screen reader says for a control: its text followed by the configured label. */
    public static String contentDescription(String text, String label) {
        // ("Accept", "button") gives "Accept button", ("", "button") gives "button", and
        // ("Accept", "") gives "Accept".
        if (isEmpty(label)) {
            return text;
        }
        return isEmpty(text) ? label : text + " " + label;
    }

    /**
     * Shows a configured text in a text view (its text, colour - fallbackColor when it has none -
     * size and alignment), or hides the view when the text is empty or not to show.
     */
    public static void showText(android.widget.TextView view, LabelValue label, String fallbackColor) {
        // The view is hidden for a null label, empty text, show "false" in any case, or visibility
        // GONE; an unset show still shows.
        if (label == null || isEmpty(label.text) || "false".equalsIgnoreCase(label.getShow()) || label.visibility == android.view.View.GONE) {
            view.setVisibility(android.view.View.GONE);
            return;
        }
        view.setVisibility(android.view.View.VISIBLE);
        view.setText(label.text);
        String color = orElse(label.getTextColor(), fallbackColor);
        if (!isEmpty(color)) {
            view.setTextColor(CommonUtils.parseColor(view.getCurrentTextColor(), color));
        }
        StyleProperty font = label.getFont();
        if (font != null) {
            // fontSize wins over value. setTextSize(float) reads the number as sp, so "14" gives
            // 14sp. A size that is not a number is logged and the view keeps its size.
            String size = orElse(font.fontSize, font.value);
            if (!isEmpty(size)) {
                try {
                    view.setTextSize(Float.parseFloat(size));
                } catch (NumberFormatException e) {
                    OTLogger.log(5, "OneTrust", "Invalid font size " + size);
                }
            }
        }
        // textAlignment wins over textAlign.
        Object alignment = label.textAlignment != null ? label.textAlignment : label.textAlign;
        if (alignment != null) {
            applyFont(view, String.valueOf(alignment));
        }
    }

    /**
     * Shows the banner's logo: the app's own logo when it set one, else the configured logo URL
     * (loaded with Glide); without either the logo is hidden.
     */
    public static void showLogo(android.widget.ImageView view, StyleProperty logo, android.graphics.drawable.Drawable appLogo) {
        // The app's logo wins over the URL; enabled "false" only hides a URL logo.
        if (appLogo != null) {
            view.setVisibility(android.view.View.VISIBLE);
            view.setImageDrawable(appLogo);
        } else if (logo != null && !isEmpty(logo.value) && !"false".equalsIgnoreCase(logo.enabled)) {
            view.setVisibility(android.view.View.VISIBLE);
            com.bumptech.glide.Glide.with(view).load(logo.value).into(view);
        } else {
            view.setVisibility(android.view.View.GONE);
            return;
        }
        // The configured description is set even on the app's own logo.
        if (logo != null && !isEmpty(logo.voiceOverText)) {
            view.setContentDescription(logo.voiceOverText);
        }
    }

    /** Keeps the tag a consent screen is shown under in its arguments ("FRAGMENT_TAG"). */
    public static void setFragmentTag(androidx.fragment.app.Fragment fragment, FragmentActivity activity, String tag) {
        android.os.Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new android.os.Bundle();
            fragment.setArguments(arguments);
        }
        // An existing tag is never replaced.
        if (!arguments.containsKey("FRAGMENT_TAG")) {
            arguments.putString("FRAGMENT_TAG", tag);
        }
    }

    /** The same as getUiMode. */
    public static int getDisplayType(Context context, com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration configuration) {
        return getUiMode(context, configuration);
    }

    /**
     * The vendor details theme of the app (defaults) with the parsed vendor details labels
     * (parsed) over it where the app's theme leaves a value empty; null when neither exists.
     */
    public static unnamed.ConsentPreferences mergeProperties(unnamed.ConsentPreferences defaults, unnamed.ConsentPreferences parsed,
                                                             com.lansano.otpublishers.headless.cmp.ui.uiproperty.GlobalTheme globalTheme) {
        // defaults is changed in place and returned; parsed is only read.
        if (defaults == null) {
            return parsed;
        }
        if (parsed == null) {
            return defaults;
        }
        if (defaults.context == null || isEmpty(String.valueOf(defaults.context))) {
            defaults.context = parsed.context;
        }
        if (defaults.groupConsentUpdates == null) {
            defaults.groupConsentUpdates = parsed.groupConsentUpdates;
        }
        if (defaults.groupLiUpdates == null) {
            defaults.groupLiUpdates = parsed.groupLiUpdates;
        }
        if (defaults.consentFilter == null) {
            defaults.consentFilter = parsed.consentFilter;
        }
        mergeLabelSlot(defaults, parsed);
        return defaults;
    }

    private static void mergeLabelSlot(unnamed.ConsentPreferences target, unnamed.ConsentPreferences source) {
        // When both sides are LabelValue, they merge field by field. A null target slot takes the
        // parsed object itself; any other mix keeps the target's value.
        if (target.liStatusMap instanceof LabelValue && source.liStatusMap instanceof LabelValue) {
            mergeLabelText((LabelValue) target.liStatusMap, (LabelValue) source.liStatusMap);
        } else if (target.liStatusMap == null) {
            target.liStatusMap = source.liStatusMap;
        }
        if (target.alwaysActiveSdks instanceof LabelValue && source.alwaysActiveSdks instanceof LabelValue) {
            mergeLabelText((LabelValue) target.alwaysActiveSdks, (LabelValue) source.alwaysActiveSdks);
        } else if (target.alwaysActiveSdks == null) {
            target.alwaysActiveSdks = source.alwaysActiveSdks;
        }
        if (target.noToggleSdks instanceof LabelValue && source.noToggleSdks instanceof LabelValue) {
            mergeLabelText((LabelValue) target.noToggleSdks, (LabelValue) source.noToggleSdks);
        } else if (target.noToggleSdks == null) {
            target.noToggleSdks = source.noToggleSdks;
        }
        if (target.sdkConsentUpdates == null) {
            target.sdkConsentUpdates = source.sdkConsentUpdates;
        }
        if (target.sdkIds == null) {
            target.sdkIds = source.sdkIds;
        }
        if (target.alwaysActiveGroups == null) {
            target.alwaysActiveGroups = source.alwaysActiveGroups;
        }
    }

    /** Sizes a consent sheet to the screen: expanded, as high as the screen allows. */
    public static void adjustBottomSheet(FragmentActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        if (activity == null || dialog == null) {
            return;
        }
        // The sheet is null until the dialog's content exists, and then nothing is changed.
        android.widget.FrameLayout sheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (sheet == null) {
            return;
        }
        com.google.android.material.bottomsheet.BottomSheetBehavior behavior = com.google.android.material.bottomsheet.BottomSheetBehavior.from(sheet);
        // The peek height is the screen less the status bar, so even the collapsed sheet is nearly
        // full height; it also opens expanded.
        behavior.setPeekHeight(getScreenHeight(activity, true));
        behavior.setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
    }

    /** Sets the typeface of a font family the configuration names (e.g. "sans-serif-medium"). */
    public static void setFontName(android.widget.TextView view, String fontFamily) {
        if (view != null && !isEmpty(fontFamily)) {
            // The view's current bold and italic style is kept.
            view.setTypeface(android.graphics.Typeface.create(fontFamily, view.getTypeface() != null ? view.getTypeface().getStyle() : android.graphics.Typeface.NORMAL));
        }
    }

    /** Shows the image at url in view (Glide). */
    public static void loadImage(android.widget.ImageView view, String url) {
        com.bumptech.glide.Glide.with(view).load(url).into(view);
    }

    /** A bar at the bottom of a consent screen: raised above the list it closes. */
    public void applyBottomBarStyle(android.view.View bar, Context context) {
        // 4 dp in pixels: at density 2.75 the elevation is 11 px.
        bar.setElevation(4 * context.getResources().getDisplayMetrics().density);
    }

    /** A switch's thumb in onColor while on and offColor while off (b.G, no track colour). */
    public void applySwitchStyle(Context context, androidx.appcompat.widget.SwitchCompat toggle, String onColor, String offColor) {
        // The colour is picked from the state at the time of the call; a later toggle needs
        // another call.
        com.lansano.otpublishers.headless.Internal.Helper.b.G(toggle, null, toggle.isChecked() ? onColor : offColor);
    }

    /**
     * A button of the consent screens in its configured style (CommonUtils.styleButton): the
     * background backgroundColor, the text colour and border of the property.
     */
    public static void applyButtonProperties(Context context, android.widget.Button button, ButtonProperty property,
                                             String backgroundColor, String buttonStyle) {
        CommonUtils.styleButton(button, property, backgroundColor, null, property != null ? property.borderColor : null, null);
    }

    /** The font size and the app's typeface of a text style (CommonUtils.applyTextStyle). */
    public static void applyFont(android.widget.TextView view, com.lansano.otpublishers.headless.cmp.ui.uiproperty.TextStyleProperty style,
                                 com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration configuration) {
        CommonUtils.applyTextStyle(view, style, configuration);
    }

    /** The accessibility manager while an accessibility service runs, else null. */
    public static AccessibilityManager getAccessibilityManager(Context context) {
        return AccessibilityHelper.getAccessibilityManager(context);
    }

    /** Hands a UI event to the listener (sendEvent), for callers that keep a UiHelper. */
    public void sendUiEvent(UiEventData event, EventListener listener) {
        sendEvent(event, listener);
    }

    /*
     * The TV consent screens (preference center, SDK list, purpose filter) use the helpers below.
     */

    /** True while an accessibility service (e.g. a screen reader) runs. */
    public static boolean isAccessibilityEnabled(Context context) {
        // The null-safe form, since isAccessibilityServiceEnabled needs a context.
        return context != null && isAccessibilityServiceEnabled(context);
    }

    /** True while a screen reader (TalkBack) runs: an accessibility service is on. */
    public static boolean isTalkBackEnabled(Context context) {
        return isAccessibilityEnabled(context);
    }

    /** True on a TV while an accessibility service runs. */
    public static boolean isTvAccessibilityEnabled(Context context) {
        // The same test as isFocusBridgeEnabled.
        return context != null && DeviceUtils.isTvDevice(context) && isAccessibilityServiceEnabled(context);
    }

    /** True on a large screen (sw600dp and up) that is not a TV. */
    public static boolean isTablet(Context context) {
        // A TV never counts as a tablet, however wide; 600 is the smallest width in dp.
        return !DeviceUtils.isTvDevice(context) && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The consent data of a screen is stored: "OT_PC" the preference center's, else the banner's. */
    public static boolean hasUiData(Context context, String screen) {
        if (context == null) {
            return false;
        }
        // Every screen name other than "OT_PC", null included, checks the banner data.
        String key = "OT_PC".equals(screen) ? "OT_CMP_PC_DATA" : "OT_CMP_BANNER_DATA";
        String stored = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                .getString(key, "");
        return !isEmpty(stored);
    }

    /** The app's UI configuration ("UIConfig" of its UX parameters), or null when it set none. */
    public static org.json.JSONObject getUiConfig(Context context) {
        try {
            return new com.lansano.otpublishers.headless.cmp.ui.uiproperty.UiConfigReader(context, 0).getUiConfig();
        } catch (org.json.JSONException | RuntimeException e) {
            OTLogger.log(6, "OneTrust", "Error reading the UI configuration: " + e.getMessage());
            return null;
        }
    }

    /**
     * What a screen reader says for an alphabet filter button: the label with the range filled in
     * ("Filter <X> through <Y>" for "A_F" reads "Filter A through F"), followed by the selected text
     * when the filter is on. Fire TV readers get the state only while the button has the focus.
     */
    public static String getAlphabetFilterContentDescription(String label, String range, boolean isFireTv, boolean focused,
                                                             boolean selected, String selectedText) {
        String from = range;
        String to = "";
        // "-" and "_" both separate, so "A_F" and "A-F" give "A" and "F". Without a separator, or
        // with one first as in "_F", the range as given is the first part and the second is empty.
        // range must be non-null.
        String normalized = range.replace('-', '_');
        int separator = normalized.indexOf('_');
        if (separator > 0) {
            from = normalized.substring(0, separator);
            to = normalized.substring(separator + 1);
        }
        // Without a label, the two parts are joined by a space: "A F".
        String text = isEmpty(label) ? from + " " + to : label.replace("<X>", from).replace("<Y>", to);
        return withSelectedState(text, isFireTv, focused, selected, selectedText);
    }

    /** What a screen reader says for the purpose filter button, with its selected state. */
    public static String getFilterContentDescription(String label, boolean isFireTv, boolean focused, boolean selected, String selectedText) {
        return withSelectedState(label, isFireTv, focused, selected, selectedText);
    }

    private static String withSelectedState(String text, boolean isFireTv, boolean focused, boolean selected, String selectedText) {
        // Selected, not a Fire TV and selectedText "selected" gives "Filter A through F,
        // selected". On a Fire TV without focus, the state is left out.
        if (!selected || (isFireTv && !focused)) {
            return text;
        }
        return text + ", " + selectedText;
    }

    /** Has a running screen reader speak the label (e.g. "Filters cleared"). */
    public static void setLabel(Context context, String label) {
        announceForAccessibility(context, label);
    }

    /** The accessibility manager, now listened to for on and off; null without a context. */
    public AccessibilityManager registerAccessibilityListener(Context context, AccessibilityManager.AccessibilityStateChangeListener listener) {
        if (context == null) {
            return null;
        }
        // Each call registers the listener; pair it with unregisterAccessibilityListener on the
        // returned manager.
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager != null) {
            manager.addAccessibilityStateChangeListener(listener);
        }
        return manager;
    }

    public AccessibilityManager getAccessibilityManager(Context context, AccessibilityManager.AccessibilityStateChangeListener listener) {
        return registerAccessibilityListener(context, listener);
    }

    public void unregisterAccessibilityListener(AccessibilityManager manager, AccessibilityManager.AccessibilityStateChangeListener listener) {
        if (manager != null) {
            manager.removeAccessibilityStateChangeListener(listener);
        }
    }

    /**
     * The TV screens put focus bridges (invisible focusable views) between their panes while a
     * screen reader runs, so its swipes cross from one pane to the other.
     */
    public boolean isFocusBridgeEnabled(Context context) {
        return context != null && DeviceUtils.isTvDevice(context) && isAccessibilityServiceEnabled(context);
    }

    public boolean isFocusBridgeRequired(Context context) {
        return isFocusBridgeEnabled(context);
    }

    /** True on an Amazon Fire TV, whose screen reader announces differently. */
    public boolean isFireTv(Context context) {
        // Matched on the maker's name, in any case.
        return DeviceUtils.isTvDevice(context) && "Amazon".equalsIgnoreCase(android.os.Build.MANUFACTURER);
    }

    /** Shows the view, or takes it out of the layout (GONE). */
    public void showOrGone(android.view.View view, boolean show) {
        if (view != null) {
            view.setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    /** Has a running screen reader speak a message (setLabel). */
    public static void showMessage(Context context, String message) {
        announceForAccessibility(context, message);
    }

    /** Sizes a consent screen's sheet to the screen (adjustBottomSheet). */
    public static void setupDialog(android.app.Activity activity, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        // A host that is not a FragmentActivity, null included, is left unsized.
        if (activity instanceof FragmentActivity) {
            adjustBottomSheet((FragmentActivity) activity, dialog);
        }
    }

    /** The same as setupDialog, for a screen that keeps its context. */
    public static void setupDialogWithContext(Context context, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        if (context instanceof FragmentActivity) {
            adjustBottomSheet((FragmentActivity) context, dialog);
        }
    }

    /** A consent sheet gets a window title for screen readers while one runs. */
    public static boolean shouldSetDialogTitle(Context context) {
        return isAccessibilityServiceEnabled(context);
    }

    /** The same as isContextAvailable, for a screen's host. */
    public static boolean hasDialogFlag(Context context, String step) {
        return isContextAvailable(context, step);
    }

    /** The SDK's theme for a consent screen when the app asked for it (applyDialogTheme). */
    public static void registerFragment(DialogFragment fragment, Context context, String tag) {
        applyDialogTheme(fragment, context, tag);
    }

    /** Shows a configured text in a text view, with its markup when it carries HTML. */
    public static void applyText(Context context, android.widget.TextView view, String text) {
        i.a0(context, view, text);
    }

    /** Readies a context for a consent screen; nothing needs doing on phones. */
    public static void prepareContext(Context context, Object configuration) {
    }

    /**
     * The set-up of a universal-consent sheet once it shows: sized to the screen, it closes only
     * through its own controls and the back key.
     */
    public void setUpDialog(com.google.android.material.bottomsheet.BottomSheetDialog dialog, android.content.DialogInterface shown,
                            Context context, DialogFragment fragment, com.google.android.material.bottomsheet.BottomSheetDialog callback) {
        setupDialog(fragment.getActivity(), dialog);
        // With cancelling off, back no longer closes the sheet by itself, so the key listener does
        // it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener((keyDialog, keyCode, event) -> {
            // Only the release closes the sheet; the press is passed on by returning false.
            if (isBackKeyUp(keyCode, event)) {
                fragment.dismiss();
                return true;
            }
            return false;
        });
    }

    /** Sizes a consent sheet to the screen again after a configuration change. */
    public static void updateDialogLayout(android.app.Activity activity, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        setupDialog(activity, dialog);
    }

    /** Colours a switch: its track and its thumb (i.z). */
    public static void setSwitchColors(Context context, androidx.appcompat.widget.SwitchCompat toggle, String trackColor, String thumbColor) {
        i.z(context, toggle, trackColor, thumbColor);
    }

    /** The SDK's theme for a consent screen when the app asked for it (applyDialogTheme). */
    public static void initDialogFragment(DialogFragment fragment, Context context, String tag) {
        applyDialogTheme(fragment, context, tag);
    }

    /** The theme the colours are picked for, 11 when dark (getUiMode). */
    public static int getThemeMode(Context context, com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration configuration) {
        return getUiMode(context, configuration);
    }

    /** Lays a consent screen out right to left when the configuration asks for it (applyLayoutDirection). */
    public static void logFragmentView(String tag, Context context, android.view.View view) {
        applyLayoutDirection(tag, context, view);
    }

    /** The typeface of a configured font family (setFontName). */
    public static void applyFontStyle(android.widget.TextView view, String fontFamily) {
        setFontName(view, fontFamily);
    }

    /** Sizes a consent sheet to the screen again after a configuration change. */
    public static void applyTheme(Context context, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        setupDialogWithContext(context, dialog);
    }

    /** A filter's apply button in its colour with rounded corners (i.y). */
    public static void applyButtonStyle(Context context, android.widget.Button button, Object property, String color, String radius) {
        i.y(context, button, property, color, radius);
    }
}
