/*
 * Hosts the TV consent screens in a full-height bottom sheet and routes the action codes that its
 * child fragments send through onKeyCodeAction. onCreate opens either the banner or the preference
 * center as a child fragment on the back stack, depending on currentState; the vendor lists open
 * as separate dialogs tagged OT_VENDOR_LIST. For each consent action, consent is first saved
 * through the headless SDK, then a tracking event goes out on a background thread and the sheet is
 * dismissed. fragmentState records which screen is in front, so the back code 23 can send the
 * matching UI event and step back one level.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason

import com.viz.wsj.android.R

import androidx.fragment.app.FragmentActivity as BannerConfig
import unnamed.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.PcFetchCallback
import androidx.appcompat.view.ContextThemeWrapper as ThemeContextWrapper
import unnamed.UiEventData

class TvParentContainerFragment : BaseBottomSheetFragment() {
    /**
     * Screen in front: 0 banner, 1 preference center, 3 set by code 15, 4 Google vendor list, 5
     * IAB vendor list; back handling also checks 6.
     */
    var fragmentState: Int = 0

    var helper: com.lansano.otpublishers.headless.Internal.Helper.i? = null
    @JvmField
    var eventListener: com.lansano.otpublishers.headless.Internal.Event.EventListener? = null
    /**
     * Read once in onCreate: 0 opens the banner and any other value opens the preference center;
     * the value is also copied to TvDataUtils as the start state.
     */
    @JvmField
    var currentState: Int = 0
    @JvmField
    var bottomSheetDialog: BottomSheetDialog? = null
    @JvmField
    var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    @JvmField
    var bottomSheetLayout: FrameLayout? = null

    // Host activity, captured in onCreate
    var dataContext: BannerConfig? = null
    @JvmField
    var otConfig: OTConfiguration? = null
    @JvmField
    var bannerFragment: OTBannerTVFragment? = null
    var preferenceCenterFragment: PreferenceCenterTvFragment? = null
    var sdk: OTPublishersHeadlessSDK? = null

    // Handles the action codes sent by the child TV fragments
    override fun onKeyCodeAction(keyEventCode: Int) {
        // Consent is saved first, before any tracking event or dismissal below; for example, code
        // 11 sets every purpose to allowed, saves with "Banner - Allow All", then sends event 3
        // and dismisses.
        saveConsentFor(keyEventCode)
        // Each code matches at most one of these checks, so a code runs a single branch after the
        // save.
        if (keyEventCode == 14) {
            sendTrackingEvent(10, "Preference Center - Confirm")
        }
        if (keyEventCode == 11) {
            sendTrackingEvent(3, "Banner - Allow All")
        }
        if (keyEventCode == 12) {
            sendTrackingEvent(4, "Banner - Reject All")
        }
        if (keyEventCode == 21) {
            sendTrackingEvent(8, "Preference Center - Allow All")
        }
        if (keyEventCode == 22) {
            sendTrackingEvent(9, "Preference Center - Reject All")
        }
        if (keyEventCode == 13) {
            sendTrackingEvent(2, "Banner - Close")
        }
        if (keyEventCode == 16) {
            sendTrackingEvent(2, "Banner - Continue Without Accepting")
        }
        // Code 15 moves toward the preference center: state 3 is recorded and focus index 2 is
        // written into the banner's arguments before the fetch starts.
        if (keyEventCode == 15) {
            fragmentState = 3
            setFocusedButton(2)
            fetchPreferenceCenter(false)
        }
        // Codes 17 and 18 open the vendor list dialog in IAB and Google mode, recording state 5 or
        // 4.
        if (keyEventCode == 17) {
            fragmentState = 5
            showVendorList(null, false, false)
        }
        if (keyEventCode == 18) {
            fragmentState = 4
            showVendorList(null, false, true)
        }
        if (keyEventCode == 32) {
            sendTrackingEvent(20, "VendorList - Reject All")
        }
        if (keyEventCode == 31) {
            sendTrackingEvent(19, "VendorList - Allow All")
        }
        if (keyEventCode == 33) {
            sendTrackingEvent(14, "VendorList - Confirm")
        }
        // The checks run in order and some rewrite fragmentState, so one press steps back one
        // level; for example, from state 4 event 13 is sent and the state becomes 1, and the later
        // state 6 check then does not match.
        if (keyEventCode == 23) {
            var eventType: String = "Preference Center - Close"
            if (fragmentState == 0) {
                // user pressed back for showing banner
                helper!!.sendUiEvent(
                    UiEventData(2, 1),
                    eventListener
                )
                // Marks the banner case, which leaves the back stack and the sheet as they are and
                // only sends event 2.
                eventType = "Banner - Close"
            }

            if (fragmentState == 1) {
                // user pressed back for showing PC
                helper!!.sendUiEvent(
                    UiEventData(6, 1),
                    eventListener
                )
                fragmentState = 0
            }

            if (fragmentState == 3) {
                helper!!.sendUiEvent(
                    UiEventData(13, 1),
                    eventListener
                )
                fragmentState = 0
            }
            if (fragmentState == 4 || 5 == fragmentState) {
                // user pressed back for showing VL or GVL
                helper!!.sendUiEvent(
                    UiEventData(13, 1),
                    eventListener
                )
                fragmentState = 1
            }
            if (fragmentState == 6) {
                helper!!.sendUiEvent(
                    UiEventData(26, 1),
                    eventListener
                )
                fragmentState = 1
            }
            // popBackStack is queued rather than run at once, so the count read next still
            // includes the entry being popped.
            if (eventType != "Banner - Close") {
                getChildFragmentManager().popBackStack()
            }
            // close the dialog once no further fragment is left on the back stack
            if (getChildFragmentManager().getBackStackEntryCount() <= 1 && eventType != "Banner - Close") {
                // Example: when the container opened straight on the preference center there is
                // one entry, so the count is 1, event 17 carries "Preference Center - Close" and
                // the sheet is dismissed; with the banner beneath it the count is 2 and the sheet
                // stays.
                val uiDisplayEventData = UiEventData(17, 1)
                uiDisplayEventData.trackingEvent = eventType
                helper?.sendUiEvent(
                    uiDisplayEventData,
                    eventListener
                )

                dismiss()
            }
        }
        if (keyEventCode == 42) {
            sendTrackingEvent(22, "SDKList - Reject All")
        }
        if (keyEventCode == 41) {
            sendTrackingEvent(21, "SDKList - Allow All")
        }
        if (keyEventCode == 43) {
            sendTrackingEvent(23, "SDKList - Confirm")
        }
    }

    /**
     * Saves the consent that an action of the banner, the preference center or the SDK list
     * stands for before the action is reported and the screens close: allow all (11, 21) and
     * reject all (12, 16 continue without accepting, 22) for every purpose, the same for every
     * SDK (41, 42), and the choices as made (13 close, 14 and 43 confirm). The vendor lists save
     * their own (31 to 33).
     */
    private fun saveConsentFor(code: Int) {
        // Without an SDK instance nothing is saved, though the caller still reports the action.
        val headlessSdk = sdk ?: return
        // The label serves as the interaction type for saveConsent and as the guard: any code
        // outside this list, such as 15 or 23, returns without saving.
        val interactionType = when (code) {
            11 -> "Banner - Allow All"
            12 -> "Banner - Reject All"
            13 -> "Banner - Close"
            16 -> "Banner - Continue Without Accepting"
            14 -> "Preference Center - Confirm"
            21 -> "Preference Center - Allow All"
            22 -> "Preference Center - Reject All"
            41 -> "SDKList - Allow All"
            42 -> "SDKList - Reject All"
            43 -> "SDKList - Confirm"
            else -> return
        }
        when (code) {
            11, 21 -> headlessSdk.updateAllPurposeConsent(true)
            12, 16, 22 -> headlessSdk.updateAllPurposeConsent(false)
            41 -> headlessSdk.updateAllSdkConsent(true)
            42 -> headlessSdk.updateAllSdkConsent(false)
        }
        headlessSdk.saveConsent(interactionType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The activity is kept for the later fetch and resume checks; the SDK is built only when
        // an activity exists and no instance was assigned beforehand.
        dataContext = getActivity()

        if (dataContext != null && sdk == null) {
            sdk = OTPublishersHeadlessSDK(requireContext())
        }

        com.lansano.otpublishers.headless.Internal.Helper.UiHelper.setFragmentTag(this, getActivity(), "OT_TV_CONTAINER")

        // The banner goes on the back stack as OT_BANNER, so a preference center stacked on top of
        // it leaves two entries.
        if (currentState == 0) {
            fragmentState = 0

            val configuration = otConfig
            val fragment = OTBannerTVFragment()
            val args = Bundle()
            args.putString("OTBannerTVFragment", "OT_BANNER")
            fragment.setArguments(args)
            fragment.parentContainer = this
            fragment.otConfiguration = configuration
            bannerFragment = fragment
            // Must come after setArguments, because setFocusedButton writes only into arguments
            // that already exist.
            setFocusedButton(0)
            val ft = getChildFragmentManager().beginTransaction()
            ft.replace(R.id.tv_main_lyt, bannerFragment!!, null)
            ft.addToBackStack("OT_BANNER")
            ft.commit()
        } else {
            // Any nonzero state opens the preference center without a back button.
            showPreferenceCenter(false)
        }

        com.lansano.otpublishers.headless.cmp.ui.tv.datautils.TvDataUtils.getInstance().startState = currentState
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The helper is created here rather than in onCreate; events sent through helper?. before
        // the view exists are skipped.
        helper = com.lansano.otpublishers.headless.Internal.Helper.i()
        val context = requireContext()
        // When a.i returns true for the context, the layout is inflated through an AppCompat light
        // no-action-bar theme; otherwise the inflater's own theme applies.
        if (com.lansano.otpublishers.headless.Internal.a.i(context)) {
            return inflater.cloneInContext(
                ThemeContextWrapper(
                    context, R.style.Theme_AppCompat_Light_NoActionBar
                )
            ).inflate(R.layout.ot_pc_main_tvfragment, container, false)
        }
        return inflater.inflate(R.layout.ot_pc_main_tvfragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        val activity = dataContext

        // When f0 returns false for the activity, any banner progress indicator started by
        // fetchPreferenceCenter is hidden.
        if (activity != null && !com.lansano.otpublishers.headless.Internal.Helper.b.f0(activity)) {
            bannerFragment?.hideProgress()

            OTLogger.b(Log.DEBUG,
                "OTCMP",
                "OTCMPTVParentContainerFragment: Recovering from background - data available"
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-expands the sheet to the new screen height after a configuration change.
        setupFullHeight(bottomSheetDialog)
    }

    fun sendTrackingEvent(eventType: Int, trackingEvent: String) {
        // Send tracking event
        val thread = Thread {
            val uiEventData = UiEventData(eventType, 1)
            uiEventData.trackingEvent = trackingEvent
            helper?.sendUiEvent(uiEventData, eventListener)
        }
        thread.start()
        // Close the dialog
        dismiss()
    }

    // Expands the bottom sheet to the full screen height
    fun setupFullHeight(bottomSheetDialog: BottomSheetDialog?) {

        // Precondition: a dialog or an attached activity is needed, since the instance is
        // dereferenced with !! below.
        var dialogInstance = bottomSheetDialog

        // If the instance is gone but the activity is still there, recreate it
        if (getActivity() != null && dialogInstance == null) {
            OTLogger.b(Log.DEBUG, "OTTV", "setupFullHeight: null instance found, recreating bottomSheetDialog")
            dialogInstance = BottomSheetDialog(requireActivity())
        }
        val sheet = dialogInstance!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheetLayout = sheet
        // Nothing is resized when the dialog has no design_bottom_sheet view.
        bottomSheetLayout?.let {

            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout!!)

            val layoutParams = bottomSheetLayout!!.layoutParams
            val displayMetrics = DisplayMetrics()
            val activity = getActivity()
            if (activity != null) {
                requireActivity().windowManager.defaultDisplay.getMetrics(
                    displayMetrics
                )
            } else {
                OTLogger.b(Log.ERROR, "OneTrust", "TV: getActivity() returned null")
            }
            // The sheet height becomes the display height in pixels, for example 1080 on a
            // 1920x1080 landscape screen, and the sheet is forced expanded so it is not left
            // partly collapsed.
            val screenHeight = displayMetrics.heightPixels

            layoutParams?.height = screenHeight
            bottomSheetLayout!!.layoutParams = layoutParams
            bottomSheetLayout!!.setBackgroundColor(Color.TRANSPARENT)
            bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.a(this, 13))
        return dialog
    }

    // Show vendor list in 2 modes: IAB, GOOGLE
    fun showVendorList(deviceFilters: HashMap<*, *>?, isFromFilterDialog: Boolean, isGoogle: Boolean) {
        // A second request while the vendor list is already added is ignored, so repeated key
        // presses do not stack dialogs.
        val existing = getChildFragmentManager().findFragmentByTag("OT_VENDOR_LIST")

        if (existing != null && existing.isAdded()) {
            OTLogger.b(3, "OTCMP", "Vendor list fragment already showing, ignoring duplicate request")
            return
        }
        // Event 12 is sent before the fragment is built, even when no SDK exists and nothing is
        // then shown.
        helper?.sendUiEvent(
            UiEventData(12, 1),
            eventListener
        )
        var vendorsFrag: h0? = null

        val headlessSdk = sdk
        if (headlessSdk != null) {
            val listener = eventListener
            val configuration = otConfig
            val fragment = TvVendorListFragment()
            val args = Bundle()
            args.putString("TV_PC_CONTENT", "OT_VENDOR_LIST")
            fragment.setArguments(args)
            fragment.eventListener = listener
            fragment.listener = this
            fragment.sdk = headlessSdk
            fragment.vendorUtils = headlessSdk.otVendorUtils
            // Filters and the purpose-filter flag are applied only when filters are given; every
            // call in this class passes null.
            if (deviceFilters != null) {
                fragment.isPurposeFilter = isFromFilterDialog
                fragment.purposes = deviceFilters
            }
            // Mode defaults to iab and switches to google only when isGoogle is true, as code 18
            // requests.
            fragment.vendorListMode = "iab"
            fragment.otConfiguration = configuration
            vendorsFrag = fragment

            if (isGoogle) vendorsFrag.vendorListMode = "google"
        }

        // The list opens as its own dialog under the tag OT_VENDOR_LIST rather than in
        // tv_main_lyt, so it is not on the child back stack.
        if (vendorsFrag != null) vendorsFrag.show(
            getChildFragmentManager(),
            "OT_VENDOR_LIST"
        )
    }

    fun handleConsentFailure() {
        // Event 5 carries display reason 210 with its response message; then the preference center
        // opens with a back button and focus index 1 is written into the banner's arguments.
        val failureUI = OTUIDisplayReason(210, OTUIDisplayReason.getResponseMessage(210))
        val uiDisplayEventData = UiEventData(5, 1)
        uiDisplayEventData.reason = failureUI
        helper?.sendUiEvent(
            uiDisplayEventData,
            eventListener
        )
        showPreferenceCenter(true)
        setFocusedButton(1)
    }

    fun fetchPreferenceCenter(showConsentFailure: Boolean) {
        val activity = dataContext
        if (activity == null) {
            OTLogger.b(Log.ERROR, "OTCMP", "OTCMPTVParentContainerFragment: Context is null, cannot fetch PC data")
            return
        }

        // When f0 returns true for the activity, the banner shows progress and g is called with
        // the view lifecycle owner and a callback holding a PcFetchCallback built from this
        // fragment, the flag and the activity; getViewLifecycleOwner throws if the view does not
        // exist yet.
        if (com.lansano.otpublishers.headless.Internal.Helper.b.f0(activity)) {
            val cb = PcFetchCallback(this, showConsentFailure, activity)

            val fragment = bannerFragment
            if (fragment != null) {
                // Show progress bar while the data is fetched
                fragment.showProgress()
            }

            val consentHelper = com.lansano.otpublishers.headless.Internal.Helper.c(activity, 5)
            consentHelper.g(
                activity,
                getViewLifecycleOwner(),
                com.lansano.otpublishers.headless.cmp.api.f(
                    consentHelper,
                    com.lansano.otpublishers.headless.Internal.Helper.b.b,
                    sdk,
                    cb,
                    1
                )
            )
            return
        }

        // Otherwise a requested failure is reported through handleConsentFailure, and with the
        // flag false the IAB vendor list opens instead; code 15 passes false.
        if (showConsentFailure) {
            handleConsentFailure()
            return
        }

        showVendorList(null, false, false)
    }

    // Show the first layer of PC
    fun showPreferenceCenter(showBackButton: Boolean) {
        // Precondition: eventListener and sdk must be set, as both are read with !!; state 1 makes
        // a later back press send event 6.
        fragmentState = 1
        val listener = eventListener!!
        val headlessSdk = sdk!!
        val configuration = otConfig
        val preferenceCenterTvFragment = PreferenceCenterTvFragment()
        val args = Bundle()
        args.putString("TV_PC_CONTENT", "OT_PC")
        preferenceCenterTvFragment.setArguments(args)
        preferenceCenterTvFragment.eventHelper = listener
        preferenceCenterTvFragment.eventListener = this
        preferenceCenterTvFragment.sdk = headlessSdk
        preferenceCenterTvFragment.otConfiguration = configuration
        preferenceCenterTvFragment.showBackButton = showBackButton
        preferenceCenterFragment = preferenceCenterTvFragment

        // Replaces the banner in tv_main_lyt but stays on the back stack as OT_PC, so back code 23
        // can pop it.
        val ft = getChildFragmentManager().beginTransaction()
        ft.replace(R.id.tv_main_lyt, preferenceCenterFragment!!, null)
        ft.addToBackStack("OT_PC")
        ft.commit()
    }

    fun setFocusedButton(focusedButton: Int) {
        // Only the banner's existing arguments are updated; callers pass 0 on create, 1 after a
        // consent failure and 2 before fetching the preference center.
        bannerFragment?.let {
            if (it.arguments != null) {
                it.requireArguments().putInt("OT_TV_FOCUSED_BTN", focusedButton)
            }
        }
    }

}
