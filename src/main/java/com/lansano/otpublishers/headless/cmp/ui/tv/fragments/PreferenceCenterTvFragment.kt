/*
 * Hosts a TV preference-center screen: a list of consent groups, a detail pane for the selected
 * group, and a row of action buttons, all driven by D-pad keys and by screen-reader focus.
 * onViewCreated either starts a fetch of the data, showing a progress bar, or reads the stored
 * data and calls populateContent. populateContent loads the UI properties and calls bindUi, which
 * styles every view, lays out the buttons, builds the group list and shows the first entry through
 * showGroupDetails. onKey, handleKeyAction and onFocusChange turn key actions into focus moves or
 * numbered eventListener.onAction calls. They share isListFocused, lastFocusedView,
 * focusedItemIndex and focusableButtons to decide where focus goes. progressBar is assigned in
 * onCreateView, so onResume and populateContent must not run before it.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Internal.CmpUtils
import com.lansano.otpublishers.headless.Internal.Event.EventListener
import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogHelper
import com.lansano.otpublishers.headless.Internal.Helper.DataFetchTask as PcDataFetcher
import com.lansano.otpublishers.headless.Internal.Helper.UiHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.DataModel.OTCustomConfigurator
import com.lansano.otpublishers.headless.Public.DataModel.OTProxyType
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.cmp.api.PcDataCallback
import com.lansano.otpublishers.headless.cmp.api.VendorDataCallback as PcDataRequest
import com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupData
import com.lansano.otpublishers.headless.cmp.ui.helper.FocusAfterScrollListener
import com.lansano.otpublishers.headless.cmp.ui.helper.TvUiHelper
import com.lansano.otpublishers.headless.cmp.ui.helper.loadPcData
import com.lansano.otpublishers.headless.cmp.ui.helper.setFocusLeftCompat
import com.lansano.otpublishers.headless.cmp.ui.helper.setFocusRightCompat
import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonLayout
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.AccessibilityActionDelegate
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.ConsentAdapter
import com.lansano.otpublishers.headless.cmp.ui.tv.datautils.TvDataUtils
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperties
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperty
import com.viz.wsj.android.R
import java.net.MalformedURLException
import java.net.URL
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.lansano.otpublishers.headless.cmp.ui.tv.ButtonWithPosition
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.FocusTarget as FocusArea
import unnamed.PreferencesFactory
import androidx.core.view.ViewCompat as ViewUtils

/**
 * Acts as the key and focus listener for every header and action button, so onKey and
 * onFocusChange branch on the view id. isListFocused is set to true by openGroupAt and by
 * handleKeyAction when focus leaves the detail pane. It is set back to false on a new group
 * selection and by the back button's action 26. onKey reads it to choose between rebinding the
 * list and restoring the saved detail focus.
 */
class PreferenceCenterTvFragment : Fragment(), View.OnKeyListener, View.OnFocusChangeListener {

    /**
     * Read in bindUi for the back button's visibility and the title's start margin, passed to
     * ConsentAdapter, and checked in onKey before focus moves to the back button; nothing in this
     * class assigns it.
     */
    var showBackButton = false

    /**
     * Header title text: announced and marked as an accessibility heading in announceScreen, and
     * used by bindUi as the close view for layoutButtons when neither close control is visible.
     */
    @JvmField
    var navigationTitle: TextView? = null

    /**
     * Replaced by a new PurposesFragment on every showGroupDetails call; onKey and handleKeyAction
     * ask it to take focus back or to give up its focused view.
     */
    @JvmField
    var detailFragment: PurposesFragment? = null

    /**
     * Created in bindUi only when the combined group list is non-empty; onGroupSelected,
     * handleKeyAction and the back-button branch of onKey dereference it with !!, so they expect
     * bindUi to have built it.
     */
    @JvmField
    var groupsAdapter: ConsentAdapter? = null

    // Track if the list is focused (for back navigation)
    @JvmField
    var isListFocused = false

    // Track where focus is currently located
    @JvmField
    var focusArea: FocusArea = FocusArea.OTHER

    /**
     * Only source of the offline logo drawable in loadLogo; this class reads it but never assigns
     * it.
     */
    var otConfiguration: OTConfiguration? = null

    /**
     * Hidden helper views that configureFocusBridges makes visible; each gets its own
     * FocusCallbacks instance in onCreateView, numbered 0 to 3 in declaration order.
     */
    var focusRedirector: View? = null
    var rightFocusBridge: View? = null
    var leftFocusBridge: View? = null
    var downFocusBridge: View? = null

    /**
     * Index of the list entry to restore. It is set from the "OT_FOCUSED_PC_LIST_ITEM" argument in
     * bindUi and on each new selection. The accessibility delegates reopen that group only when it
     * is above 0, so entry 0, the alert notice, is never reopened.
     */
    @JvmField
    var focusedItemIndex: Int = 0

    /**
     * Taken from preferenceCenterData in populateContent; bindUi and prependAlertNotice
     * dereference it with !!, so both run only after populateContent has set it.
     */
    var uiProperty: ButtonUiProperties? = null
    var preferenceCenterData: GroupData? = null

    /**
     * Assigned in onCreateView; onResume reads it directly, so touching it before the view exists
     * throws UninitializedPropertyAccessException.
     */
    lateinit var progressBar: LinearLayout

    /**
     * Result of TvButtonLayout.layoutButtons or layoutBottomButtons in bindUi. It is copied into
     * TvButtonLayout.buttons before each detail fragment is created and is the target of every
     * TvButtonLayout.focusFirst call. The list stays empty until bindUi has run.
     */
    @JvmField
    var focusableButtons: List<ButtonWithPosition> = emptyList() // Cached buttons list

    /**
     * Set to true in populateContent when layoutType is "bottom" and never set back to false in
     * this class; it switches key codes, button containers, divider and detail-pane weight.
     */
    @JvmField
    var isBottomLayout = false

    // Navigation support for detail fragment
    @JvmField
    var lastFocusedView: View? = null

    /**
     * Kept only between onCreateView and onDestroyView, which clears it so the destroyed view
     * hierarchy is not held.
     */
    @JvmField
    var rootView: View? = null

    /**
     * Returned by registerAccessibilityListener in onViewCreated and handed back to
     * unregisterAccessibilityListener in onDestroyView.
     */
    var accessibilityManager: AccessibilityManager? = null

    /**
     * Cached in onCreate and used as the Context for preferences, accessibility queries and data
     * loading; most uses guard against null, but loadLogo dereferences it with !!.
     */
    var hostActivity: FragmentActivity? = null

    /**
     * Passed to the data-fetch request and to dismissWithEvent; populateContent creates one from
     * the application context only if it is still null.
     */
    var sdk: OTPublishersHeadlessSDK? = null

    /**
     * Receives the numbered actions from onKey and handleKeyAction, and action 23 when
     * onViewCreated finds no data to show.
     */
    @JvmField
    var eventListener: TvParentContainerFragment? = null

    /**
     * Passed with !! to every new PurposesFragment, so it must be set before showGroupDetails
     * runs; also handed to dismissWithEvent.
     */
    var eventHelper: EventListener? = null

    /**
     * The four action buttons are looked up in onCreateView and given listeners with !!, so the
     * layout must contain their ids.
     */
    var confirmButton: Button? = null

    var acceptButton: Button? = null

    var rejectButton: Button? = null

    var closeButton: Button? = null

    @JvmField
    var groupsList: RecyclerView? = null

    var mainLayout: RelativeLayout? = null

    /**
     * Only one of these two containers is visible at a time; bindUi moves the confirm, accept and
     * reject buttons into the active one.
     */
    var topButtonLayout: LinearLayout? = null
    var bottomButtonLayout: LinearLayout? = null

    /**
     * Its LinearLayout weight is set in bindUi to 75 for the bottom layout and 53 otherwise.
     */
    var detailContainer: FrameLayout? = null
    var bottomDivider: View? = null
    var buttonDivider: View? = null

    var closeIconText: TextView? = null
    @JvmField
    var backButton: ImageButton? = null
    var closeIcon: ImageButton? = null
    var logoImage: ImageView? = null
    /**
     * Parent of backButton, found by a cast in onCreateView; bindUi changes its weight and width
     * depending on whether the logo and title are shown.
     */
    var backButtonLayout: RelativeLayout? = null

    val uiHelper: UiHelper = UiHelper()

    /**
     * The same listener instance is registered in onViewCreated and unregistered in onDestroyView,
     * so the unregister call matches the registration.
     */
    val accessibilityListener: AccessibilityStateListener = AccessibilityStateListener(2, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cached here so the later lifecycle methods can use the activity without calling
        // requireActivity.
        hostActivity = activity
    }

    /** The fragment is attached to its activity (for callbacks that arrive later). */
    fun isAttachedFragment(): Boolean = isAdded

    /**
     * Returns the fragment's current activity, not the field cached in onCreate, so it reflects a
     * detach that happened later.
     */
    fun hostActivity(): FragmentActivity? = activity

    override fun onDestroyView() {
        // Unregisters before super.onDestroyView and then drops the view references, so no
        // accessibility callback reaches a destroyed view.
        uiHelper.unregisterAccessibilityListener(accessibilityManager, accessibilityListener)
        accessibilityManager = null
        rootView = null
        super.onDestroyView()
    }

    override fun onResume() {
        // Recovers from a fetch that completed while the fragment was paused: the progress bar is
        // still showing, but the data is now stored, so the screen is rendered directly.
        super.onResume()

        val ctx = hostActivity ?: return
        val isProgressVisible = progressBar.visibility == View.VISIBLE

        // Both conditions are needed: a visible bar without stored data means the fetch is still
        // pending, and stored data without a visible bar means the UI was already rendered.
        if (isProgressVisible && !CommonUtils.isPcDataMissing(ctx)) {
            OTLogger.log(3, "TVPreferenceCenter", "OTCMPPCTVFragment: Recovering from background - data available, hiding progress bar")
            progressBar.visibility = View.GONE
            mainLayout?.visibility = View.VISIBLE
            // view is null once the view is destroyed, so nothing is rendered in that case.
            view?.let { populateContent(it) }
        }
    }

    /**
     * Inflates the Preference Center TV layout and wires key, focus and accessibility listeners.
     *
     * @param inflater The layout inflater.
     * @param container The parent view group.
     * @param savedInstanceState The fragment's saved state.
     * @return The inflated root view for the fragment.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        // Inflates through an AppCompat light, no-action-bar theme wrapper when CmpUtils says the
        // host context needs one, so AppCompat-styled widgets in the layout still resolve their
        // attributes.
        val view = if (CmpUtils.isThemeWrapperNeeded(context)) {
            inflater.cloneInContext(
                    ContextThemeWrapper(context, R.style.Theme_AppCompat_Light_NoActionBar)
            ).inflate(R.layout.fragment_ot_tv_pc, container, false)
        } else {
            inflater.inflate(R.layout.fragment_ot_tv_pc, container, false)
        }

        // Cache top-level views
        rootView = view
        // Fixed size is allowed because adapter changes never resize the list view; the layout
        // manager is attached only when an activity is present.
        groupsList = view.findViewById(R.id.tv_grp_list)
        groupsList?.let {
            it.setHasFixedSize(true)
            if (activity != null) {
                it.layoutManager = LinearLayoutManager(activity)
            }
        }

        // Cache action buttons and containers
        confirmButton = view.findViewById(R.id.tv_btn_confirm)
        acceptButton = view.findViewById(R.id.tv_btn_accept_pc)
        rejectButton = view.findViewById(R.id.tv_btn_reject_pc)
        closeButton = view.findViewById(R.id.ot_tv_pc_close_button)
        mainLayout = view.findViewById(R.id.ot_pc_main)
        topButtonLayout = view.findViewById(R.id.tv_btn_layout)
        bottomButtonLayout = view.findViewById(R.id.tv_btn_layout_bottom)
        bottomDivider = view.findViewById(R.id.button_layout_bottom_divider)
        detailContainer = view.findViewById(R.id.ot_pc_detail_container)
        closeIcon = view.findViewById(R.id.ot_tv_pc_close)
        closeIconText = view.findViewById(R.id.ot_tv_close_icon_text)
        backButton = view.findViewById(R.id.ot_pc_tv_back)
        // Null when the back button's parent is not a RelativeLayout; the weight changes in bindUi
        // are then skipped.
        backButtonLayout = backButton?.parent as? RelativeLayout
        logoImage = view.findViewById(R.id.ot_tv_pc_logo)
        navigationTitle = view.findViewById(R.id.ot_tv_pc_navigation_layer_title)
        buttonDivider = view.findViewById(R.id.ot_pc_button_div)
        focusRedirector = view.findViewById(R.id.pc_focus_redirector)
        rightFocusBridge = view.findViewById(R.id.accessibility_focus_bridge_right)
        leftFocusBridge = view.findViewById(R.id.accessibility_focus_bridge_left)
        downFocusBridge = view.findViewById(R.id.accessibility_focus_bridge_down)
        // Must be assigned before onResume and onViewCreated, which read it without a null check.
        progressBar = view.findViewById(R.id.ot_progress_pc)

        // Uses each view's own id as its next-focus target toward the outer edge, left for the
        // back button and right for the close icon.
        backButton?.setFocusLeftCompat(R.id.ot_pc_tv_back)
        closeIcon?.setFocusRightCompat(R.id.ot_tv_pc_close)

        // On the first creation isBottomLayout still holds its initial false, so the bridges are
        // wired for the side layout here; onViewCreated calls this again when accessibility is on.
        configureFocusBridges()

        // The fragment handles keys for these six views itself; the !! calls fail fast if the
        // layout lacks any of them.
        confirmButton!!.setOnKeyListener(this)
        acceptButton!!.setOnKeyListener(this)
        rejectButton!!.setOnKeyListener(this)
        closeButton!!.setOnKeyListener(this)
        closeIcon!!.setOnKeyListener(this)
        backButton!!.setOnKeyListener(this)

        confirmButton!!.onFocusChangeListener = this
        acceptButton!!.onFocusChangeListener = this
        rejectButton!!.onFocusChangeListener = this
        closeButton!!.onFocusChangeListener = this
        closeIcon!!.onFocusChangeListener = this
        backButton!!.onFocusChangeListener = this

        // The integer tells the shared FocusCallbacks class which of the four bridge views it was
        // attached to.
        focusRedirector?.onFocusChangeListener = FocusCallbacks(this, 0)
        rightFocusBridge?.onFocusChangeListener = FocusCallbacks(this, 1)
        leftFocusBridge?.onFocusChangeListener = FocusCallbacks(this, 2)
        downFocusBridge?.onFocusChangeListener = FocusCallbacks(this, 3)
        groupsList?.addOnScrollListener(FocusAfterScrollListener())

        return view
    }

    /**
     * Populates initial content and focus after the view has been created.
     *
     * @param view The root view for this fragment.
     * @param savedInstanceState Saved state from a previous session, if any.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The root view is set up before the activity check, so it runs even when the method
        // returns early.
        TvUiHelper.setupRootView(view, hostActivity)

        val ctx = hostActivity ?: run {
            OTLogger.log(6, "TVPreferenceCenter", "OTCMPPCTVFragment: Context is null in onViewCreated")
            return
        }

        // Missing data: the screen is hidden behind the progress bar and a fetch is started. The
        // callback holds this fragment and its view so it can render later. The fetch is tied to
        // viewLifecycleOwner, so it does not outlive the view.
        if (CommonUtils.isPcDataMissing(ctx)) {
            val pcDataCallback = PcDataCallback(this, view)
            progressBar.visibility = View.VISIBLE
            mainLayout?.visibility = View.GONE
            val dataFetcher = PcDataFetcher(ctx, 5)
            dataFetcher.fetch(
                ctx, viewLifecycleOwner, PcDataRequest(dataFetcher, CommonUtils.requestKey, sdk, pcDataCallback, 1)
            )
        } else {
            JSONObject()
            JSONObject()
            // The store to read is chosen in three steps. If legacy preferences are in use and the
            // legacy default store has the multi-profile flag set, a ProfilePreferences with mode
            // 0 is used. Otherwise, if the flag is set in the legacy or the "OTT_DEFAULT_USER"
            // store, mode 1 is used. If the flag is set in neither, the plain default store is
            // used.
            val sharedPref = ctx.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0)
            var multiprofile = true
            var legacyProfilePrefs: SharedPreferences? = null
            var profilePrefs: SharedPreferences? = null
            if (CommonUtils.useLegacyPreferences && ErrorLogHelper.getBoolean(false, PreferencesFactory(".OT_CMP_DEFAULT_USER", ctx, 0).getPreferences(), "OT_ENABLE_MULTI_PROFILE")) {
                val activeprofileId = sharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.log(3, "OTCMP", "activeprofileId = $activeprofileId")
                legacyProfilePrefs = ProfilePreferences(ctx, sharedPref, activeprofileId, 0)
            } else if (ErrorLogHelper.getBoolean(false, (if (CommonUtils.useLegacyPreferences) PreferencesFactory(".OT_CMP_DEFAULT_USER", ctx, 0) else PreferencesFactory("OTT_DEFAULT_USER", ctx, 0)).getPreferences(), "OT_ENABLE_MULTI_PROFILE")) {
                val activeprofileId = sharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                profilePrefs = ProfilePreferences(ctx, sharedPref, activeprofileId, 1)
            } else {
                multiprofile = false
            }
            // Example: legacy preferences off and the flag true in "OTT_DEFAULT_USER" leaves
            // multiprofile true, so the mode 1 profilePrefs is read.
            val prefs = if (CommonUtils.useLegacyPreferences && multiprofile)
                legacyProfilePrefs
            else if (multiprofile)
                profilePrefs
            else
                sharedPref
            val consentStatusString = CommonUtils.getConsentStatus(prefs, prefs)
            val liStatusMapPref = prefs!!.getString("OT_CMP_LI_STATUS_MAP", null)
            if (!consentStatusString.isNullOrEmpty()) {
                JSONObject(consentStatusString)
            }
            if (!liStatusMapPref.isNullOrEmpty()) {
                JSONObject(liStatusMapPref)
            }

            // A missing or empty "OT_CMP_PC_DATA" becomes an empty JSONObject, which the
            // isEmptyJson check below treats as no data.
            val pcString = prefs.getString("OT_CMP_PC_DATA", "")
            val pcObject = if (!pcString.isNullOrEmpty()) {
                JSONObject(pcString)
            } else {
                JSONObject()
            }

            val vendorString = prefs.getString("OT_CMP_VENDOR_DATA", "")
            // Vendor data is only checked for being non-empty here; it is never parsed in this
            // method.
            val vendorObject: String = vendorString ?: ""

            // Only render if both PC and vendor data are present
            if (!CommonUtils.isEmptyJson(pcObject) && vendorObject.isNotEmpty()) {
                OTLogger.log(3, "TVPreferenceCenter", "OTCMPPCTVFragment: PC data available. Rendering UI.")
                progressBar.visibility = View.GONE
                mainLayout?.visibility = View.VISIBLE
                populateContent(view)
            } else {
                OTLogger.log(5, "TVPreferenceCenter", "OTCMPPCTVFragment: No PC/Vendor data available. Dismissing UI.")
                progressBar.visibility = View.GONE
                // Without both data sets the screen is not rendered and the parent gets action 23,
                // the same code onKey sends for the back key.
                eventListener?.onAction(23)
            }
        }
        // Runs whichever branch was taken, including while the fetch is still pending.
        updateAccessibilityImportance()
        hostActivity?.let { activity ->
            accessibilityManager = uiHelper.registerAccessibilityListener(activity, accessibilityListener)
            // With accessibility on, the bridges are rewired now that populateContent may have set
            // isBottomLayout, and the screen is announced. The early return skips turning the
            // detail fragment's accessibility mode off.
            if (UiHelper.isAccessibilityEnabled(activity)) {
                configureFocusBridges()
                detailFragment?.setAccessibilityMode(true)
                announceScreen()
                updateAccessibilityImportance()
                return
            }
            detailFragment?.setAccessibilityMode(false)
        }
    }

    /**
     * Builds a new array whose first entry is the alert notice, followed by a partners entry when
     * showPartnersLink is true, followed by the given groups in order. Example: three groups with
     * partners enabled gives five entries: alert at 0, partners at 1, groups at 2 to 4. On a
     * JSONException the untouched input array is returned. It requires uiProperty and
     * preferenceCenterData, which populateContent sets before bindUi calls this.
     */
    fun prependAlertNotice(groups: JSONArray): JSONArray {
        val alertNoticeObject = JSONObject()
        val combinedGroups = JSONArray()
        try {
            // Add main alert notice from uiProperty
            alertNoticeObject.put("groupName", uiProperty!!.titleProperty.text ?: "")
            alertNoticeObject.put("groupDescription", uiProperty!!.descriptionProperty.text)
            // The "isAlertNotice" and "IS_PARTNERS_LINK" flags are the only markers that tell
            // these synthetic entries apart from real groups.
            alertNoticeObject.put("isAlertNotice", true)
            combinedGroups.put(alertNoticeObject)

            // Add partners section only when enabled
            val shouldAddPartnersNotice = preferenceCenterData!!.showPartnersLink
            if (shouldAddPartnersNotice) {
                val partnersNoticeObject = JSONObject()
                val partnersLabel = uiProperty?.partnersLinkProperty?.labelProperty?.text
                // If the label is null, JSONObject.put removes "groupName", so the entry carries
                // only the empty description and the flag.
                partnersNoticeObject.put("groupName", partnersLabel)
                partnersNoticeObject.put("groupDescription", "")
                partnersNoticeObject.put("IS_PARTNERS_LINK", true)
                combinedGroups.put(partnersNoticeObject)
            }

            // Add existing groups from preferences
            for (i in 0 until groups.length()) {
                combinedGroups.put(groups.getJSONObject(i))
            }
            return combinedGroups
        } catch (e: JSONException) {
            OTLogger.logError("OneTrust", "Exception while setting alert notice text, err : $e")
            return groups // return original groups in case of error
        }
    }

    /**
     * The details are always replaced, even when the same row is chosen again. The adapter
     * selection changes only for a real, new position; -1 skips it. Example: selecting row 2 while
     * row 2 is already selected replaces the detail pane but leaves selectedPosition and
     * focusedItemIndex unchanged.
     */
    fun onGroupSelected(position: Int, groupData: JSONObject?) {
        focusArea = FocusArea.OTHER
        showGroupDetails(groupData)

        // Only update selection if position actually changed
        if (position != -1 && position != groupsAdapter!!.selectedPosition) {
            groupsAdapter!!.selectedPosition = position
            focusedItemIndex = position
            isListFocused = false
        }

        // Update accessibility importance - hide logo when back button is visible
        val backButtonVisible = backButton?.visibility == View.VISIBLE
        // The logo is hidden from screen readers while the back button is visible, the same rule
        // updateAccessibilityImportance applies.
        if (backButtonVisible) {
            logoImage?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        } else {
            logoImage?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        }
    }

    /**
     * Populates the UI with preference center data
     * @param view The root view for this fragment
     */
    fun populateContent(view: View) {
        // The progress bar is hidden and the main layout shown even when no UI data exists, in
        // which case nothing else is bound.
        progressBar.visibility = View.GONE
        mainLayout?.visibility = View.VISIBLE
        if (UiHelper.hasUiData(hostActivity, "OT_PC")) {
            hostActivity?.let { ctx ->
                preferenceCenterData = loadPcData(ctx)
            }
            uiProperty = preferenceCenterData?.uiProperties
            // Only the exact value "bottom" switches to the bottom layout; any other value keeps
            // the side-by-side button layout.
            if (uiProperty?.layoutType == "bottom") {
                isBottomLayout = true
            }
            OTLogger.log(
                3,
                "TVPreferenceCenter",
                "Layout type: " + uiProperty?.layoutType
            )
            OTLogger.log(
                3, "TVPreferenceCenter",
                "isBottomLayout: $isBottomLayout"
            )
            // The SDK is created once, from the application context, so it does not hold the
            // activity.
            hostActivity?.applicationContext?.let {
                if (sdk == null) sdk = OTPublishersHeadlessSDK(it)
            }
            // Clears the buttons' left-focus overrides and routes their Up key to the right
            // bridge. The down bridge is shown whether or not focus bridges are enabled, and
            // configureFocusBridges may set these targets again later.
            acceptButton?.setFocusLeftCompat(View.NO_ID)
            rejectButton?.setFocusLeftCompat(View.NO_ID)
            confirmButton?.setFocusLeftCompat(View.NO_ID)
            downFocusBridge?.visibility = View.VISIBLE
            acceptButton?.nextFocusUpId = R.id.accessibility_focus_bridge_right
            rejectButton?.nextFocusUpId = R.id.accessibility_focus_bridge_right
            confirmButton?.nextFocusUpId = R.id.accessibility_focus_bridge_right
            // bindUi runs last because it needs uiProperty, preferenceCenterData and
            // isBottomLayout, all set above.
            bindUi()
        }
    }

    /**
     * Shows the divider in the description color when the confirm button and another button are visible,
     * otherwise hides it
     */
    fun updateDividerVisibility(
        confirmButton: Button,
        acceptButton: Button,
        rejectButton: Button
    ) {
        // Example: confirm visible, accept gone, reject visible shows the divider; confirm gone
        // hides it whatever the other two buttons are doing. The color falls back to gray when the
        // description color cannot be used.
        val shouldShowDivider = confirmButton.visibility == View.VISIBLE &&
                (acceptButton.visibility == View.VISIBLE || rejectButton.visibility == View.VISIBLE)

        if (shouldShowDivider) {
            buttonDivider?.visibility = View.VISIBLE
            buttonDivider?.setBackgroundColor(
                CommonUtils.parseColorOrDefault(
                    Color.GRAY,
                    uiProperty?.descriptionProperty?.color
                )
            )
        } else {
            buttonDivider?.visibility = View.GONE
        }
    }

    /**
     * Handles focus changes and applies focused UI styling for buttons and icons.
     *
     * @param v The view whose focus state changed.
     * @param hasFocus Whether the view has gained focus.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Track focus area when buttons get focus
        if (hasFocus && (v.id == R.id.tv_btn_confirm || v.id == R.id.tv_btn_accept_pc ||
                    v.id == R.id.tv_btn_reject_pc || v.id == R.id.ot_tv_pc_close_button ||
                    v.id == R.id.ot_tv_pc_close || v.id == R.id.ot_pc_tv_back)) {
            // Any header or action control gaining focus marks the button area; losing focus does
            // not change focusArea.
            focusArea = FocusArea.BUTTONS
        }

        // The confirm, reject and accept buttons each use their own focus style from uiProperty.
        if (v.id == R.id.tv_btn_confirm) {
            TvUiHelper.applyFocusStyle(hasFocus, confirmButton, uiProperty?.confirmFocusProperty)
        }
        if (v.id == R.id.tv_btn_reject_pc) {
            TvUiHelper.applyFocusStyle(hasFocus, rejectButton, uiProperty?.rejectFocusProperty)
        }
        if (v.id == R.id.tv_btn_accept_pc) {
            TvUiHelper.applyFocusStyle(hasFocus, acceptButton, uiProperty?.acceptFocusProperty)
        }

        // When underlineOnFocus is set, padding and margins are saved first and restored
        // afterwards, so the close button does not shift between states. Focus gains the focus
        // style plus an underline, and blur returns to the text-link colors. If underlineOnFocus
        // is set but buttonProperty is null, the button is left unstyled.
        if (v.id == R.id.ot_tv_pc_close_button) {
            val btnFocusProperty = uiProperty?.closeProperty?.buttonProperty

            val closeBtnProperties = uiProperty?.closeProperty
            if (closeBtnProperties?.underlineOnFocus == true) {
                if (btnFocusProperty != null) {
                    // Capture current padding values
                    val paddingStart = closeButton?.paddingStart ?: 5
                    // The 5-pixel and 0-pixel fallbacks are used only when closeButton or its
                    // RelativeLayout params are missing.
                    val paddingTop = closeButton?.paddingTop ?: 5
                    val paddingEnd = closeButton?.paddingEnd ?: 5
                    val paddingBottom = closeButton?.paddingBottom ?: 5

                    val marginStart = (closeButton?.layoutParams as? RelativeLayout.LayoutParams)?.marginStart ?: 0
                    val marginTop = (closeButton?.layoutParams as? RelativeLayout.LayoutParams)?.topMargin ?: 0
                    val marginEnd = (closeButton?.layoutParams as? RelativeLayout.LayoutParams)?.marginEnd ?: 0
                    val marginBottom = (closeButton?.layoutParams as? RelativeLayout.LayoutParams)?.bottomMargin ?: 0

                    val button = closeButton!!
                    val focusColor = btnFocusProperty.focusColor
                    val unFocusColor = uiProperty?.linkColor

                    if (hasFocus) {
                        TvUiHelper.applyFocusStyle(true, button, btnFocusProperty)
                        button.paintFlags = button.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    } else {
                        // The blur style uses the focus color and linkColor from uiProperty.
                        TvUiHelper.applyTextButtonStyle(button, focusColor, unFocusColor)
                    }

                    // Restore the captured padding and margins
                    closeButton?.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)

                    val finalParams = (closeButton?.layoutParams as? RelativeLayout.LayoutParams)
                    finalParams?.let { p ->
                        p.setMargins(marginStart, marginTop, marginEnd, marginBottom)
                        closeButton?.layoutParams = p
                    }
                }
            } else {
                // Without underlineOnFocus the close button is treated like the other action
                // buttons.
                TvUiHelper.applyFocusStyle(hasFocus, closeButton, btnFocusProperty)
            }

            // Focus on any header control makes the logo readable by screen readers again.
            if (hasFocus) {
                logoImage?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
            }
        }
        // The close icon and the back button reuse the confirm button's focus property for their
        // styling.
        if (v.id == R.id.ot_tv_pc_close) {
            uiProperty?.confirmFocusProperty?.let { styleIcon(closeIcon!!, hasFocus, it) }
            if (hasFocus) {
                logoImage?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
            }
        }

        if (v.id == R.id.ot_pc_tv_back) {
            uiProperty?.confirmFocusProperty?.let { styleIcon(backButton!!, hasFocus, it) }
            if (hasFocus) {
                logoImage?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
            }
        }
    }

    /**
     * Handles remote key navigation for TV focus movement between panes and buttons.
     *
     * @param view The view receiving the key event.
     * @param keyCode The key code that was pressed.
     * @param keyEvent The key event details.
     * @return `true` if the event was handled; `false` otherwise.
     */
    override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        // None of these per-button checks returns, so one key event can also reach the checks
        // further down; the back key is the one that is always checked.
        if (view.id == R.id.tv_btn_confirm && TvUiHelper.getKeyAction(keyCode, keyEvent) == 21) {
            eventListener!!.onAction(14)
        }

        // Leaves the buttons toward the content: action 24 in the side layout, action 25 in the
        // bottom layout. If isListFocused is false, the list adapter is rebound. Otherwise focus
        // goes to lastFocusedView, which is then cleared, or else to the detail fragment's
        // content. The event is consumed in every case, including when neither target exists.
        if ((view.id == R.id.tv_btn_confirm || view.id == R.id.tv_btn_accept_pc || view.id == R.id.tv_btn_reject_pc) &&
            ((TvUiHelper.getKeyAction(keyCode, keyEvent) == 24 && !isBottomLayout) ||
                    (TvUiHelper.getKeyAction(keyCode, keyEvent) == 25 && isBottomLayout))
        ) {
            if (!isListFocused) {
                groupsAdapter?.let {
                    it.notifyDataSetChanged()
                    return true
                }
            } else {
                lastFocusedView?.let {
                    it.requestFocus()
                    lastFocusedView = null
                    return true
                }
                detailFragment?.let {
                    it.focusContent()
                    return true
                }
            }
            return true
        }
        // Accept and reject with action 21 are reported as actions 21 and 22.
        if (view.id == R.id.tv_btn_accept_pc) {
            if (TvUiHelper.getKeyAction(keyCode, keyEvent) == 21) eventListener!!
                .onAction(21)
        }
        if (view.id == R.id.tv_btn_reject_pc) {
            if (TvUiHelper.getKeyAction(keyCode, keyEvent) == 21) eventListener!!
                .onAction(22)
        }

        // The back key on release closes the screen from any of the six views, and processing
        // still goes on to the checks below.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (keyEvent.action == KeyEvent.ACTION_UP)) {
            eventListener?.onAction(23)
        }

        // The close icon and the close button both dismiss with action 21, but report different
        // event names.
        if (view.id == R.id.ot_tv_pc_close) {
            if (TvUiHelper.getKeyAction(keyCode, keyEvent) == 21)
                TvUiHelper.dismissWithEvent(activity, sdk, eventHelper, "PREFERENCE_CENTER_CLOSE", TvDataUtils.defaultData())
        }

        if (view.id == R.id.ot_tv_pc_close_button) {
            if (TvUiHelper.getKeyAction(keyCode, keyEvent) == 21)
                TvUiHelper.dismissWithEvent(activity, sdk, eventHelper, "PREFERENCE_CENTER_CONTINUE_WITHOUT_ACCEPTING", TvDataUtils.defaultData())
        }

        if (view.id == R.id.ot_pc_tv_back) {
            if (TvUiHelper.getKeyAction(keyCode, keyEvent) == 21) eventListener!!
                .onAction(23)
        }
        val isCloseIcon = view.id == R.id.ot_tv_pc_close || view.id == R.id.ot_tv_pc_close_button

        // Action 26 from a close control goes to the first button in the side layout. In the
        // bottom layout it goes back to the saved detail view or the detail content. The event is
        // always consumed.
        if (isCloseIcon && TvUiHelper.getKeyAction(keyCode, keyEvent) == 26) {
            if (!isBottomLayout) {
                TvButtonLayout.focusFirst(focusableButtons)
                focusArea = FocusArea.BUTTONS
                return true
            } else {
                lastFocusedView?.let {
                    it.requestFocus()
                    lastFocusedView = null
                    return true
                }
                detailFragment?.let {
                    it.focusContent()
                    return true
                }
            }
            return true
        }

        // From the close views, move focus to the back button when it is shown
        val moveToBackButton = isCloseIcon && TvUiHelper.getKeyAction(keyCode, keyEvent) == 24 &&
                (hostActivity?.let { ctx -> !UiHelper.isTablet(ctx) } ?: false)

        // Action 24 from a close control on a non-tablet goes to the back button only when it is
        // enabled and visible. Either way the event is consumed, so focus stays put when there is
        // no back button. On tablets the event falls through to the checks below.
        if (moveToBackButton) {
            if (showBackButton && backButton?.visibility == View.VISIBLE) {
                backButton!!.requestFocus()
                return true
            }
            return true
        }

        // From the back button, move focus to the close views or the buttons
        val moveFromBackButton = view.id == R.id.ot_pc_tv_back && TvUiHelper.getKeyAction(keyCode, keyEvent) == 22 &&
                (hostActivity?.let { ctx -> !UiHelper.isTablet(ctx) } ?: false)

        // Other keys: action 26 on the back button rebinds the list and is consumed. Everything
        // else returns false, so the view's own key handling still runs.
        if (!moveFromBackButton) {
            if (view.id == R.id.ot_pc_tv_back && TvUiHelper.getKeyAction(keyCode, keyEvent) == 26) {
                isListFocused = false
                groupsAdapter!!.notifyDataSetChanged()
                return true
            }
            return false
        }
        // Action 22 from the back button on a non-tablet tries the close icon, then the close
        // button. In the side layout it falls back to the first action button after saving the
        // detail focus. In the bottom layout it is consumed without moving focus.
        if (closeIcon?.visibility == View.VISIBLE) {
            closeIcon!!.requestFocus()
            return true
        }
        if (closeButton?.visibility == View.VISIBLE) {
            closeButton!!.requestFocus()
            return true
        }
        if (!isBottomLayout) {
            saveFocusedView()
            TvButtonLayout.focusFirst(focusableButtons)
            focusArea = FocusArea.BUTTONS
        }
        return true
    }

    /**
     * Applies the button UI properties to the given icon, using the description color or grey.
     *
     * @param imageView Target icon view (back or close).
     * @param focused Whether the icon has focus.
     * @param properties Button UI properties to apply.
     */
    fun styleIcon(
            imageView: ImageView, focused: Boolean, properties: ButtonUiProperty) {
        // The icon tint comes from the description color, with "#808080" used when that color is
        // null or empty.
        TvUiHelper.applyIconStyle(
            focused,
            properties,
            imageView,
            uiProperty?.descriptionProperty?.color?.takeIf { it.isNotEmpty() } ?: "#808080"
        )
    }

    fun loadLogo(properties: ButtonUiProperties) {
        // A disabled logo is hidden. Online, the logo is loaded through the proxy URL, with the
        // original URL and R.drawable.ic_ot also passed. Offline, the configured drawable is shown
        // only if offline data is enabled or present and otConfiguration supplies a logo;
        // otherwise the logo view is left as it was.
        if (properties.logoProperty.isEnabled()) {
            val isOnline = CommonUtils.isOnline(hostActivity!!)
            var proxyLogoUrl: String? = null
            if (isOnline) {
                val logoUrl = properties.logoProperty.getUrl()
                try {
                    // A malformed logo URL is logged and proxyLogoUrl stays null, so loadImage
                    // still gets the original URL.
                    proxyLogoUrl = OTCustomConfigurator.Companion.getProxyDomainURLString(
                        OTProxyType.PCLogo(URL(logoUrl))
                    )
                } catch (e: MalformedURLException) {
                    ErrorLogHelper.logError("Error while fetching PC Logo using proxy: ", e.message, "TV_PC")
                }
                logoImage?.let {
                    CommonUtils.loadImage(
                        R.drawable.ic_ot,
                        it,
                        proxyLogoUrl,
                        logoUrl,
                        "Preference Center"
                    )
                }
                logoImage?.visibility = View.VISIBLE
                logoImage?.contentDescription = properties.logoProperty.getContentDescription()
            } else if (CommonUtils.isOfflineDataEnabled(hostActivity) || CommonUtils.hasOfflineData(hostActivity)) {
                if (otConfiguration?.getPcLogo() != null) {
                    OTLogger.log(
                        3,
                        "TV_PC",
                        "Device offline. Loading offline logo for PC.")
                    logoImage?.setImageDrawable(otConfiguration!!.getPcLogo())
                    logoImage?.visibility = View.VISIBLE
                    logoImage?.contentDescription = properties.logoProperty.getContentDescription()
                }
            }
        } else {
            logoImage?.visibility = View.GONE
        }
    }

    /**
     * Displays group details in the right-side fragment container.
     *
     * @param group The selected group JSON.
     */
    fun showGroupDetails(group: JSONObject?) {
        // A null group does nothing. The shared TvButtonLayout.buttons is updated before the new
        // detail fragment is built from the current state.
        group?.let { g ->
            TvButtonLayout.buttons = focusableButtons
            detailFragment = PurposesFragment.newInstance(
                g,
                eventHelper!!,
                sdk,
                preferenceCenterData,
                isBottomLayout,
                this
            )
            // Each selection replaces the detail pane and adds a back-stack entry. The commit is
            // skipped once state is saved, which avoids an IllegalStateException, but
            // detailFragment still points to the new, uncommitted instance.
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(
                R.id.ot_pc_detail_container,
                detailFragment!!
            )
            transaction.addToBackStack(null)
            if (!childFragmentManager.isStateSaved) {
                transaction.commit()
            }
            // In the bottom layout the detail fragment is told which close view should receive Up
            // focus, preferring the icon over the text button; when neither is visible it is told
            // nothing.
            if (isBottomLayout) {
                val closeViewId = when {
                    closeIcon?.visibility == View.VISIBLE -> closeIcon?.id
                    closeButton?.visibility == View.VISIBLE -> closeButton?.id
                    else -> null
                }
                closeViewId?.let {
                    detailFragment?.setCloseViewForUpFocus(it)
                }
            }
        }
    }

    fun openGroupAt(position: Int) {
        // Marks focus as coming from the detail side and observes the current detail fragment's
        // lifecycle. The position is stored in the fragment arguments, where the next bindUi reads
        // it back into focusedItemIndex.
        isListFocused = true
        detailFragment?.lifecycle?.addObserver(PageResumeObserver(this, 1))
        val args = Bundle().apply {
            putInt(
                "OT_FOCUSED_PC_LIST_ITEM", position
            )
        }
        // Assigns a new Bundle, so any other arguments previously set on this fragment are
        // discarded.
        arguments = args
    }

    /**
     * Updates accessibility importance for the head layer navigation
     * Hides logo image when back button is visible
     */
    fun updateAccessibilityImportance() {
        // Post to ensure views are laid out after focus changes
        backButton?.post(DeferredFocusRunnable(this, 1))

        // Runs immediately after the post above is queued; only the posted runnable waits for
        // layout.
        val isBackButtonVisible = backButton?.visibility == View.VISIBLE

        if (isBackButtonVisible) {
            logoImage?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        } else {
            logoImage?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        }
    }

    /**
     * Handles a key action code forwarded to this fragment
     *
     * @param keyCode The forwarded key action code
     */
    fun handleKeyAction(keyCode : Int){
        // Action 24 rebinds the list. Action 22 in the side layout, or 26 in the bottom layout,
        // saves the detail focus and moves to the first button. Actions 18 and 17 go to the parent
        // unchanged.
        if (keyCode == 24) {
            groupsAdapter!!.notifyDataSetChanged()
        }
        if ((keyCode == 22 && !isBottomLayout) || (isBottomLayout && keyCode == 26)) {
            // Move focus from detail fragment to buttons
            isListFocused = true
            saveFocusedView()
            TvButtonLayout.focusFirst(focusableButtons)
        }

        if (18 == keyCode) {
            eventListener!!.onAction(18)
        }
        if (17 == keyCode) {
            eventListener!!.onAction(17)
        }
    }

    /**
     * Saves the currently focused view for later restoration during navigation
     */
    fun saveFocusedView() {
        // Keeps the previous lastFocusedView when the detail fragment has no view or nothing
        // inside it is focused.
        detailFragment?.view?.findFocus()?.let {
            lastFocusedView = it
        }
    }

    /**
     * Does the following
     *
     * 1. Applies UI properties.
     *  2. Applies button styling for confirm, accept, and reject buttons.
     *  3. Loads the logo image.
     *  4. Loads groups into the adapter.
     *  5. Handles bottom button layout and divider visibility.
     *
     */
    fun bindUi() {
        try {
            // White is the fallback when no UI properties or background color are available; the
            // same string is later passed to the close text-link style.
            val backgroundColor = uiProperty?.getBackgroundColor() ?: "#FFFFFF"

            mainLayout?.setBackgroundColor(Color.parseColor(backgroundColor))

            //Setting background color of both sections
            topButtonLayout?.setBackgroundColor(Color.parseColor(backgroundColor))
            bottomButtonLayout?.setBackgroundColor(Color.parseColor(backgroundColor))

            groupsList?.setBackgroundColor(Color.parseColor(uiProperty?.getGroupListProperty()?.getBackgroundColor()))

            // The confirm, accept and reject buttons each take their own style from uiProperty.
            val confirmButtonProperties = uiProperty!!.getConfirmMyChoiceProperty()
            TvUiHelper.applyButtonStyle(confirmButtonProperties, confirmButton!!)
            val acceptButtonProperties = uiProperty!!.getAcceptAllButtonProperty()
            TvUiHelper.applyButtonStyle(acceptButtonProperties, acceptButton!!)
            val rejectButtonProperties = uiProperty!!.getRejectAllButtonProperty()
            TvUiHelper.applyButtonStyle(rejectButtonProperties, rejectButton!!)
            // The back and close icons start in the unfocused style taken from the confirm
            // button's properties; onFocusChange restyles them later.
            styleIcon(backButton!!, false, confirmButtonProperties)
            val closeProperty = uiProperty?.getCloseButtonProperty()
            styleIcon(closeIcon!!, false, confirmButtonProperties)

            // Set back button visibility
            backButton!!.visibility = if (showBackButton) View.VISIBLE else View.GONE

            // The logo is loaded before its layout rules and the weights below, because both
            // depend on whether loadLogo left it visible.
            loadLogo(uiProperty!!)

            // Update layout constraints for logo image based on back button visibility
            val logoLayoutParams = logoImage?.layoutParams as? RelativeLayout.LayoutParams
            if (logoLayoutParams != null) {
                // Without a back button the logo is anchored to the parent start and centered
                // vertically; with one, it sits right after the back button. The rules of the
                // other case are removed first so the two sets never mix.
                if (backButton?.visibility == View.GONE) {
                    // Back button is GONE, align logo to the start
                    logoLayoutParams.removeRule(RelativeLayout.END_OF)
                    logoLayoutParams.removeRule(RelativeLayout.ALIGN_BOTTOM)
                    logoLayoutParams.removeRule(RelativeLayout.ALIGN_TOP)
                    logoLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                    logoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                    logoLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                    logoLayoutParams.topMargin = 0
                    logoLayoutParams.marginStart = 0
                    logoImage?.scaleType = ImageView.ScaleType.FIT_CENTER
                } else {
                    // Back button is VISIBLE, position logo relative to back button
                    logoLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START)
                    logoLayoutParams.removeRule(RelativeLayout.ALIGN_BOTTOM)
                    logoLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                    logoLayoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT)
                    logoLayoutParams.addRule(RelativeLayout.END_OF, R.id.ot_pc_tv_back)
                    logoLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                    logoLayoutParams.topMargin = 0
                    logoImage?.scaleType = ImageView.ScaleType.FIT_CENTER
                }
                logoImage?.layoutParams = logoLayoutParams
            }

            // Set layout weights and margins based on logo visibility
            val margin = resources.getDimensionPixelSize(R.dimen.ot_margin_small)
            resources.getDimensionPixelSize(R.dimen.ot_margin_small)
            val isLogoVisible = logoImage?.visibility == View.VISIBLE
            // Weights follow the logo. With the logo visible, the back area gets 26 and the title
            // 50. Without it, the back area wraps its content and the title gets 77. The title's
            // start margin is then 10 dp only when the back button is shown. Example: at density
            // 2.0 that margin is 20 pixels.
            if (isLogoVisible) {
                // Logo is VISIBLE - set weights for back button and navigation title
                (backButtonLayout?.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
                    params.weight = 26f
                    backButtonLayout?.layoutParams = params
                }
                val navTitleLayout = navigationTitle?.layoutParams as? LinearLayout.LayoutParams
                navTitleLayout?.let { params ->
                    params.weight = 50f
                    params.marginStart = 0
                    params.marginEnd = resources.getDimensionPixelSize(R.dimen.ot_tv_margin_medium)
                    val paddingStart = resources.getDimensionPixelSize(R.dimen.ot_tv_margin_secondary)
                    navigationTitle?.setPaddingRelative(paddingStart, 0, margin, 0)
                    navigationTitle?.layoutParams = params
                }
            } else {
                // Logo is GONE - back button should wrap content
                (backButtonLayout?.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
                    params.weight = 0f
                    params.width = LinearLayout.LayoutParams.WRAP_CONTENT
                    backButtonLayout?.layoutParams = params
                }
                val navTitleLayout = navigationTitle?.layoutParams as? LinearLayout.LayoutParams
                navTitleLayout?.let { params ->
                    // Increase navigation title weight to take more space when logo is hidden
                    params.weight = 77f
                    // If back button is shown, keep a slightly right-shifted start margin; otherwise 0
                    params.marginStart = if (showBackButton) (10 * resources.displayMetrics.density).toInt() else 0
                    params.marginEnd = resources.getDimensionPixelSize(R.dimen.ot_margin_small)
                    navigationTitle?.layoutParams = params
                }
            }
            // Set content descriptions for accessibility
            backButton!!.contentDescription = uiProperty?.getBackButtonProperty()?.getContentDescription()

            // Setup close icon from the close button properties
            closeIcon!!.visibility = closeProperty!!.iconProperty.visibility
            // The close icon and its text label share the icon property's visibility. The label is
            // copied to both only when the icon is visible and the label is non-empty.
            closeIconText!!.visibility = closeProperty.iconProperty.visibility

            val closeIconContentDescription = closeProperty.iconProperty.getLabel()
            if (closeIcon!!.visibility == View.VISIBLE && !CmpUtils.isNullOrEmpty(closeIconContentDescription)) {
                closeIcon!!.contentDescription = closeIconContentDescription
                closeIconText!!.text = closeIconContentDescription
            }

            // The description color, or "#808080" when it is missing or empty, colors both the
            // close label and the navigation title.
            val textColor = uiProperty?.descriptionProperty?.color?.takeIf { it.isNotEmpty() } ?: "#808080"
            closeIconText!!.setTextColor(Color.parseColor(textColor))

            // Setup navigation title from the UI properties
            val sdkNavBarHeaderTitle: String? = if (!CmpUtils.isNullOrEmpty(uiProperty?.navigationTitle)) {
                uiProperty?.navigationTitle
            } else {
                ""
            }
            // Both a null and an empty navigationTitle end up as an empty title, which hides the
            // title view.
            val isTitleEmpty = CmpUtils.isNullOrEmpty(sdkNavBarHeaderTitle)

            // A visible title with no logo gives the title 75 and the close container 25, and
            // tightens the close icon's margin and padding. A hidden title gives the back area 25
            // at zero width and the close container 75.
            if (!isTitleEmpty) {
                navigationTitle!!.setTextColor(Color.parseColor(textColor))
                navigationTitle!!.visibility = View.VISIBLE
                navigationTitle!!.text = sdkNavBarHeaderTitle

                // Adjust layout weights when navigation title is VISIBLE
                if (logoImage?.visibility != View.VISIBLE) {
                    (backButtonLayout?.layoutParams as? LinearLayout.LayoutParams)?.let { layoutParams ->
                        layoutParams.weight = 0f
                        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
                        backButtonLayout?.layoutParams = layoutParams
                    }
                    (navigationTitle?.layoutParams as? LinearLayout.LayoutParams)?.let { navigationTitleParams ->
                        navigationTitleParams.weight = 75f
                        navigationTitle?.layoutParams = navigationTitleParams
                    }

                    // Update close icon container weight when title is shown
                    val navigationLayout = view?.findViewById<LinearLayout>(R.id.ot_tv_pc_navigation_layer)
                    // The close container is found as the third child of the navigation layer, so
                    // this depends on the child order in the layout file.
                    val closeRelativeLayout = navigationLayout?.getChildAt(2) as? RelativeLayout
                    closeRelativeLayout?.let { layout ->
                        (layout.layoutParams as? LinearLayout.LayoutParams)?.let { closeLayoutParams ->
                            closeLayoutParams.weight = 25f
                            layout.layoutParams = closeLayoutParams
                        }
                    }

                    // Adjust close icon margin when navigation title is shown
                    val closeIconLayoutParams =
                        closeIcon?.layoutParams as? RelativeLayout.LayoutParams
                    closeIconLayoutParams?.apply {
                        marginEnd =
                            resources.getDimensionPixelSize(R.dimen.ot_margin_very_small)
                        closeIcon?.layoutParams = closeIconLayoutParams
                    }

                    // Ensure consistent padding when navigation title is shown
                    val iconPadding = resources.getDimensionPixelSize(R.dimen.ot_tv_icon_padding)
                    closeIcon?.setPaddingRelative(
                        iconPadding,
                        iconPadding,
                        iconPadding,
                        iconPadding
                    )
                }
            } else {
                navigationTitle?.visibility = View.GONE
                navigationTitle?.text = ""

                // Adjust layout weights when navigation title is GONE
                (backButtonLayout?.layoutParams as? LinearLayout.LayoutParams)?.let { layoutParams ->
                    layoutParams.weight = 25f
                    layoutParams.width = 0
                    backButtonLayout?.layoutParams = layoutParams
                }
                // Update close icon container weight
                val navigationLayout = view?.findViewById<LinearLayout>(R.id.ot_tv_pc_navigation_layer)
                val closeRelativeLayout = navigationLayout?.getChildAt(2) as? RelativeLayout
                closeRelativeLayout?.let { layout ->
                    (layout.layoutParams as? LinearLayout.LayoutParams)?.let { closeLayoutParams ->
                        closeLayoutParams.weight = 75f
                        layout.layoutParams = closeLayoutParams
                    }
                }
            }

            // The close button is shown only when it has text. It gets the full button style, or
            // the text-link style with the screen background as its second color.
            val closeButtonText = closeProperty.buttonProperty.getText()
            if (!CmpUtils.isNullOrEmpty(closeButtonText)) {
                closeButton?.text = closeButtonText
                closeButton?.visibility = View.VISIBLE
                if (!closeProperty.isTextLink()) {
                    TvUiHelper.applyButtonStyle(closeProperty.buttonProperty, closeButton!!)
                } else {
                    val closeButtonBackgroundColorPrimary = closeProperty.buttonProperty.getBackgroundColor()
                    TvUiHelper.applyTextButtonStyle(
                        closeButton!!,
                        closeButtonBackgroundColorPrimary,
                        backgroundColor
                    )
                }
            }

            // Set up buttons layout based on bottom layout configuration
            val buttonLayout = if (isBottomLayout) bottomButtonLayout else topButtonLayout
            topButtonLayout?.visibility = if (isBottomLayout) View.GONE else View.VISIBLE
            bottomButtonLayout?.visibility = if (isBottomLayout) View.VISIBLE else View.GONE

            // Set bottom divider visibility to match bottom layout visibility
            bottomDivider?.visibility = if (isBottomLayout) View.VISIBLE else View.GONE
            bottomDivider?.setBackgroundColor(
                CommonUtils.parseColorOrDefault(
                    Color.GRAY,
                    uiProperty?.descriptionProperty?.color
                )
            )

            // Update detail container weight based on layout mode
            detailContainer?.let { container ->
                // Set the layout weight: 53 for predefined layout, 75 for bottom layout
                val containerLayoutParams = container.layoutParams as? LinearLayout.LayoutParams
                // Example: the bottom layout gives the detail pane weight 75, the side layout 53.
                containerLayoutParams?.let { params ->
                    params.weight = if (isBottomLayout) 75f else 53f
                }
                container.layoutParams = containerLayoutParams
            }
            // Remove buttons from both sections before adding them to the active layout
            topButtonLayout?.removeView(confirmButton)
            // The buttons are removed from both containers first because a view that still has a
            // parent cannot be added to another one; removing a view that is not a child does
            // nothing.
            topButtonLayout?.removeView(acceptButton)
            topButtonLayout?.removeView(rejectButton)
            bottomButtonLayout?.removeView(confirmButton)
            bottomButtonLayout?.removeView(acceptButton)
            bottomButtonLayout?.removeView(rejectButton)

            hostActivity?.let { activity ->
                val hasOTConfiguration = UiHelper.getUiConfig(activity) != null
                // The view that receives focus from the buttons toward the header is picked in
                // order: close icon, close button, the title when a UI configuration exists and
                // the title is visible, and finally the close icon.
                val closeView = if (closeIcon?.visibility == View.VISIBLE) {
                    closeIcon
                } else if (closeButton?.visibility == View.VISIBLE) {
                    closeButton
                } else if (hasOTConfiguration && navigationTitle?.visibility == View.VISIBLE) {
                    navigationTitle
                } else {
                    closeIcon
                }

                // In the bottom layout the divider is always hidden. In the side layout the
                // divider check runs after layoutButtons, so it sees the button visibility that
                // layoutButtons left.
                if (isBottomLayout) {
                    // When bottom layout is enabled, hide the divider and populate focusableButtons for navigation
                    buttonDivider?.visibility = View.GONE
                    if (buttonLayout != null) {
                        focusableButtons = TvButtonLayout.layoutBottomButtons(
                            buttonLayout,
                            confirmButton!!,
                            acceptButton!!,
                            rejectButton!!,
                            uiProperty,
                            resources
                        )
                    }
                } else {
                    focusableButtons = TvButtonLayout.layoutButtons(
                        buttonLayout!!,
                        confirmButton!!,
                        acceptButton!!,
                        rejectButton!!,
                        closeView!!,
                        buttonDivider!!,
                        uiProperty,
                        resources
                    )
                    // Update divider visibility and color based on button visibility
                    updateDividerVisibility(confirmButton!!, acceptButton!!, rejectButton!!)
                }
            }

            hostActivity?.let { ctx ->
                JSONObject()
                JSONObject()
                // Picks the preference store with the same three-step rule as onViewCreated, but
                // reads the flag as a string and parses it.
                val sharedPref = ctx.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0)
                var isMultiProfile = true
                var legacyProfilePreferences: SharedPreferences? = null
                var profilePreferences: SharedPreferences? = null
                if (CommonUtils.useLegacyPreferences && CommonUtils.parseBoolean(PreferencesFactory(".OT_CMP_DEFAULT_USER", ctx, 0).getPreferences()
                        .getString("OT_ENABLE_MULTI_PROFILE", false.toString()))) {
                    val activeprofileId = sharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                    OTLogger.log(3, "OTCMP", "activeprofileId = $activeprofileId")
                    legacyProfilePreferences = ProfilePreferences(ctx, sharedPref, activeprofileId, 0)
                } else if (CommonUtils.parseBoolean((if (CommonUtils.useLegacyPreferences) PreferencesFactory(".OT_CMP_DEFAULT_USER", ctx, 0) else PreferencesFactory("OTT_DEFAULT_USER", ctx, 0)).getPreferences()
                        .getString("OT_ENABLE_MULTI_PROFILE", false.toString()))) {
                    val activeprofileId = sharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                    profilePreferences = ProfilePreferences(ctx, sharedPref, activeprofileId, 1)
                } else {
                    isMultiProfile = false
                }
                val sharedPreferences = if (CommonUtils.useLegacyPreferences && isMultiProfile) {
                    legacyProfilePreferences
                } else if (isMultiProfile) {
                    profilePreferences
                } else {
                    sharedPref
                }
                val consentStatus = CommonUtils.getConsentStatus(sharedPreferences, sharedPreferences)
                val liStatusMapPref = sharedPreferences!!.getString("OT_CMP_LI_STATUS_MAP", null)
                if (!consentStatus.isNullOrEmpty()) {
                    JSONObject(consentStatus)
                }
                if (!liStatusMapPref.isNullOrEmpty()) {
                    JSONObject(liStatusMapPref)
                }

                val emptyGroups = JSONArray()
                // A missing "OT_CMP_PC_GROUPS" becomes an empty array, yet prependAlertNotice
                // still returns at least the alert notice. The list is therefore normally
                // non-empty; it is empty only if that call fails and returns the empty input.
                val groupsString = sharedPreferences.getString("OT_CMP_PC_GROUPS", "")

                // Prepend alert notice
                val combinedGroups = prependAlertNotice(if (!groupsString.isNullOrEmpty()) JSONArray(groupsString) else emptyGroups)
                if (combinedGroups.length() > 0) {
                    // Restore the focused item, if one was saved in the arguments
                    var savedFocusedIndex = 0
                    // Restores the position saved by openGroupAt, defaulting to 0. Example: after
                    // openGroupAt(3), the next bindUi focuses row 3, while the detail pane below
                    // still shows entry 0.
                    arguments?.let { args ->
                        savedFocusedIndex = if (args.containsKey("OT_FOCUSED_PC_LIST_ITEM")) {
                            args.getInt("OT_FOCUSED_PC_LIST_ITEM")
                        } else {
                            0
                        }
                    }
                    val adapter = ConsentAdapter(
                        ctx,
                        combinedGroups,
                        this,
                        uiProperty!!,
                        showBackButton,
                        isBottomLayout
                    )
                    // A new adapter is created on every bindUi call, replacing the earlier one
                    // together with its selection state.
                    groupsAdapter = adapter
                    // Set the focused index after creating the adapter
                    focusedItemIndex = savedFocusedIndex
                    adapter.setFocusedPosition(savedFocusedIndex)
                    groupsList?.adapter = groupsAdapter
                    if (combinedGroups.length() > 0) {
                        // The detail pane always starts on entry 0, the alert notice.
                        showGroupDetails(combinedGroups.getJSONObject(0))
                    }
                }
            }
            // Runs after the adapter and buttons exist, so the accessibility delegates attach to
            // views that are already laid out.
            announceScreen()

        } catch (e: JSONException) {
            // Bad JSON or an index error stops binding where it happened; the views bound up to
            // that point keep their state and the error is logged.
            ErrorLogHelper.logError("JSON error while populating PC fields", e.message, "TVPreferenceCenter")
        } catch (e: IndexOutOfBoundsException) {
            ErrorLogHelper.logError("error while populating PC list", e.message, "TVPreferenceCenter")
        }
    }

    /**
     * Configures D-pad focus bridges between left, right, and down regions
     */
    fun configureFocusBridges() {
        // Does nothing unless focus bridges are enabled. In the side layout the buttons' left
        // focus goes to the right bridge. In the bottom layout the down bridge is shown and the
        // buttons' Up key goes to the right bridge.
        hostActivity?.let { ctx ->
            if (uiHelper.isFocusBridgeEnabled(ctx)) {
                rightFocusBridge?.visibility = View.VISIBLE
                leftFocusBridge?.visibility = View.VISIBLE
                focusRedirector?.visibility = View.VISIBLE
                if (!isBottomLayout) {
                    acceptButton?.setFocusLeftCompat(R.id.accessibility_focus_bridge_right)
                    rejectButton?.setFocusLeftCompat(R.id.accessibility_focus_bridge_right)
                    confirmButton?.setFocusLeftCompat(R.id.accessibility_focus_bridge_right)
                } else {
                    downFocusBridge?.visibility = View.VISIBLE
                    acceptButton?.nextFocusUpId = R.id.accessibility_focus_bridge_right
                    rejectButton?.nextFocusUpId = R.id.accessibility_focus_bridge_right
                    confirmButton?.nextFocusUpId = R.id.accessibility_focus_bridge_right
                }
            }
        }
    }

    /**
     * Announces the preference center screen to screen readers and
     * sets up accessibility delegates for the buttons and icons
     */
    fun announceScreen() {
        // The announcement is sent only while accessibility is enabled and a title view exists. It
        // reads the title text, then ". ", then the screen description. A focus runnable is then
        // posted on the title.
        val accessibilityManager = (hostActivity?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)
            ?.takeIf { it.isEnabled }
        if (accessibilityManager != null) {
            navigationTitle?.let { titleView ->
                val event = AccessibilityEvent.obtain().apply {
                    eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                }
                ViewUtils.setAccessibilityHeading(titleView, true)
                val message = buildString {
                    append(titleView.text)
                    append(". ")
                    append(uiProperty?.screenDescription)
                }
                event.contentDescription = message
                event.text.add(message)
                accessibilityManager.sendAccessibilityEvent(event)

                navigationTitle?.post(DeferredFocusRunnable(this, 0))
            }
        }

        // Apply accessibility delegates only if D-pad focus bridges are enabled
        val shouldApplyDelegate = hostActivity?.let { ctx -> uiHelper.isFocusBridgeEnabled(ctx) } ?: false
        // Delegates are attached only when focus bridges are enabled. All six views get the same
        // action: reopen the saved group when its index is above 0, then point both button
        // containers' right focus at the right bridge.
        if (shouldApplyDelegate) {
            applyAccessibilityDelegate(acceptButton) {
                if (focusedItemIndex > 0) {
                    openGroupAt(focusedItemIndex)
                }
                bottomButtonLayout?.setFocusRightCompat(R.id.accessibility_focus_bridge_right)
                topButtonLayout?.setFocusRightCompat(R.id.accessibility_focus_bridge_right)
            }

            applyAccessibilityDelegate(rejectButton) {
                if (focusedItemIndex > 0) {
                    openGroupAt(focusedItemIndex)
                }
                bottomButtonLayout?.setFocusRightCompat(R.id.accessibility_focus_bridge_right)
                topButtonLayout?.setFocusRightCompat(R.id.accessibility_focus_bridge_right)
            }

            applyAccessibilityDelegate(confirmButton) {
                if (focusedItemIndex > 0) {
                    openGroupAt(focusedItemIndex)
                }
                bottomButtonLayout?.setFocusRightCompat(R.id.accessibility_focus_bridge_right)
                topButtonLayout?.setFocusRightCompat(R.id.accessibility_focus_bridge_right)
            }

            applyAccessibilityDelegate(closeButton) {
                if (focusedItemIndex > 0) {
                    openGroupAt(focusedItemIndex)
                }
                bottomButtonLayout?.setFocusRightCompat(R.id.accessibility_focus_bridge_right)
                topButtonLayout?.setFocusRightCompat(R.id.accessibility_focus_bridge_right)
            }

            applyAccessibilityDelegate(closeIcon) {
                if (focusedItemIndex > 0) {
                    openGroupAt(focusedItemIndex)
                }
                bottomButtonLayout?.setFocusRightCompat(R.id.accessibility_focus_bridge_right)
                topButtonLayout?.setFocusRightCompat(R.id.accessibility_focus_bridge_right)
            }

            applyAccessibilityDelegate(backButton) {
                if (focusedItemIndex > 0) {
                    openGroupAt(focusedItemIndex)
                }
                bottomButtonLayout?.setFocusRightCompat(R.id.accessibility_focus_bridge_right)
                topButtonLayout?.setFocusRightCompat(R.id.accessibility_focus_bridge_right)
            }
        }
    }

    /**
     * Applies accessibility delegate to a view to handle TalkBack movement
     *
     * @param view The view to apply accessibility delegate to
     * @param onRightAction The action passed to the delegate
     */
    private fun applyAccessibilityDelegate(
        view: View?,
        onRightAction: () -> Unit
    ) {
        // Null views are skipped; any earlier accessibility delegate on the view is replaced.
        if (view == null) return

        val accessibilityDelegate = AccessibilityActionDelegate(
            this,
            onRightAction
        )

        view.accessibilityDelegate = accessibilityDelegate
    }
}
