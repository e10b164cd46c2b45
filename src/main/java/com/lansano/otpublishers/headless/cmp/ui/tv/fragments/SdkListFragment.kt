/*
 * Runs a TV dialog that lists SDKs beside a details pane. It has four alphabet range buttons, a
 * purpose filter dialog, and Accept, Reject and Confirm buttons placed either at the side or at
 * the bottom. onCreateView parses the preference center data and the stored vendor data, binds and
 * styles the views, and finishes in updateLayout, which builds a PurposeFilterAdapter and opens
 * the first SDK's details. Each filter change (toggleFilter, updatePurposes) pushes the new
 * filters into that adapter, resets its selection to row 0 and replaces the ConsentFragment child
 * with the first matching SDK. Remote keys arrive through onKey and onKeyCodeAction; focusState,
 * lastFocusedPosition, shouldRestoreFocus and lastFocusedView record where focus should return
 * when it moves between the list, the details and the buttons. Leaving through back or Confirm
 * first runs clearFilters, which rewrites each purpose's consent from the consent of its SDKs.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.app.UiModeManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Internal.Event.EventListener as EventDispatcher
import com.lansano.otpublishers.headless.Internal.Helper.CommonHelper
import com.lansano.otpublishers.headless.Internal.Helper.HelperUtils
import com.lansano.otpublishers.headless.Internal.Helper.UiHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.OTUtils
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesMigrator as MultiProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences as ProfileSharedPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.SdkListItemListener
import com.lansano.otpublishers.headless.Internal.profile.ProfileManager
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.DataModel.OTCustomConfigurator
import com.lansano.otpublishers.headless.Public.DataModel.OTProxyType
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.cmp.CmpJsonParser
import com.lansano.otpublishers.headless.cmp.api.JsonArrayHelper as CmpGroupUtils
import com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.BackKeyListener
import com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.DialogShowListener
import com.lansano.otpublishers.headless.cmp.ui.datamodels.CmpData
import com.lansano.otpublishers.headless.cmp.ui.helper.CmpViewHelper
import com.lansano.otpublishers.headless.cmp.ui.helper.FocusAfterScrollListener
import com.lansano.otpublishers.headless.cmp.ui.helper.UiStyleHelper
import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonLayout
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.PurposeFilterAdapter
import com.lansano.otpublishers.headless.cmp.ui.tv.datautils.TvDataUtils
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonProperty
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.PcUiProperty
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperties
import com.viz.wsj.android.R
import java.net.MalformedURLException
import java.net.URL
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.lansano.otpublishers.headless.Internal.Helper.isAccessibilityEnabled
import androidx.fragment.app.FragmentActivity as BannerConfig
import androidx.fragment.app.FragmentActivity
import unnamed.BaseBottomSheetFragment

import unnamed.PreferencesFactory
import androidx.appcompat.view.ContextThemeWrapper as ThemeContextWrapper
import androidx.core.view.ViewCompat as ViewUtils

/**
 * TV screen listing SDKs with alphabet and purpose filters. The details of the selected SDK
 * are shown in a child fragment beside the list.
 */
class SdkListFragment : s(), View.OnKeyListener,
    View.OnFocusChangeListener {
    /**
     * The host activity, stored from `activity` in onCreate. Most styling and accessibility steps
     * read it and skip their work while it is null. onCreateView also depends on it: without it,
     * the method returns the bare layout and binds no views.
     */
    var bannerConfig: BannerConfig? = null

    // Callback listener to TvParentContainerFragment
    var listener: TvParentContainerFragment? = null

    // RecyclerView displaying the SDK list
    lateinit var sdkList: RecyclerView

    // Main layout for SDK list screen
    lateinit var sdkMainLyt: RelativeLayout

    // Layout containing SDK control buttons
    lateinit var pcButtonLyt: LinearLayout

    // Back button to return from SDK list
    lateinit var sdkListBack: ImageButton

    /**
     * onCreateView and setAccessibilityState both end by passing this logo to uiHelper.showOrGone
     * with the screen reader state. That call runs after the logo configuration has set its
     * visibility, so the reader state has the final say.
     */
    var sdkLogo: ImageView? = null

    /**
     * Holds the back button. updateLayout sets its LinearLayout weight: 26 with a visible logo, 0
     * with wrap width when there is no logo, and 77 with zero width when the title is empty.
     */
    var backButtonContainer: RelativeLayout? = null

    /**
     * Kept so that updateLayout can find the navigation row by ID; onDestroyView clears it.
     */
    @JvmField
    var rootView: View? = null

    /**
     * The purpose IDs the list is filtered by, set by newInstance and replaced by updatePurposes.
     * When the list is non-empty, the filter icon counts as selected in isFilterSelected.
     * clearFilters uses this list instead of every stored group whenever it has entries.
     */
    var purposes: ArrayList<String>? = ArrayList()

    /**
     * Replaced by a new adapter on every updateLayout call. toggleFilter and updatePurposes push
     * filter changes into this instance and read its filtered list back.
     */
    @JvmField
    var sdkListAdapter: PurposeFilterAdapter? = null

    // Title view for the SDK list section
    lateinit var sdkListTitle: TextView

    /**
     * The details pane currently shown. showSdkDetail replaces it with a new ConsentFragment for
     * each SDK. onKey and saveFocusedView use it to put focus back into the pane.
     */
    @JvmField
    var detailFragment: ConsentFragment? = null

    lateinit var btnSdkListConfirm: Button
    lateinit var btnSdkListAccept: Button
    lateinit var btnSdkListReject: Button
    /**
     * Each alphabet range button toggles its own key ("A_F", "G_L", "M_R" or "S_Z") in
     * selectedFilters when onKey activates it.
     */
    lateinit var filterAlphabetAF: Button
    lateinit var filterAlphabetGL: Button
    lateinit var filterAlphabetMR: Button
    lateinit var filterAlphabetSZ: Button
    lateinit var sdkListFilter: ImageButton

    /**
     * The alphabet keys currently switched on, in the order they were chosen. onCreate creates the
     * list empty, so it is null before that. toggleFilter relies on this order to choose the next
     * selectedLetter when a range is switched off.
     */
    var selectedFilters: ArrayList<String>? = null
    /**
     * The alphabet range chosen most recently. It is "A_F" after onCreate and again whenever no
     * range is left selected. getSelectedAlphabetId maps it back to a button.
     */
    var selectedLetter: String? = null
        set(value) {
            field = value
            // Every assignment is copied into selectedFilter, so the row listeners always see the
            // same range as this fragment.
            selectedFilter = value
        }

    /* The names the first commit's row listeners (PurposeFocusListener, ItemKeyListener) use: the
       chosen alphabet range, the row that took the focus and whether the focus is kept for it, and
       the list having sent the focus to the details. */
    @JvmField
    var selectedFilter: String? = null
    @JvmField
    var isChildInFocus: Int = 0
    @JvmField
    var storeFocus: Boolean = false
    @JvmField
    var isListFocused: Boolean = false

    /** A row took the focus: it is remembered and its SDK's details show beside the list. */
    fun showSdkDetails(sdk: JSONObject) {
        // Copies the row listeners' position and keep-focus flag into lastFocusedPosition and
        // shouldRestoreFocus, which focusSdkList and onKey read later. The placeholder row from
        // addEmptyPurposeItem carries IS_EMPTY_OBJECT, so focusing it opens no details.
        lastFocusedPosition = isChildInFocus
        shouldRestoreFocus = storeFocus
        if (!sdk.optBoolean("IS_EMPTY_OBJECT")) {
            showSdkDetail(sdk)
        }
    }

    /**
     * The SDK object whose consent this screen reads and writes. clearFilters returns early while
     * it is null. It is also handed to each details pane and to the consent actions.
     */
    @JvmField
    var itemData: OTPublishersHeadlessSDK? = null

    /** The consent part whose SDKs are listed (itemData), as a group's details set it. */
    var sdk: OTPublishersHeadlessSDK?
        get() = itemData
        set(value) {
            itemData = value
        }
    /**
     * Passed unchanged to every details pane and to UiStyleHelper.handleConsentAction.
     */
    @JvmField
    var eventListener: EventDispatcher? = null

    /**
     * True when focus left the details pane for the buttons. While it is set, moving back from a
     * button returns focus to the pane rather than the list. onKeyCodeAction and showSdkDetails
     * set it; returnFocusToButtons clears it.
     */
    @JvmField
    var shouldRestoreFocus: Boolean = false
    /**
     * Becomes BUTTONS when a button, close control or the back button gains focus, or when focus
     * is sent to the buttons; focusSdkList sets it back to OTHER.
     */
    @JvmField
    var focusState: FocusTarget = FocusTarget.OTHER

    /**
     * Only its pcLogo is read. That image is shown when the device is offline or the network is
     * restricted.
     */
    var otConfiguration: OTConfiguration? = null

    /**
     * True when the UI properties give "bottom" as the button location. It decides which button
     * layout is built, which focus bridges are wired, and which key code moves focus from the
     * buttons back into the content.
     */
    @JvmField
    var isBottomButtons: Boolean = false

    /**
     * The view inside the details pane that had focus when focus moved to the buttons. onKey gives
     * it focus once and then clears it.
     */
    @JvmField
    var lastFocusedView: View? = null

    lateinit var sdkCloseIconLabel: TextView
    lateinit var sdkCloseIcon: ImageButton
    lateinit var btnClose: Button

    lateinit var buttonDivider: View

    /**
     * Focus bridge views, made visible only when uiHelper.isFocusBridgeRequired returns true.
     * onCreateView gives each one its own SectionFocusListener index.
     */
    lateinit var focusRedirectorViewForRVItems: View
    lateinit var rightFocusRedirectorViewForDetailsPage: View
    lateinit var leftFocusRedirectorViewForDetailsPage: View
    lateinit var filterFocusRedirectorView: View
    lateinit var downFocusRedirectorViewFromRVItems: View

    var bottomButtonLayout: LinearLayout? = null

    var bottomDivider: View? = null

    var detailContainer: FrameLayout? = null

    /**
     * Adapter position of the row that last held focus. focusSdkList scrolls to it when its row
     * view is not laid out.
     */
    @JvmField
    var lastFocusedPosition = 0

    /**
     * Preference center data parsed in onCreateView; its filter icon visibility is then
     * overwritten from the vendor data. It supplies the title, the empty-state text and the filter
     * icon visibility.
     */
    var cmpConfig: PcUiProperty? = null

    /**
     * Obtained in onViewCreated while accessibilityStateListener is registered, and released in
     * onDestroyView so the listener does not outlive the view.
     */
    var accessibilityManager: AccessibilityManager? = null
    val uiHelper = UiHelper()
    /**
     * Runs setAccessibilityState again on every accessibility state change, so descriptions and
     * the logo follow a screen reader being switched on or off while the list is open.
     */
    val accessibilityStateListener = AccessibilityManager.AccessibilityStateChangeListener {
        setAccessibilityState(it)
    }

    /**
     * Enabled, and with the helper also reporting accessibility, it shows the focus bridges and
     * the logo, marks the title as a heading, rebuilds each filter's spoken text, posts a focus
     * runnable to the back button and installs a numbered SdkListAccessibilityDelegate on each
     * control. Disabled, it moves focus from the logo to the back button before the logo goes
     * through showOrGone(false), so focus does not stay on it.
     */
    fun setAccessibilityState(isEnabled: Boolean) {
        if (isEnabled) {
            val activity = bannerConfig
            if (activity != null && uiHelper.isAccessibilityEnabled(activity)) {
                updateFocusRedirectors()
                uiHelper.showOrGone(sdkLogo, true)
                val isFireTv = uiHelper.isFireTv(activity)
                ViewUtils.setAccessibilityHeading(sdkListTitle, true)

                // Missing labels fall back to an empty label and to "Selected", the same defaults
                // that applyFocusStyle and updatePurposes use.
                val filterAlphabetLabel = uiProperties?.filterAlphabetLabel ?: ""
                val selectedText = uiProperties?.selectedText ?: "Selected"

                // Each range's description is built from the label, the range key, the device type
                // and whether the button is focused and selected right now.
                filterAlphabetAF.contentDescription = UiHelper.getAlphabetFilterContentDescription(
                    filterAlphabetLabel,
                    "A_F",
                    isFireTv,
                    filterAlphabetAF.isFocused,
                    isFilterSelected(filterAlphabetAF),
                    selectedText
                )
                filterAlphabetGL.contentDescription = UiHelper.getAlphabetFilterContentDescription(
                    filterAlphabetLabel,
                    "G_L",
                    isFireTv,
                    filterAlphabetGL.isFocused,
                    isFilterSelected(filterAlphabetGL),
                    selectedText
                )
                filterAlphabetMR.contentDescription = UiHelper.getAlphabetFilterContentDescription(
                    filterAlphabetLabel,
                    "M_R",
                    isFireTv,
                    filterAlphabetMR.isFocused,
                    isFilterSelected(filterAlphabetMR),
                    selectedText
                )
                filterAlphabetSZ.contentDescription = UiHelper.getAlphabetFilterContentDescription(
                    filterAlphabetLabel,
                    "S_Z",
                    isFireTv,
                    filterAlphabetSZ.isFocused,
                    isFilterSelected(filterAlphabetSZ),
                    selectedText
                )

                // View.post runs the runnable later on the UI thread, not during this call, so it
                // sees the views as they are after the changes above.
                sdkListBack.post(SdkListFocusRunnable(this, 1))
                sdkListBack.contentDescription = uiProperties?.backButtonProperty?.resolveText()
                sdkListBack.accessibilityDelegate = SdkListAccessibilityDelegate(this, 0)

                // The filter icon's selected flag mirrors whether any purpose filter is set,
                // because isFilterSelected checks purposes for non-Button views.
                sdkListFilter.isSelected = isFilterSelected(sdkListFilter)
                sdkListFilter.contentDescription = UiHelper.getFilterContentDescription(
                    uiProperties?.filterLabel ?: "",
                    isFireTv,
                    sdkListFilter.isFocused,
                    isFilterSelected(sdkListFilter),
                    selectedText
                )

                btnSdkListAccept.accessibilityDelegate = SdkListAccessibilityDelegate(this, 2)
                btnSdkListReject.accessibilityDelegate = SdkListAccessibilityDelegate(this, 3)
                btnSdkListConfirm.accessibilityDelegate = SdkListAccessibilityDelegate(this, 4)
                btnClose.accessibilityDelegate = SdkListAccessibilityDelegate(this, 5)
                sdkCloseIcon.accessibilityDelegate = SdkListAccessibilityDelegate(this, 6)
                filterAlphabetAF.accessibilityDelegate = SdkListAccessibilityDelegate(this, 7)
                filterAlphabetGL.accessibilityDelegate = SdkListAccessibilityDelegate(this, 8)
                filterAlphabetMR.accessibilityDelegate = SdkListAccessibilityDelegate(this, 9)
                filterAlphabetSZ.accessibilityDelegate = SdkListAccessibilityDelegate(this, 10)
                sdkListFilter.accessibilityDelegate = SdkListAccessibilityDelegate(this, 1)

                // On Amazon TV devices the screen title and description are announced explicitly
                val uiModeManager = activity.getSystemService("uimode") as UiModeManager
                // UI mode type 4 is the television mode. Together with the manufacturer check, it
                // limits the announcement to Amazon TV devices, and only when that device's
                // accessibility manager reports itself enabled.
                if (uiModeManager.currentModeType == 4 &&
                    Build.MANUFACTURER.equals("Amazon", ignoreCase = true)
                ) {
                    val manager = (activity.getSystemService("accessibility") as? AccessibilityManager)
                        ?.takeIf { it.isEnabled }
                    if (manager != null) {
                        val event = AccessibilityEvent.obtain()
                        // Event type 16384 is an announcement. Its text is the title, ". " and the
                        // screen description, so a title "SDKs" and a description "Manage them"
                        // are spoken as "SDKs. Manage them".
                        event.eventType = 16384
                        val builder = StringBuilder()
                        ViewUtils.setAccessibilityHeading(sdkListTitle, true)
                        builder.append(sdkListTitle.text)
                        builder.append(". ")
                        builder.append(uiProperties?.screenDescription)
                        event.contentDescription = builder
                        event.text.add(builder)
                        manager.sendAccessibilityEvent(event)
                        // Both paths of the enabled branch return here or just below, so the
                        // disabled handling further down never runs when isEnabled is true.
                        return
                    }
                }
            }
            return
        }
        if (sdkLogo?.hasFocus() == true) {
            sdkListBack.requestFocus()
        }
        uiHelper.showOrGone(sdkLogo, false)
    }

    /**
     * Styles a filter button (alphabet button or filter icon) for its focus and selection state
     * and, with TV accessibility on, updates its content description.
     */
    fun applyFocusStyle(
        hasFocus: Boolean,
        view: View,
        buttonProperties: ButtonProperty
    ) {
        // With TV accessibility on, the spoken text is rebuilt first from the new focus state. An
        // alphabet button passes its own text as the range label.
        val activity = bannerConfig
        if (activity != null && UiHelper.isTvAccessibilityEnabled(activity)) {
            if (view is Button) {
                view.contentDescription = UiHelper.getAlphabetFilterContentDescription(
                    uiProperties?.filterAlphabetLabel ?: "",
                    view.text.toString(),
                    true,
                    hasFocus,
                    isFilterSelected(view),
                    uiProperties?.selectedText ?: "Selected"
                )
            } else if (view is ImageButton) {
                view.contentDescription = UiHelper.getFilterContentDescription(
                    uiProperties?.filterLabel ?: "",
                    true,
                    hasFocus,
                    isFilterSelected(sdkListFilter),
                    uiProperties?.selectedText ?: "Selected"
                )
            }
        }

        // There are three states: focused, unfocused but selected, and plain. In each one, a
        // configured border color wins: applyBorderStyle is called and tinting is skipped. The
        // third argument is true only in the selected state.
        if (hasFocus) {
            if (!OTUtils.isNullOrEmpty(buttonProperties.borderColor)) {
                UiStyleHelper.applyBorderStyle(
                    true,
                    view,
                    false,
                    uiProperties?.confirmMyChoiceProperty,
                    uiProperties?.menuProperty
                )
                return
            }
            // Without a border, focus tinting needs both focus colors. If either is empty, the
            // view keeps whatever colors it had. Color.parseColor is used directly here, so a
            // malformed color string throws instead of falling back.
            if (!OTUtils.isNullOrEmpty(buttonProperties.focusBackgroundColor) &&
                !OTUtils.isNullOrEmpty(buttonProperties.focusTextColor)
            ) {
                view.background?.setTint(Color.parseColor(buttonProperties.focusBackgroundColor))
                if (view is Button) {
                    view.setTextColor(Color.parseColor(buttonProperties.focusTextColor))
                    return
                }
                if (view is ImageButton) {
                    view.imageTintList = ColorStateList.valueOf(Color.parseColor(buttonProperties.focusTextColor))
                    return
                }
            }
        } else if (isFilterSelected(view)) {
            if (!OTUtils.isNullOrEmpty(buttonProperties.borderColor)) {
                UiStyleHelper.applyBorderStyle(
                    false,
                    view,
                    true,
                    uiProperties?.confirmMyChoiceProperty,
                    uiProperties?.menuProperty
                )
                return
            }
            // A selected filter takes the menu's selected colors. Color.GREEN and Color.GRAY are
            // the fallbacks given to getColorOrDefault when those values are absent.
            view.background.setTint(
                CommonHelper.getColorOrDefault(
                    Color.GREEN,
                    uiProperties?.menuProperty?.selectedBackgroundColor as String?
                )
            )
            if (view is Button) {
                view.setTextColor(
                    CommonHelper.getColorOrDefault(Color.GRAY, uiProperties?.menuProperty?.selectedTextColor as String?)
                )
                return
            }
            if (view is ImageButton) {
                view.imageTintList = ColorStateList.valueOf(
                    CommonHelper.getColorOrDefault(Color.GRAY, uiProperties?.menuProperty?.selectedTextColor as String?)
                )
                return
            }
        } else {
            if (!OTUtils.isNullOrEmpty(buttonProperties.borderColor)) {
                UiStyleHelper.applyBorderStyle(
                    false,
                    view,
                    false,
                    uiProperties?.confirmMyChoiceProperty,
                    uiProperties?.menuProperty
                )
                return
            }
            // A plain filter goes back to the button property's own background and text colors,
            // with the same green and gray fallbacks.
            view.background.setTint(CommonHelper.getColorOrDefault(Color.GREEN, buttonProperties.buttonColor))
            if (view is Button) {
                view.setTextColor(CommonHelper.getColorOrDefault(Color.GRAY, buttonProperties.buttonTextColor))
                return
            }
            if (view is ImageButton) {
                view.imageTintList = ColorStateList.valueOf(
                    CommonHelper.getColorOrDefault(Color.GRAY, buttonProperties.buttonTextColor)
                )
            }
        }
    }

    /**
     * A Button counts as selected when its range key is in selectedFilters and its text starts
     * with the matching letter. For example, with selectedFilters = ["G_L"], a button whose text
     * starts with "G" is selected and one starting with "A" is not. Any other view, including the
     * filter ImageButton and null, is selected whenever purposes is non-empty.
     */
    fun isFilterSelected(view: View?): Boolean {
        if (view !is Button) {
            return !purposes.isNullOrEmpty()
        }
        return isLetterSelected(view, "A_F", "A") ||
            isLetterSelected(view, "G_L", "G") ||
            isLetterSelected(view, "M_R", "M") ||
            isLetterSelected(view, "S_Z", "S")
    }

    /**
     * Always false before onCreate, because selectedFilters is still null then.
     */
    fun isLetterSelected(button: Button, filterKey: String, prefix: String): Boolean {
        val filters = selectedFilters
        return filters != null && filters.contains(filterKey) && button.text.toString().startsWith(prefix)
    }

    /**
     * Adds one placeholder row to the adapter's filtered list, named with the empty-state text and
     * flagged IS_EMPTY_OBJECT, so the list shows a message instead of nothing. A JSONException is
     * only logged and the row is still added. The selection resets to row 0, and showSdkDetails
     * will not open details for this row.
     */
    fun addEmptyPurposeItem(filtList: MutableList<in JSONObject>) {
        val emptyItem = JSONObject()
        try {
            emptyItem.put("Name", cmpConfig?.emptyStateProperty?.emptyText)
            emptyItem.put("IS_EMPTY_OBJECT", true)
        } catch (e: JSONException) {
            OTLogger.log(3, "TvSDKListFilter", "JSONException : $e")
        }
        filtList.add(emptyItem)
        sdkListAdapter?.selectedPosition = 0
        sdkListAdapter?.notifyDataSetChanged()
    }

    /**
     * Returns focus back to the button layout (Accept/Reject/Confirm).
     * Resets the [shouldRestoreFocus] flag and moves the focus state to the buttons section.
     */
    fun returnFocusToButtons() {
        shouldRestoreFocus = false
        // Button focus comes from TvButtonLayout's shared lastFocusedButtons record, not from any
        // state in this fragment.
        TvButtonLayout.restoreButtonFocus(TvButtonLayout.lastFocusedButtons)
        focusState = FocusTarget.BUTTONS
    }

    /**
     * Returns the view ID of the alphabet filter button (A-F, G-L, M-R, S-Z)
     * that matches [selectedLetter], or `null` if none matches.
     */
    fun getSelectedAlphabetId(): Int? {
        // For example, "M_R" gives filterAlphabetMR's ID. Any other value, including null, gives
        // null.
        return when (selectedLetter) {
            "A_F" -> filterAlphabetAF
            "G_L" -> filterAlphabetGL
            "M_R" -> filterAlphabetMR
            "S_Z" -> filterAlphabetSZ
            else -> null
        }?.id
    }

    /**
     * Overwrites lastFocusedView only when something inside the details pane has focus, so an
     * earlier saved view survives a call made while focus is elsewhere.
     */
    fun saveFocusedView() {
        val focusedView = detailFragment?.view?.findFocus()
        if (focusedView != null) {
            lastFocusedView = focusedView
        }
    }

    /**
     * Sets the title, places the logo and divides the navigation row by weights, then builds a new
     * adapter and opens the first SDK's details. Weights: with a logo, back 26 and title 50.
     * Without a logo but with a title, back 0 and title 75 (77 is set first, then replaced), close
     * container 25. With an empty title, the title is hidden, back gets 77 and the close container
     * 23.
     */
    fun updateLayout() {
        sdkListTitle.text = cmpConfig?.title

        val logoRlp = sdkLogo?.layoutParams as? RelativeLayout.LayoutParams

        logoRlp?.apply {
            // With the back button gone, the logo is centered in its parent. Otherwise it sits
            // after the back button, centered vertically and horizontally. Rules from the other
            // layout are removed first so the two sets never combine.
            if (sdkListBack.visibility == View.GONE) {
                removeRule(RelativeLayout.END_OF)
                removeRule(RelativeLayout.ALIGN_BOTTOM)
                removeRule(RelativeLayout.ALIGN_TOP)
                removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                removeRule(RelativeLayout.ALIGN_PARENT_START)
                addRule(RelativeLayout.CENTER_IN_PARENT, -1)
                topMargin = 0
                sdkLogo?.scaleType = ImageView.ScaleType.FIT_CENTER
            } else {
                removeRule(RelativeLayout.ALIGN_PARENT_START)
                removeRule(RelativeLayout.ALIGN_BOTTOM)
                removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                removeRule(RelativeLayout.CENTER_IN_PARENT)
                addRule(RelativeLayout.END_OF, R.id.ot_sdk_back)
                addRule(RelativeLayout.CENTER_VERTICAL)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                topMargin = 0
                sdkLogo?.scaleType = ImageView.ScaleType.FIT_CENTER
            }
            sdkLogo?.layoutParams = this
        }
        val defaultMarginEnd = resources.getDimensionPixelSize(R.dimen.ot_margin_small)

        if (sdkLogo?.visibility == View.VISIBLE) {
            // Pressing down on the logo lands on the A–F range button.
            sdkLogo?.nextFocusDownId = R.id.ot_tv_alphabet_a_f_sdk

            (backButtonContainer?.layoutParams as? LinearLayout.LayoutParams)?.apply {
                weight = 26f
                backButtonContainer?.layoutParams = this
            }

            (sdkListTitle.layoutParams as? LinearLayout.LayoutParams)?.apply {
                weight = 50f
                marginStart = 0
                marginEnd = resources.getDimensionPixelSize(R.dimen.ot_tv_margin_medium)

                sdkListTitle.setPaddingRelative(
                    resources.getDimensionPixelSize(R.dimen.ot_tv_margin_secondary),
                    0,
                    defaultMarginEnd,
                    0
                )
                sdkListTitle.layoutParams = this
            }

        } else {
            (backButtonContainer?.layoutParams as? LinearLayout.LayoutParams)?.apply {
                weight = 0f
                width = LinearLayout.LayoutParams.WRAP_CONTENT
                backButtonContainer?.layoutParams = this
            }

            (sdkListTitle.layoutParams as? LinearLayout.LayoutParams)?.apply {
                weight = 77f
                marginStart = (10 * resources.displayMetrics.density).toInt()
                marginEnd = resources.getDimensionPixelSize(R.dimen.ot_margin_small)
                sdkListTitle.layoutParams = this
            }
        }

        if (!OTUtils.isNullOrEmpty(sdkListTitle.text?.toString())) {
            sdkListTitle.visibility = View.VISIBLE

            if (sdkLogo?.visibility != View.VISIBLE) {
                // Update back button container weight and width
                (backButtonContainer?.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    weight = 0f
                    width = LinearLayout.LayoutParams.WRAP_CONTENT
                    backButtonContainer?.layoutParams = this
                }

                // Update title weight
                (sdkListTitle.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    weight = 75f
                    sdkListTitle.layoutParams = this
                }

                // Find and update close button container
                val closeContainer = rootView?.findViewById<LinearLayout>(R.id.ot_tv_sdk_navigation_layer)
                    ?.getChildAt(2) as? RelativeLayout
                if (closeContainer != null) {
                    val containerParams = closeContainer.layoutParams as? LinearLayout.LayoutParams
                    if (containerParams != null) {
                        containerParams.weight = 25f
                        closeContainer.layoutParams = containerParams
                    }
                }

                val padding =
                    resources.getDimensionPixelSize(R.dimen.ot_tv_icon_padding)
                sdkCloseIcon.setPaddingRelative(padding, padding, padding, padding)
            }
        } else {
            // Hide title and clear content
            sdkListTitle.visibility = View.GONE
            sdkListTitle.text = ""

            // Update button layout weights for full space usage
            (backButtonContainer?.layoutParams as? LinearLayout.LayoutParams)?.apply {
                weight = 77f
                width = 0
                backButtonContainer?.layoutParams = this
            }

            // Adjust close button container weight
            val closeContainer = rootView?.findViewById<LinearLayout>(R.id.ot_tv_sdk_navigation_layer)
                ?.getChildAt(2) as? RelativeLayout
            if (closeContainer != null) {
                val containerParams = closeContainer.layoutParams as? LinearLayout.LayoutParams
                if (containerParams != null) {
                    containerParams.weight = 23f
                    closeContainer.layoutParams = containerParams
                }
            }
        }
        sdkListBack.nextFocusUpId = R.id.ot_sdk_back

        val activity = bannerConfig
        val properties = uiProperties
        // The adapter needs both the activity and the shared uiProperties. Without either one,
        // sdkListAdapter becomes null, the list stays empty and the filter handlers have nothing
        // to filter.
        val sdkAdapter = if (activity != null && properties != null) {
            PurposeFilterAdapter(
                activity,
                this,
                purposes,
                properties,
                isBottomButtons
            )
        } else {
            null
        }
        sdkListAdapter = sdkAdapter
        // Row callbacks reach this fragment through SdkListItemListener, which is how
        // showSdkDetails gets called.
        sdkAdapter?.itemListener = SdkListItemListener(this)
        val filteredSdkList = sdkAdapter?.getFilteredSdkList()

        sdkList.adapter = sdkListAdapter
        // 8 is View.GONE. onCreateView set this value from the vendor data's showFilterIcon flag.
        if (8 == cmpConfig?.filterIconProperty?.visibility) {
            sdkListFilter.visibility = View.GONE
        } else {
            sdkListFilter.visibility = View.VISIBLE
        }
        // Details open only when the filtered list has a first entry; an empty list leaves the
        // pane as it was.
        if (filteredSdkList != null && filteredSdkList.isNotEmpty()) {
            showSdkDetail(filteredSdkList[0] as JSONObject)
        }
    }

    /**
     * If the row at lastFocusedPosition is laid out, it takes focus and sends a focus
     * accessibility event at once. Otherwise the list scrolls there and hands over to a
     * SdkListFocusRunnable posted 100 ms later, giving layout time to create the row.
     */
    fun focusSdkList() {
        focusState = FocusTarget.OTHER
        val view = sdkList.layoutManager?.findViewByPosition(lastFocusedPosition)

        if (view != null) {
            view.requestFocus()
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            return
        }
        sdkList.scrollToPosition(lastFocusedPosition)
        sdkList.postDelayed(SdkListFocusRunnable(this, 0), 100L)
    }

    /**
     * selectedLetter goes through its setter, so selectedFilter also starts as "A_F", while
     * selectedFilters starts empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bannerConfig = activity
        selectedFilters = ArrayList<String>()
        selectedLetter = "A_F"
    }

    /**
     * Opens the purpose filter dialog for the SDK list.
     */
    fun openFilterDialog() {
        // The same purposes list object, not a copy, is given to the dialog as its own list and as
        // the shared static selection. The dialog refers back to this fragment through
        // updateSdkListDetail. The shared uiProperties and cmpConfig are copied into the dialog's
        // static fields before it is shown.
        val purposeList = purposes
        val vendorListFilter = TvVendorListFilterFragment()
        val bundle = Bundle()
        bundle.putString("TV_PC_CONTENT", "OT_SDK_FILTER")
        vendorListFilter.arguments = bundle
        if (purposeList != null) {
            vendorListFilter.purposeList = purposeList
        }
        if (purposeList != null) {
            TvVendorListFilterFragment.selectedPurposes = purposeList
        }
        vendorListFilter.updateSdkListDetail = this
        TvVendorListFilterFragment.uiProperties = uiProperties
        TvVendorListFilterFragment.cmpConfig = cmpConfig
        vendorListFilter.show(childFragmentManager, "OT_VENDOR_FILTER")
    }

    /**
     * Inflates the `ot_sdk_list_tvfragment` layout, binds its views and listeners and
     * applies the configured colors, logo, close button and button layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without the activity, the layout is returned unbound: every lateinit view stays unset,
        // and onViewCreated also stops early.
        val otThemeWrapperContext = bannerConfig
            ?: return inflater.inflate(R.layout.ot_sdk_list_tvfragment, container, false)
        // Under the ACM theme, inflation uses a copy of the inflater wrapped in the AppCompat
        // light theme, so the layout's AppCompat widgets get a compatible theme.
        val view = if (OTUtils.isACMTheme(otThemeWrapperContext)) {
            val contextThemeWrapper = ThemeContextWrapper(
                otThemeWrapperContext,
                R.style.Theme_AppCompat_Light_NoActionBar
            )
            val localInflater = inflater.cloneInContext(contextThemeWrapper)
            localInflater.inflate(R.layout.ot_sdk_list_tvfragment, container, false)
        } else {
            inflater.inflate(R.layout.ot_sdk_list_tvfragment, container, false)
        }

        // The parser runs only when stored preference center data exists; otherwise cmpConfig
        // stays null and the title, empty text and filter icon settings are missing.
        val pcDataJson = CmpViewHelper.getFullPCDataJsonObjectValue(otThemeWrapperContext)
        val pcConfig = if (pcDataJson != null) {
            CmpJsonParser(22, 0, otThemeWrapperContext).parsePcUiProperty(pcDataJson)
        } else {
            null
        }

        val sharedPrefs = resolveCmpPreferences(otThemeWrapperContext)

        // A missing or empty value, or JSON that fails to parse, falls back to an empty object,
        // which leaves showFilterIcon null.
        val vendorDataString = sharedPrefs.getString("OT_CMP_VENDOR_DATA", "{}")
        val vendorData = if (vendorDataString != null && vendorDataString.length != 0) {
            try {
                JSONObject(vendorDataString)
            } catch (e: Exception) {
                OTLogger.log(6, "OTCMP", "Error parsing Vendor json")
                JSONObject()
            }
        } else {
            JSONObject()
        }

        // optBoolean returns false for a missing key. So when vendorListUIData.general exists
        // without showFilterIcon, the icon is hidden (8, View.GONE). Only when either object is
        // missing does the flag stay null and the icon stay visible (0).
        val showFilterIcon: Boolean? = vendorData
            .optJSONObject("vendorListUIData")
            ?.optJSONObject("general")
            ?.optBoolean("showFilterIcon")
        val filterVisibility = if (showFilterIcon == false) 8 else 0

        pcConfig?.filterIconProperty?.visibility = filterVisibility
        this.cmpConfig = pcConfig

        rootView = view
        sdkList = view.findViewById(R.id.tv_sdk_list)
        sdkList.setHasFixedSize(true)
        sdkList.layoutManager = LinearLayoutManager(otThemeWrapperContext)

        sdkMainLyt = view.findViewById(R.id.tv_sdk_main_lyt)
        pcButtonLyt = view.findViewById(R.id.tv_btn_sdk_layout)
        sdkListBack = view.findViewById(R.id.ot_sdk_back)
        B0 = sdkListBack
        sdkLogo = view.findViewById(R.id.ot_tv_sdk_logo)
        backButtonContainer = view.findViewById(R.id.ot_sdk_back_button_container)
        sdkListTitle = view.findViewById(R.id.tv_sdk_title)
        btnSdkListConfirm = view.findViewById(R.id.tv_btn_sdk_confirm)
        btnSdkListAccept = view.findViewById(R.id.tv_btn_sdk_accept)
        btnSdkListReject = view.findViewById(R.id.tv_btn_sdk_reject)
        sdkListFilter = view.findViewById(R.id.ot_sdk_tv_filter)
        filterAlphabetAF = view.findViewById(R.id.ot_tv_alphabet_a_f_sdk)
        filterAlphabetGL = view.findViewById(R.id.ot_tv_alphabet_g_l_sdk)
        filterAlphabetMR = view.findViewById(R.id.ot_tv_alphabet_m_r_sdk)
        filterAlphabetSZ = view.findViewById(R.id.ot_tv_alphabet_s_z_sdk)
        buttonDivider = view.findViewById(R.id.ot_sdk_button_div)
        btnClose = view.findViewById(R.id.ot_tv_sdk_close_button)
        sdkCloseIcon = view.findViewById(R.id.ot_tv_sdk_close)
        sdkCloseIconLabel = view.findViewById(R.id.ot_tv_close_icon_text)
        focusRedirectorViewForRVItems = view.findViewById(R.id.sdk_list_focus_redirector)
        rightFocusRedirectorViewForDetailsPage = view.findViewById(R.id.sdk_list_accessibility_focus_bridge_right)
        leftFocusRedirectorViewForDetailsPage = view.findViewById(R.id.sdk_list_accessibility_focus_bridge_left)
        filterFocusRedirectorView = view.findViewById(R.id.sdk_list_filter_accessibility_focus_bridge)
        downFocusRedirectorViewFromRVItems = view.findViewById(R.id.sdk_list_accessibility_focus_bridge_down)
        bottomButtonLayout = view.findViewById(R.id.tv_btn_sdk_layout_bottom)
        bottomDivider = view.findViewById(R.id.sdk_list_button_layout_bottom_divider)
        detailContainer = view.findViewById(R.id.ot_sdk_detail_container)
        // Each edge control points focus at itself in that direction, so right on the filter or
        // close icon, or left on the back button, keeps focus in place. The back button's right
        // target is reassigned further down when accessibility is off.
        CmpViewHelper.setNextFocusRightId(sdkListFilter, R.id.ot_sdk_tv_filter)
        CmpViewHelper.setNextFocusLeftId(sdkListBack, R.id.ot_sdk_back)
        CmpViewHelper.setNextFocusRightId(sdkCloseIcon, R.id.ot_tv_sdk_close)
        if (uiProperties?.buttonLocation == "bottom") {
            isBottomButtons = true
        }

        // Must run after isBottomButtons is decided, because the bridge wiring differs between
        // side and bottom buttons.
        updateFocusRedirectors()

        sdkListBack.setOnKeyListener(this)
        btnSdkListReject.setOnKeyListener(this)
        btnSdkListAccept.setOnKeyListener(this)
        btnSdkListConfirm.setOnKeyListener(this)
        sdkListFilter.setOnKeyListener(this)
        filterAlphabetAF.setOnKeyListener(this)
        filterAlphabetGL.setOnKeyListener(this)
        filterAlphabetMR.setOnKeyListener(this)
        filterAlphabetSZ.setOnKeyListener(this)
        sdkListBack.onFocusChangeListener = this
        btnSdkListReject.onFocusChangeListener = this
        btnSdkListAccept.onFocusChangeListener = this
        btnSdkListConfirm.onFocusChangeListener = this
        sdkListFilter.onFocusChangeListener = this
        filterAlphabetAF.onFocusChangeListener = this
        filterAlphabetGL.onFocusChangeListener = this
        filterAlphabetMR.onFocusChangeListener = this
        filterAlphabetSZ.onFocusChangeListener = this
        btnClose.onFocusChangeListener = this
        btnClose.setOnKeyListener(this)
        sdkCloseIcon.setOnKeyListener(this)
        sdkCloseIcon.onFocusChangeListener = this

        // Each bridge gets its own listener index, so a bridge that gains focus can move it on to
        // the right section.
        focusRedirectorViewForRVItems.onFocusChangeListener = SectionFocusListener(this, 0)
        rightFocusRedirectorViewForDetailsPage.onFocusChangeListener = SectionFocusListener(this, 1)
        leftFocusRedirectorViewForDetailsPage.onFocusChangeListener = SectionFocusListener(this, 2)
        filterFocusRedirectorView.onFocusChangeListener = SectionFocusListener(this, 3)
        downFocusRedirectorViewFromRVItems.onFocusChangeListener = SectionFocusListener(this, 4)
        sdkList.addOnScrollListener(FocusAfterScrollListener())
        // The parsed background color is reused for the main layout, the side button layout and
        // the close button's link style.
        val backButtonBackground =
            cmpConfig?.backgroundColor

        // Initializing default color if headline color is empty.
        val defaultHeadlineColor = "#696969"
        // The title color, or #696969 when it is empty, is also used for the divider, the close
        // label and the back and close icons.
        val selectedHeadlineColor =
            (uiProperties?.titleProperty?.textColor as String?)?.takeIf { it.isNotEmpty() } ?: defaultHeadlineColor

        uiProperties?.let {
            val confirmProperty = it.confirmMyChoiceProperty
            val confirmFocusColor =
                confirmProperty.buttonColor
            val confirmFocusTextColor =
                confirmProperty.buttonTextColor
            UiStyleHelper.applyButtonStyle(confirmProperty, btnSdkListConfirm)
            UiStyleHelper.applyButtonStyle(it.acceptAllButtonProperty, btnSdkListAccept)
            UiStyleHelper.applyButtonStyle(it.rejectAllButtonProperty, btnSdkListReject)
            val filterButtonProperty = it.confirmMyChoiceProperty
            val menuProperty = it.menuProperty
            val borderColor = filterButtonProperty.borderColor
            // With a border color, the filters are drawn with borders and the icon's selected
            // state comes from isFilterSelected. Without one, each is tinted with the Confirm
            // button's colors.
            if (borderColor != null && borderColor.length != 0) {
                UiStyleHelper.applyBorderStyle(false, filterAlphabetAF, false, filterButtonProperty, menuProperty)
                UiStyleHelper.applyBorderStyle(false, filterAlphabetGL, false, filterButtonProperty, menuProperty)
                UiStyleHelper.applyBorderStyle(false, filterAlphabetMR, false, filterButtonProperty, menuProperty)
                UiStyleHelper.applyBorderStyle(false, filterAlphabetSZ, false, filterButtonProperty, menuProperty)
                UiStyleHelper.applyBorderStyle(
                    false,
                    sdkListFilter,
                    isFilterSelected(sdkListFilter),
                    filterButtonProperty,
                    menuProperty
                )
            } else {
                // applyTint does nothing unless both colors are non-null, so a Confirm button
                // property without colors leaves the filters untinted.
                applyTint(
                    confirmFocusColor,
                    confirmFocusTextColor,
                    filterAlphabetAF,
                    it
                )
                applyTint(
                    confirmFocusColor,
                    confirmFocusTextColor,
                    filterAlphabetGL,
                    it
                )
                applyTint(
                    confirmFocusColor,
                    confirmFocusTextColor,
                    filterAlphabetMR,
                    it
                )
                applyTint(
                    confirmFocusColor,
                    confirmFocusTextColor,
                    filterAlphabetSZ,
                    it
                )
                applyTint(
                    confirmFocusColor,
                    confirmFocusTextColor,
                    sdkListFilter,
                    it
                )
            }
            UiStyleHelper.applyIconStyle(false, confirmProperty, sdkListBack, selectedHeadlineColor)
            UiStyleHelper.applyIconStyle(false, confirmProperty, sdkCloseIcon, selectedHeadlineColor)
        }
        sdkListBack.contentDescription = uiProperties?.backButtonProperty?.resolveText()
        sdkMainLyt.setBackgroundColor(CommonHelper.getColorOrDefault(Color.BLACK, backButtonBackground))
        pcButtonLyt.setBackgroundColor(CommonHelper.getColorOrDefault(Color.BLACK, backButtonBackground))
        sdkList.setBackgroundColor(
            CommonHelper.getColorOrDefault(
                Color.BLACK,
                uiProperties?.menuProperty?.backgroundColor as String?
            )
        )
        sdkListTitle.setTextColor(CommonHelper.getColorOrDefault(Color.GRAY, selectedHeadlineColor))
        buttonDivider.setBackgroundColor(CommonHelper.getColorOrDefault(Color.GRAY, selectedHeadlineColor))

        val closeProperty = uiProperties?.closeButtonProperty
        // Without a close property the icon is hidden (8, View.GONE). The label always takes the
        // same visibility as the icon.
        sdkCloseIcon.visibility = if (closeProperty != null) closeProperty.closeIconProperty.visibility else 8
        sdkCloseIconLabel.visibility = sdkCloseIcon.visibility
        val closeIconText = if (closeProperty != null) closeProperty.closeIconProperty.resolveText() else null
        // The icon's description and the label text are only set when the icon shows and the text
        // is non-empty.
        if (sdkCloseIcon.visibility == View.VISIBLE && closeIconText != null && closeIconText.length != 0) {
            sdkCloseIcon.contentDescription = closeIconText
            sdkCloseIconLabel.text = closeIconText
        }
        sdkCloseIconLabel.setTextColor(CommonHelper.getColorOrDefault(Color.GRAY, selectedHeadlineColor))

        // When the logo should show and images can be downloaded, the URL goes through the proxy
        // configuration and loads with ic_ot as the fallback image. A malformed URL is logged and
        // loading continues with a null proxy URL. When offline or restricted, only
        // OTConfiguration's pcLogo is shown. bannerConfig!! cannot fail here, because onCreateView
        // returned earlier when it was null.
        uiProperties?.logoProperty?.let { logoUI ->
            if (logoUI.shouldShowLogo()) {
                if (CommonHelper.canDownloadImage(bannerConfig!!)) {
                    val logoUrl = logoUI.logoUrl()
                    val proxyDomainURLString = try {
                        val url = URL(logoUrl)
                        val logo = OTProxyType.PCLogo(url)
                        OTCustomConfigurator.getProxyDomainURLString(logo)
                    } catch (e: MalformedURLException) {
                        HelperUtils.logError(
                            "Error while fetching SDK List Logo using proxy: ",
                            e.message,
                            "TV_SDK_LIST"
                        )
                        null
                    }
                    sdkLogo?.let {
                        CommonHelper.loadImageWithFallback(
                            R.drawable.ic_ot,
                            it,
                            proxyDomainURLString,
                            logoUrl,
                            "Preference Center"
                        )
                    }
                    sdkLogo?.visibility = View.VISIBLE
                    sdkLogo?.contentDescription = logoUI.logoDescription()
                } else if (CommonHelper.isDeviceOffline(bannerConfig) ||
                    CommonHelper.isNetworkRestricted(bannerConfig)
                ) {
                    if (otConfiguration?.pcLogo != null) {
                        OTLogger.log(3, "TV_SDK_LIST", "Device offline. Loading offline logo for SDK List.")
                        sdkLogo?.setImageDrawable(otConfiguration!!.pcLogo)
                        sdkLogo?.visibility = View.VISIBLE
                        sdkLogo?.contentDescription = logoUI.logoDescription()
                    }
                }
            } else {
                sdkLogo?.visibility = View.GONE
            }
            Unit
        } ?: run { sdkLogo?.visibility = View.GONE }
        // Runs after the logo configuration, so the screen reader state decides the logo's final
        // visibility.
        val isScreenReaderActive = bannerConfig?.let { uiHelper.isAccessibilityEnabled(it) } ?: false
        uiHelper.showOrGone(sdkLogo, isScreenReaderActive)

        // The text button appears only when close text is configured. As a link it is styled on
        // the screen background and aligned to the end; otherwise it gets a normal button style.
        val btnText = closeProperty?.buttonProperty?.text
        if (!OTUtils.isNullOrEmpty(btnText)) {
            btnClose.text = btnText
            btnClose.visibility = View.VISIBLE

            if (closeProperty != null && closeProperty.showAsLink) {
                UiStyleHelper.applyLinkStyle(
                    btnClose,
                    closeProperty.buttonProperty?.buttonTextColor,
                    backButtonBackground
                )
                btnClose.gravity = Gravity.END
            } else if (closeProperty != null) {
                closeProperty.buttonProperty?.let { button ->
                    UiStyleHelper.applyButtonStyle(button, btnClose)
                }
            }
        }
        // Forced visible here; updateLayout, called last, hides it again when the title text is
        // empty.
        sdkListTitle.visibility = View.VISIBLE
        val isAccessibilityEnabled = bannerConfig?.let { uiHelper.isAccessibilityEnabled(it) } ?: false
        // The first visible close control gets default focus, then the title when a screen reader
        // is on. If none of these apply, the hidden close icon is used anyway.
        val defaultFocusView: View = when {
            sdkCloseIcon.visibility == View.VISIBLE -> sdkCloseIcon
            btnClose.visibility == View.VISIBLE -> btnClose
            isAccessibilityEnabled && sdkListTitle.visibility == View.VISIBLE -> sdkListTitle
            else -> sdkCloseIcon
        }

        // For bottom buttons, the three buttons are removed from their current parent first,
        // because an Android view can have only one parent. Only then can setupBottomButtons place
        // them in the bottom layout. The details container is widened to weight 75.
        if (isBottomButtons) {
            val bottomLayout = bottomButtonLayout
            pcButtonLyt.visibility = View.GONE
            bottomButtonLayout?.visibility = View.VISIBLE
            bottomDivider?.visibility = View.VISIBLE

            bottomDivider?.setBackgroundColor(
                CommonHelper.getColorOrDefault(Color.GRAY, uiProperties?.titleProperty?.textColor as String?)
            )
            (btnSdkListConfirm.parent as? ViewGroup)?.removeView(btnSdkListConfirm)
            (btnSdkListAccept.parent as? ViewGroup)?.removeView(btnSdkListAccept)
            (btnSdkListReject.parent as? ViewGroup)?.removeView(btnSdkListReject)

            if (bottomLayout != null) {
                TvButtonLayout.setupBottomButtons(
                    bottomLayout,
                    btnSdkListConfirm,
                    btnSdkListAccept,
                    btnSdkListReject,
                    uiProperties,
                    resources
                )
            }
            detailContainer?.let { detail ->
                val params = detail.layoutParams as? LinearLayout.LayoutParams
                if (params != null) {
                    params.weight = 75f
                }
                detail.layoutParams = params
            }
        } else {
            pcButtonLyt.visibility = View.VISIBLE
            bottomButtonLayout?.visibility = View.GONE
            bottomDivider?.visibility = View.GONE
            TvButtonLayout.setupSideButtons(
                pcButtonLyt,
                btnSdkListConfirm,
                btnSdkListAccept,
                btnSdkListReject,
                defaultFocusView,
                buttonDivider,
                uiProperties,
                resources
            )
        }

        // Without accessibility, right from the back button goes to the first visible close
        // control, and left from that control comes back. With accessibility, the links set
        // earlier stay.
        if (!isAccessibilityEnabled) {
            val focusTargetId = when {
                sdkCloseIcon.visibility == View.VISIBLE -> sdkCloseIcon.id
                btnClose.visibility == View.VISIBLE -> btnClose.id
                else -> sdkListBack.id
            }
            CmpViewHelper.setNextFocusRightId(sdkListBack, focusTargetId)
            if (sdkCloseIcon.visibility == View.VISIBLE) {
                CmpViewHelper.setNextFocusLeftId(sdkCloseIcon, sdkListBack.id)
            }
            if (btnClose.visibility == View.VISIBLE) {
                CmpViewHelper.setNextFocusLeftId(btnClose, sdkListBack.id)
            }
        }

        // Runs last, because it builds the adapter and opens the first details. showSdkDetail
        // reads the close controls' final visibility for bottom buttons.
        updateLayout()
        return view
    }

    /**
     * Returns without the activity or when no focus bridge is required. With side buttons, left
     * from each button goes to the right bridge. With bottom buttons, the down bridge also shows
     * and up from each button goes to the right bridge.
     */
    fun updateFocusRedirectors() {
        val activity = bannerConfig ?: return
        if (uiHelper.isFocusBridgeRequired(activity)) {
            focusRedirectorViewForRVItems.visibility = View.VISIBLE
            rightFocusRedirectorViewForDetailsPage.visibility = View.VISIBLE
            leftFocusRedirectorViewForDetailsPage.visibility = View.VISIBLE
            filterFocusRedirectorView.visibility = View.VISIBLE

            if (!isBottomButtons) {
                CmpViewHelper.setNextFocusLeftId(btnSdkListConfirm, R.id.sdk_list_accessibility_focus_bridge_right)
                CmpViewHelper.setNextFocusLeftId(btnSdkListAccept, R.id.sdk_list_accessibility_focus_bridge_right)
                CmpViewHelper.setNextFocusLeftId(btnSdkListReject, R.id.sdk_list_accessibility_focus_bridge_right)
                return
            }
            downFocusRedirectorViewFromRVItems.visibility = View.VISIBLE
            btnSdkListAccept.nextFocusUpId = R.id.sdk_list_accessibility_focus_bridge_right
            btnSdkListReject.nextFocusUpId = R.id.sdk_list_accessibility_focus_bridge_right
            btnSdkListConfirm.nextFocusUpId = R.id.sdk_list_accessibility_focus_bridge_right
        }
    }

    /**
     * Reads the active CMP preferences, switching to the profile specific store
     * when multi-profile support is enabled.
     */
    private fun resolveCmpPreferences(context: Context): SharedPreferences {
        var sharedPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
            0
        )
        var profilePreferences: SharedPreferences? = null
        var legacyProfilePreferences: SharedPreferences? = null
        var isMultiProfile = false
        // The active profile ID comes from the default store, with an empty string when it is
        // missing. The CMP branch and the other branch differ only in the last argument passed to
        // the profile store (0 versus 1).
        if (CommonHelper.isCmp && isMultiProfileEnabled(context)) {
            val profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log(3, "OTCMP", "activeprofileId = $profileId")
            profilePreferences = ProfileSharedPreferences(context, sharedPreferences, profileId, 0)
            isMultiProfile = true
        } else if (isMultiProfileEnabled(context)) {
            val profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            legacyProfilePreferences = ProfileSharedPreferences(context, sharedPreferences, profileId, 1)
            isMultiProfile = true
        }
        // The multi-profile store replaces the default one only when the matching branch above has
        // created it, so the !! holds on each path.
        if (CommonHelper.isCmp && isMultiProfile) {
            sharedPreferences = profilePreferences!!
        } else if (isMultiProfile) {
            sharedPreferences = legacyProfilePreferences!!
        }
        return sharedPreferences
    }

    /**
     * Reads OT_ENABLE_MULTI_PROFILE, false by default, from the CMP or OTT default store, chosen
     * by CommonHelper.isCmp.
     */
    private fun isMultiProfileEnabled(context: Context): Boolean {
        val factory = if (CommonHelper.isCmp) {
            PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0)
        } else {
            PreferencesFactory("OTT_DEFAULT_USER", context, 0)
        }
        return HelperUtils.readBoolean(false, factory.getPreferences(), "OT_ENABLE_MULTI_PROFILE")
    }

    /**
     * Looks up the active profile's key and falls back to the default key when getProfileKey
     * returns null. It passes that key, with the OT_CMP_USER. or OTT_USER_ store name prefix, to
     * linkProfilePreferences. Nothing happens while multi-profile is off.
     */
    private fun syncProfilePreferences(context: Context, sharedPreferences: SharedPreferences) {
        if (CommonHelper.isCmp && isMultiProfileEnabled(context)) {
            val profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            val builder = HelperUtils.logAndCreateBuilder(
                3,
                "activeprofileId = ",
                profileId,
                "OTCMP",
                "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
            )
            val profileManager = ProfileManager(context)
            val profileKey = profileManager.getProfileKey(profileId)
            HelperUtils.linkProfilePreferences(
                builder,
                profileKey ?: profileManager.getDefaultProfileKey(),
                context,
                0,
                sharedPreferences
            )
        } else if (isMultiProfileEnabled(context)) {
            val profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            val builder = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
            val profileManager = ProfileManager(context)
            val profileKey = profileManager.getProfileKey(profileId)
            HelperUtils.linkProfilePreferences(
                builder,
                profileKey ?: profileManager.getDefaultProfileKey(),
                context,
                0,
                sharedPreferences
            )
        }
    }

    /**
     * Syncs each purpose group's consent with the consent of its SDKs: a group whose SDKs
     * all share one consent status gets that status.
     */
    fun clearFilters() {
        val currentPurposes = purposes
        // Uses the filter purposes when there are any. Otherwise it collects every group ID from
        // the stored OT_CMP_PC_GROUPS list after flattenGroups, logging and skipping entries that
        // are not objects. A group without a groupId adds an empty string.
        val categories: List<String> = if (currentPurposes != null && !currentPurposes.isEmpty()) {
            currentPurposes
        } else {
            val context: Context = bannerConfig!!
            JSONObject()
            JSONObject()
            val sharedPreferences = resolveCmpPreferences(context)
            val groupStatus = CommonHelper.getGroupStatusJson(sharedPreferences, sharedPreferences)
            val liStatus = sharedPreferences.getString("OT_CMP_LI_STATUS_MAP", null)
            if (groupStatus != null && groupStatus.length != 0) {
                JSONObject(groupStatus)
            }
            if (liStatus != null && liStatus.length != 0) {
                JSONObject(liStatus)
            }
            val emptyGroups = JSONArray()
            val groupsJson = sharedPreferences.getString("OT_CMP_PC_GROUPS", "")
            val groups = CmpGroupUtils.flattenGroups(
                if (groupsJson != null && groupsJson.length != 0) JSONArray(groupsJson) else emptyGroups
            )
            val groupIds = ArrayList<String>()
            val length = groups.length()
            for (index in 0 until length) {
                try {
                    val groupId = groups.getJSONObject(index).optString("groupId", "")
                    groupIds.add(groupId)
                } catch (e: JSONException) {
                    OTLogger.logWarning("OTCMP", "addCategoriesToMapForClearFilter: $e")
                }
            }
            groupIds
        }

        // Without the SDK object no consent can be read or written, so the method ends here after
        // the group list is built.
        val sdk = itemData ?: return
        val context = requireContext()
        JSONObject()
        val ottPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
            0
        )
        if (CommonHelper.isCmp && isMultiProfileEnabled(context)) {
            val profileId = ottPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            val builder = HelperUtils.logAndCreateBuilder(
                3,
                "activeprofileId = ",
                profileId,
                "OTCMP",
                "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
            )
            val profileManager = ProfileManager(context)
            val profileKey = profileManager.getProfileKey(profileId)
            val profilePreferences = HelperUtils.openPreferences(
                builder,
                profileKey ?: profileManager.getDefaultProfileKey(),
                context,
                0
            )
            MultiProfilePreferences(ottPreferences, profilePreferences)
        } else if (isMultiProfileEnabled(context)) {
            val profileId = ottPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            val builder = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
            val profileManager = ProfileManager(context)
            val profileKey = profileManager.getProfileKey(profileId)
            val profilePreferences = HelperUtils.openPreferences(
                builder,
                profileKey ?: profileManager.getDefaultProfileKey(),
                context,
                0
            )
            MultiProfilePreferences(ottPreferences, profilePreferences)
        }
        val ottDefaultPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER",
            0
        )
        // Both default stores are linked to the active profile before consent is read: first OTT,
        // then CMP.
        syncProfilePreferences(context, ottDefaultPreferences)
        val cmpDefaultPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference" + ".OT_CMP_DEFAULT_USER",
            0
        )
        syncProfilePreferences(context, cmpDefaultPreferences)

        // For each group, the SDK IDs come from the SDKs-by-group JSON, which is read and parsed
        // again on every pass. A group missing from that JSON, or JSON that fails to parse, gives
        // an empty array, and the group is left unchanged.
        if (categories.isNotEmpty()) {
            for (groupId in categories) {
                val sdksByGroup = CommonHelper.getSdksByGroupJson(context)
                var sdkIds = JSONArray()
                if (!OTUtils.isNullOrEmpty(sdksByGroup)) {
                    try {
                        val groups = JSONObject(sdksByGroup)
                        if (groups.has(groupId)) {
                            sdkIds = JSONArray(groups.get(groupId).toString())
                        }
                    } catch (e: JSONException) {
                        HelperUtils.logException("Error while fetching Sdks by group : ", e, 6, "SdkListHelper")
                    }
                }
                val purposeConsentLocal = sdk.getPurposeConsentLocal(groupId)
                val length = sdkIds.length()
                // With one SDK, the purpose takes that SDK's status whenever they differ: status 1
                // means consent, any other value means none.
                if (length == 1) {
                    val consentStatus = sdk.getConsentStatusForSDKId(sdkIds.optString(0))
                    if (purposeConsentLocal != consentStatus) {
                        sdk.updatePurposeConsent(groupId, consentStatus == 1, true)
                    }
                    continue
                }

                // Iterate through SDKs; the group is updated only when all SDKs agree
                for (i in 1 until length) {
                    val previousConsent =
                        sdk.getConsentStatusForSDKId(sdkIds.optString(i - 1))
                    val currentConsent =
                        sdk.getConsentStatusForSDKId(sdkIds.optString(i))
                    if (previousConsent != currentConsent) {
                        break
                    }
                    if (i == length - 1) {
                        sdk.updatePurposeConsent(groupId, currentConsent == 1, true)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The listener is removed before the manager reference is dropped; otherwise the system
        // would keep calling into a fragment without views.
        accessibilityManager?.removeAccessibilityStateChangeListener(accessibilityStateListener)
        accessibilityManager = null
        rootView = null
        super.onDestroyView()
    }

    /**
     * Aligns the dialog window to the end as a full-size panel with a slide animation
     * and applies the configured background color.
     */
    override fun onStart() {
        // Makes the dialog window full size and anchors it to the end edge with a slide animation.
        // The decor background takes the resolved background color with black as the fallback, and
        // is left alone when uiProperties has no background color.
        super.onStart()
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                gravity = Gravity.END
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }

            window.setWindowAnimations(R.style.OTRightDialogAnimation)
            uiProperties?.backgroundColor?.let { background ->
                window.decorView.setBackgroundColor(
                    CommonHelper.getColorOrDefault(Color.BLACK, UiStyleHelper.resolveColor(background))
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fonts are updated even without the activity. The listener only reports later changes, so
        // the current state is applied once here.
        UiStyleHelper.updateFont(view, bannerConfig)
        val activity = bannerConfig ?: return
        accessibilityManager = uiHelper.getAccessibilityManager(activity, accessibilityStateListener)
        setAccessibilityState(uiHelper.isAccessibilityEnabled(activity))
    }

    override fun onKeyCodeAction(code: Int) {
        // Code 24 sends focus back to the list row. Code 22 with side buttons, or code 26 with
        // bottom buttons, saves the focused details view, marks focus for return and moves focus
        // to the buttons.
        if (code == 24) {
            focusSdkList()
        }
        if ((code == 22 && !isBottomButtons) || (isBottomButtons && code == 26)) {
            shouldRestoreFocus = true
            saveFocusedView()
            TvButtonLayout.restoreButtonFocus(TvButtonLayout.lastFocusedButtons)
            focusState = FocusTarget.BUTTONS
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The show and key listeners are shared classes told apart by the index passed with this
        // fragment.
        dialog.setOnShowListener(DialogShowListener(this, 16))
        dialog.setOnKeyListener(BackKeyListener(this, 15))
        return dialog
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // First, update focus state for button-related views
        if (hasFocus && (v.id == R.id.tv_btn_sdk_confirm ||
                v.id == R.id.tv_btn_sdk_accept ||
                v.id == R.id.tv_btn_sdk_reject ||
                v.id == R.id.ot_tv_sdk_close_button ||
                v.id == R.id.ot_tv_sdk_close ||
                v.id == R.id.ot_sdk_back)
        ) {
            focusState = FocusTarget.BUTTONS
        }

        // All buttons, filters and icons are styled with the Confirm button's property. When it is
        // missing, none of them is restyled on focus changes.
        val buttonProperties = uiProperties?.confirmMyChoiceProperty
        val labelColor =
            (uiProperties?.titleProperty?.textColor as String?)?.takeIf { it.isNotEmpty() } ?: "#696969"

        // Apply focus styling based on view type
        if (buttonProperties != null) {
            when (v.id) {
                R.id.tv_btn_sdk_confirm -> {
                    UiStyleHelper.applyButtonFocus(hasFocus, btnSdkListConfirm, buttonProperties)
                }

                R.id.tv_btn_sdk_reject -> {
                    UiStyleHelper.applyButtonFocus(hasFocus, btnSdkListReject, buttonProperties)
                }

                R.id.tv_btn_sdk_accept -> {
                    UiStyleHelper.applyButtonFocus(hasFocus, btnSdkListAccept, buttonProperties)
                }

                R.id.ot_tv_alphabet_a_f_sdk -> {
                    applyFocusStyle(hasFocus, filterAlphabetAF, buttonProperties)
                }

                R.id.ot_tv_alphabet_g_l_sdk -> {
                    applyFocusStyle(hasFocus, filterAlphabetGL, buttonProperties)
                }

                R.id.ot_tv_alphabet_m_r_sdk -> {
                    applyFocusStyle(hasFocus, filterAlphabetMR, buttonProperties)
                }

                R.id.ot_tv_alphabet_s_z_sdk -> {
                    applyFocusStyle(hasFocus, filterAlphabetSZ, buttonProperties)
                }

                R.id.ot_sdk_tv_filter -> {
                    applyFocusStyle(hasFocus, sdkListFilter, buttonProperties)
                }

                R.id.ot_sdk_back -> {
                    UiStyleHelper.applyIconStyle(hasFocus, buttonProperties, sdkListBack, labelColor)
                }

                R.id.ot_tv_sdk_close -> {
                    UiStyleHelper.applyIconStyle(hasFocus, buttonProperties, sdkCloseIcon, labelColor)
                }
            }
        }

        // Handle the special case for the close button separately
        if (v.id == R.id.ot_tv_sdk_close_button) {
            val closeButtonProps = uiProperties?.closeButtonProperty
            val correctButtonProperties = closeButtonProps?.buttonProperty

            if (uiProperties != null && closeButtonProps != null && closeButtonProps.showAsLink) {
                if (correctButtonProperties != null) {
                    // Padding and margins are read before the style calls and written back
                    // afterwards, so switching between the focused and link styles does not change
                    // the button's size or position.
                    val originalPaddingStart = btnClose.paddingStart
                    val originalPaddingTop = btnClose.paddingTop
                    val originalPaddingEnd = btnClose.paddingEnd
                    val originalPaddingBottom = btnClose.paddingBottom

                    val originalMarginStart =
                        (btnClose.layoutParams as? RelativeLayout.LayoutParams)?.marginStart ?: 0
                    val originalMarginTop =
                        (btnClose.layoutParams as? RelativeLayout.LayoutParams)?.topMargin ?: 0
                    val originalMarginEnd =
                        (btnClose.layoutParams as? RelativeLayout.LayoutParams)?.marginEnd ?: 0
                    val originalMarginBottom =
                        (btnClose.layoutParams as? RelativeLayout.LayoutParams)?.bottomMargin ?: 0
                    val activeBg =
                        correctButtonProperties.buttonTextColor
                    val title = uiProperties?.backgroundColor
                    if (hasFocus) {
                        UiStyleHelper.applyButtonFocus(true, btnClose, correctButtonProperties)
                        btnClose.paintFlags = btnClose.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    } else {
                        UiStyleHelper.applyLinkStyle(btnClose, activeBg, title)
                    }
                    btnClose.setPaddingRelative(
                        originalPaddingStart,
                        originalPaddingTop,
                        originalPaddingEnd,
                        originalPaddingBottom
                    )
                    val layoutParams = btnClose.layoutParams as? RelativeLayout.LayoutParams
                    if (layoutParams != null) {
                        layoutParams.setMargins(
                            originalMarginStart,
                            originalMarginTop,
                            originalMarginEnd,
                            originalMarginBottom
                        )
                        btnClose.layoutParams = layoutParams
                    }

                    btnClose.gravity = Gravity.END
                }
                return
            }
            // The non-link close button gets the standard focus styling from its own button
            // property, which may be null.
            UiStyleHelper.applyButtonFocus(hasFocus, btnClose, correctButtonProperties)
        }
    }

    override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        // Back button
        if (view.id == R.id.ot_sdk_back &&
            UiStyleHelper.getKeyAction(keyCode, keyEvent) == 21
        ) {
            // clearFilters runs before dismiss so purposes match the SDK choices on the way out.
            // The back button is removed from accessibility before the dialog closes.
            clearFilters()
            sdkListBack.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            dismiss()
        }

        // Confirm button
        if (view.id == R.id.tv_btn_sdk_confirm &&
            UiStyleHelper.getKeyAction(keyCode, keyEvent) == 21
        ) {
            // Confirm also brings purposes in line with their SDKs before dispatching action 43.
            clearFilters()
            dispatchAction(43, "SDKList - Confirm")
        }

        // Moving from the buttons back to the detail page or the list
        if ((view.id == R.id.tv_btn_sdk_accept ||
                view.id == R.id.tv_btn_sdk_reject ||
                view.id == R.id.tv_btn_sdk_confirm) &&
            ((UiStyleHelper.getKeyAction(keyCode, keyEvent) == 24 && !isBottomButtons) ||
                (UiStyleHelper.getKeyAction(keyCode, keyEvent) == 25 && isBottomButtons))
        ) {
            // When focus had come from the details pane, it goes back to the saved view once, then
            // to the pane's first child if that is visible. Otherwise the pane's default layout is
            // passed false. Without that flag, focus goes to the last list row.
            if (shouldRestoreFocus) {
                val lastView = lastFocusedView
                if (lastView != null) {
                    lastView.requestFocus()
                    lastFocusedView = null
                    return true
                }
                val detail = detailFragment
                if (detail != null) {
                    if (detail.firstChildView?.visibility == View.VISIBLE) {
                        detail.firstChildView!!.requestFocus()
                        return true
                    }
                    detail.showOrGoneDefaultLayout(false)
                }
                return true
            }
            focusSdkList()
            return true
        }

        // Accept all
        if (view.id == R.id.tv_btn_sdk_accept &&
            UiStyleHelper.getKeyAction(keyCode, keyEvent) == 21
        ) {
            dispatchAction(41, "SDKList - Allow All")
        }

        // Reject all
        if (view.id == R.id.tv_btn_sdk_reject &&
            UiStyleHelper.getKeyAction(keyCode, keyEvent) == 21
        ) {
            dispatchAction(12, "SDKList - Reject All")
        }

        // Opens the purpose filter dialog; its result reaches this fragment through
        // updateSdkListDetail.
        if (view.id == R.id.ot_sdk_tv_filter &&
            UiStyleHelper.getKeyAction(keyCode, keyEvent) == 21
        ) {
            openFilterDialog()
        }
        //filters behaviour
        if (view.id == R.id.ot_tv_alphabet_a_f_sdk &&
            UiStyleHelper.getKeyAction(keyCode, keyEvent) == 21
        ) {
            toggleFilter(
                "A_F",
                filterAlphabetAF
            )
        }

        if (view.id == R.id.ot_tv_alphabet_g_l_sdk &&
            UiStyleHelper.getKeyAction(keyCode, keyEvent) == 21
        ) {
            toggleFilter(
                "G_L",
                filterAlphabetGL
            )
        }

        if (view.id == R.id.ot_tv_alphabet_m_r_sdk &&
            UiStyleHelper.getKeyAction(keyCode, keyEvent) == 21
        ) {
            toggleFilter(
                "M_R",
                filterAlphabetMR
            )
        }

        if (view.id == R.id.ot_tv_alphabet_s_z_sdk &&
            UiStyleHelper.getKeyAction(keyCode, keyEvent) == 21
        ) {
            toggleFilter(
                "S_Z",
                filterAlphabetSZ
            )
        }

        if (view.id == R.id.ot_tv_sdk_close_button &&
            UiStyleHelper.getKeyAction(keyCode, keyEvent) == 21
        ) {
            // The close button and the close icon differ only in the label sent with the consent
            // action, and both consume the key.
            UiStyleHelper.handleConsentAction(
                activity,
                itemData,
                eventListener,
                "SDK_LIST_CONTINUE_WITHOUT_ACCEPTING",
                TvDataUtils.getEmptyOTUIProperty()
            )
            return true
        }

        if (view.id == R.id.ot_tv_sdk_close &&
            UiStyleHelper.getKeyAction(keyCode, keyEvent) == 21
        ) {
            UiStyleHelper.handleConsentAction(
                activity,
                itemData,
                eventListener,
                "SDK_LIST_CLOSE",
                TvDataUtils.getEmptyOTUIProperty()
            )
            return true
        }

        return false
    }

    /**
     * When a parent container is set, it receives the numeric action and the label is unused.
     * Otherwise handleConsentAction receives the label with the activity, the SDK and the event
     * listener.
     */
    fun dispatchAction(actionId: Int, label: String) {
        val parentListener = listener
        if (parentListener != null) {
            parentListener.handleAction(actionId)
            return
        }
        UiStyleHelper.handleConsentAction(
            activity,
            itemData,
            eventListener,
            label,
            TvDataUtils.getEmptyOTUIProperty()
        )
    }

    /**
     * A configured Confirm border color wins and draws the button as a border, selected according
     * to isFocused. Otherwise it is tinted through applyTint, which needs both colors.
     */
    fun applyButtonColors(
        button: Button,
        isFocused: Boolean,
        activeBg: String?,
        activeTxt: String?
    ) {
        val borderColor = uiProperties?.confirmMyChoiceProperty?.borderColor
        if (borderColor != null && borderColor.isNotEmpty()) {
            UiStyleHelper.applyBorderStyle(
                false,
                button,
                isFocused,
                uiProperties?.confirmMyChoiceProperty,
                uiProperties?.menuProperty
            )
            return
        }
        uiProperties?.let {
            applyTint(
                activeBg,
                activeTxt,
                button,
                it
            )
        }
    }

    /**
     * Flips the button's selection. Switching it on makes its key the selectedLetter and appends
     * it. Switching it off removes the key and picks the newest remaining key, or "A_F" when none
     * is left. For example, choose "G_L" then "S_Z", then switch off "S_Z": the letter becomes
     * "G_L". Switching off "G_L" as well resets it to "A_F".
     */
    fun toggleFilter(filterKey: String, targetButton: Button) {
        targetButton.isSelected = !targetButton.isSelected

        if (!targetButton.isSelected) {
            // Filter deselected
            selectedFilters?.remove(filterKey)

            val titleBg =
                uiProperties?.menuProperty?.selectedBackgroundColor as String?
            val titleColor =
                uiProperties?.menuProperty?.selectedTextColor as String?
            applyButtonColors(targetButton, isFocused = false, activeBg = titleBg, activeTxt = titleColor)
            if (selectedFilters!!.size == 0) {
                selectedLetter = "A_F"
            } else if (!selectedFilters!!.contains(selectedLetter)) {
                selectedLetter = selectedFilters!![selectedFilters!!.size - 1]
            }
        } else {
            selectedLetter = filterKey
            selectedFilters?.add(filterKey)

            val titleBg =
                uiProperties?.menuProperty?.selectedBackgroundColor as String?
            val titleColor =
                uiProperties?.menuProperty?.selectedTextColor as String?
            applyButtonColors(targetButton, isFocused = true, activeBg = titleBg, activeTxt = titleColor)
        }

        // The adapter receives the same list object, so it sees later changes to selectedFilters.
        selectedFilters?.let { filters ->
            sdkListAdapter?.selectedFilters = filters
        }
        val filtSdkList = sdkListAdapter?.getFilteredSdkList()
        // When nothing matches, only the placeholder row is added and no details open, so the pane
        // keeps the previous SDK.
        if (filtSdkList != null && filtSdkList.isEmpty()) {
            addEmptyPurposeItem(filtSdkList)
            return
        }
        sdkListAdapter?.selectedPosition = 0
        sdkListAdapter?.notifyDataSetChanged()
        if (filtSdkList != null && filtSdkList.isNotEmpty()) {
            showSdkDetail(filtSdkList[0] as JSONObject)
        }
    }

    /**
     * Tints a filter view's background and its text or icon.
     * A selected filter icon uses the menu property's selected colors instead.
     */
    fun applyTint(
        buttonStyle: String?,
        buttonText: String?,
        buttonType: View,
        cfg: ButtonUiProperties
    ) {
        // Does nothing unless both colors are non-null. A Button gets a text color and an
        // ImageButton an icon tint.
        if (buttonStyle != null && buttonText != null) {
            buttonType.background.setTint(CommonHelper.getColorOrDefault(Color.BLACK, buttonStyle))
            if (buttonType is Button) {
                buttonType.setTextColor(CommonHelper.getColorOrDefault(Color.GRAY, buttonText))
                return
            }
            if (buttonType is ImageButton) {
                var iconColor: String? = buttonText
                // A selected filter icon has its background tint replaced with the menu's selected
                // colors, and takes the selected text color for its icon.
                if (isFilterSelected(buttonType)) {
                    val menuProperty = cfg.menuProperty
                    iconColor = menuProperty.selectedTextColor as String?
                    val titleBg = menuProperty.selectedBackgroundColor as String?
                    buttonType.background.setTint(CommonHelper.getColorOrDefault(Color.BLACK, titleBg))
                }
                buttonType.imageTintList =
                    ColorStateList.valueOf(CommonHelper.getColorOrDefault(Color.GRAY, iconColor))
            }
        }
    }

    /**
     * Stores the new purposes in this fragment and the adapter, restyles the filter icon as
     * unfocused, and refreshes the list and details the same way toggleFilter does. It then
     * updates the icon's selected flag and, with TV accessibility on, its spoken text.
     */
    fun updatePurposes(updatedPurposes: ArrayList<String>) {
        purposes = updatedPurposes
        sdkListAdapter?.purposes = updatedPurposes
        uiProperties?.confirmMyChoiceProperty?.let { applyFocusStyle(false, sdkListFilter, it) }
        val filterSdkList = sdkListAdapter?.getFilteredSdkList()
        if (filterSdkList != null && filterSdkList.isEmpty()) {
            addEmptyPurposeItem(filterSdkList)
        } else {
            sdkListAdapter?.selectedPosition = 0
            sdkListAdapter?.notifyDataSetChanged()
            if (filterSdkList != null && filterSdkList.isNotEmpty()) {
                showSdkDetail(filterSdkList[0] as JSONObject)
            }
        }
        sdkListFilter.isSelected = isFilterSelected(sdkListFilter)

        val activity = bannerConfig
        if (activity != null && UiHelper.isTvAccessibilityEnabled(activity)) {
            val filterLabel = uiProperties?.filterLabel ?: ""
            sdkListFilter.contentDescription = UiHelper.getFilterContentDescription(
                filterLabel,
                true,
                sdkListFilter.isFocused,
                isFilterSelected(sdkListFilter),
                uiProperties?.selectedText ?: "Selected"
            )
        }
    }

    /**
     * Each call creates a new ConsentFragment and adds its replace transaction to the child back
     * stack, so every SDK shown adds one entry there. The static ConsentFragment fields are
     * overwritten with this fragment's shared state, so they reflect the list that opened details
     * most recently.
     */
    fun showSdkDetail(sdkJsonObject: JSONObject) {
        val eventListener = eventListener
        val itemData = itemData
        val isBottomNav = isBottomButtons
        val detailFragment = ConsentFragment()

        val bundle = Bundle()
        bundle.putString("FRAGMENT_TAG", "OT_SDK_DETAIL_FRAGMENT")
        detailFragment.arguments = bundle

        detailFragment.sdkListListener = this
        detailFragment.sdkDetail = sdkJsonObject
        detailFragment.eventListener = eventListener
        detailFragment.otPublishersHeadlessSDK = itemData
        detailFragment.isBottomNav = isBottomNav
        this.detailFragment = detailFragment

        ConsentFragment.uiProperties = uiProperties
        ConsentFragment.cmpConfig = cmpConfig
        ConsentFragment.sdkListMode = sdkListMode
        ConsentFragment.cmpData = cmpData

        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.ot_sdk_detail_container, detailFragment, null)
        transaction.addToBackStack(null)
        transaction.commit()
        // The observer is attached to the new pane's lifecycle, so it runs with that pane rather
        // than with this list.
        detailFragment.lifecycle.addObserver(SdkListResumeObserver(this, detailFragment))

        if (isBottomButtons) {
            // With bottom buttons, the pane learns which close control it may move focus to, or
            // null when neither is visible. It applies that right away only if its view is already
            // ready.
            detailFragment.nextFocusCloseId = when {
                sdkCloseIcon.visibility == View.VISIBLE -> sdkCloseIcon.id
                btnClose.visibility == View.VISIBLE -> btnClose.id
                else -> null
            }
            if (detailFragment.isViewReady) {
                detailFragment.applyCloseFocus()
            }
        }
    }

    /**
     * These fields are static and shared by every instance and by the details and filter dialogs
     * that copy them.
     */
    companion object {
        /**
         * The main styling source for this screen. It is not set anywhere in this class, so it
         * must be assigned before onCreateView. While it is null, styling steps are skipped and no
         * adapter is built.
         */
        @JvmField
        var uiProperties: ButtonUiProperties? = null

        @JvmField
        var sdkListMode: Boolean = false

        /** The SDK list shows each SDK's consent choice (sdkListMode), as a group's details set it. */
        var isSdkListOpen: Boolean
            get() = sdkListMode
            set(value) {
                sdkListMode = value
            }

        @JvmField
        var cmpData: CmpData? = null

        /**
         * The SDK list of the given purposes (every purpose's SDKs when the list is empty),
         * handing its actions to the TV container.
         */
        @JvmStatic
        fun newInstance(
            container: TvParentContainerFragment?,
            sdk: OTPublishersHeadlessSDK?,
            eventListener: EventDispatcher?,
            configuration: OTConfiguration?,
            purposes: ArrayList<String>
        ): SdkListFragment {
            // Dependencies are set on instance fields; only the TV_PC_CONTENT marker goes into the
            // arguments bundle.
            val fragment = SdkListFragment()
            fragment.arguments = Bundle().apply { putString("TV_PC_CONTENT", "OT_SDK_LIST") }
            fragment.listener = container
            fragment.itemData = sdk
            fragment.eventListener = eventListener
            fragment.otConfiguration = configuration
            fragment.purposes = purposes
            return fragment
        }
    }

    /** The list is attached to its activity (for callbacks that arrive later). */
    fun isAttachedFragment(): Boolean = isAdded

    /**
     * Null while the fragment is not attached to an activity.
     */
    fun hostActivity(): FragmentActivity? = activity

    /**
     * Leaves the SDK list keeping the choices made in it, as its back button does: the purposes
     * are brought in line with their SDKs and the list closes.
     */
    fun acceptAll() {
        clearFilters()
        sdkListBack.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        dismiss()
    }

    /** An alphabet filter chosen through accessibility: the same as selecting it with the remote. */
    fun onAlphabetFilterSelected(filterKey: String, button: Button) {
        toggleFilter(filterKey, button)
    }
}
