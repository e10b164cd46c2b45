/*
 * Shows the consent banner as a bottom-sheet dialog fragment and opens the preference-center and
 * vendor-list dialogs from it. When the view is created, the legacy banner JSON, the optional
 * "bannerTheme" UI configuration and the parser's default banner theme are merged into one
 * BannerUiProperty. That property is wrapped in a BannerData and published through the view model,
 * and the observer on vm.data then binds texts, colours, links and buttons. If a data fetch
 * finishes while the fragment is not resumed, the render is parked in deferredRender and onResume
 * replays it. The sheet's height follows the configured layoutHeight ratio and the device
 * orientation.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.Internal.CmpUtils
import com.lansano.otpublishers.headless.Internal.Event.EventListener
import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils
import com.lansano.otpublishers.headless.Internal.Helper.DataFetchTask
import com.lansano.otpublishers.headless.Internal.Helper.UiHelper
import com.lansano.otpublishers.headless.Internal.Helper.ViewBindingDelegate
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.lansano.otpublishers.headless.cmp.CmpJsonParser
import com.lansano.otpublishers.headless.cmp.api.VendorDataCallback
import com.lansano.otpublishers.headless.cmp.ui.datamodels.BannerData
import com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.MobileViewModel
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.BannerUiProperty
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.CloseButtonProperty
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.GlobalTheme
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.UiConfigReader
import com.lansano.otpublishers.headless.cmp.ui.extensions.AccessibilityLinkDelegate
import com.lansano.otpublishers.headless.databinding.OtBannerContentBinding
import com.viz.wsj.android.R
import java.util.TreeMap
import unnamed.BaseBottomSheetFragment
import unnamed.RenderVendorListReference
import unnamed.UiEventData
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue as UiProperty

/**
 * Also implements the interface whose a and v0 callbacks are overridden near the end of the class;
 * those callbacks forward to onKeyCodeAction and onConsentAction.
 */
class OTBannerFragment : k(), com.lansano.otpublishers.headless.UI.a {

    /**
     * Set by the host before the fragment is shown. It is passed on to both child dialogs and used
     * for logo, button and text styling.
     */
    @JvmField var otConfiguration: OTConfiguration? = null

    /**
     * Assigned in onViewCreated and again in onKeyCodeAction(3); showVendorList requires it to be
     * initialised.
     */
    lateinit var vendorsListFragment: CmpTabFragment
    /**
     * Assigned in onViewCreated and again in onKeyCodeAction(2); showPC touches it before any
     * check, so it must be assigned before showPC runs.
     */
    lateinit var cmpPreferenceCenterFragment: PcFragment

    /**
     * Holds the shared UiHelper instance kept in the companion object.
     */
    val helperInstance = helper

    /**
     * Rebuilt from the dialog's design_bottom_sheet frame each time adjustBottomSheetHeight finds
     * that frame.
     */
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * adjustBottomSheetHeight reads it. If it is null when the configuration changes,
     * onConfigurationChanged creates a new one.
     */
    var bottomSheetDialog: BottomSheetDialog? = null

    /* Render action deferred until onResume */
    @JvmField var deferredRender = BannerAction.NONE

    /**
     * Exposed as a plain field for the host. The SDK calls in this class go through the view
     * model's sdk instead.
     */
    @JvmField var otPublishersHeadlessSDK: OTPublishersHeadlessSDK? = null

    /**
     * Passed to child fragments and used by UiHelper.sendEvent; onDestroyView clears it.
     */
    @JvmField var eventListener: EventListener? = null
    /**
     * Binds OtBannerContentBinding lazily to the fragment's view, so binding may only be read
     * while a view exists, that is, between onViewCreated and onDestroyView.
     */
    val bindingDelegate =
        ViewBindingDelegate(this) { view: View -> OtBannerContentBinding.bind(view) }
    val binding: OtBannerContentBinding by bindingDelegate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the configuration and listener into the inherited A0 and z0 fields before the
        // theme is applied.
        A0 = otConfiguration
        z0 = eventListener
        // Sizes the sheet for the current orientation. Here this does something only if
        // bottomSheetDialog has been set already.
        onConfigurationChangedHelper()
        UiHelper.applyDialogTheme(this, context, "OT_BANNER")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates ot_banner_content through UiHelper with the fragment's context, so the theme
        // applied in onCreate reaches the layout.
        val themedContext = requireContext()
        return UiHelper.inflateThemed(
            themedContext,
            inflater,
            container,
            R.layout.ot_banner_content
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference and the listener so that neither outlives the view.
        rootView = null
        eventListener = null
    }

    override fun onResume() {
        super.onResume()
        // Marks the fragment as resumed so that later fetch callbacks render right away instead of
        // deferring.
        state = RESUMED

        // Replays a render that a fetch callback parked while the fragment was not resumed. The
        // log lines show which action each ordinal carries: 1 opens the preference center, 2 the
        // vendor list, 3 an error dialog. Each branch resets deferredRender to NONE first, so the
        // action runs once, and hides the progress bar that showPreferenceCenter turned on.
        when (deferredRender.ordinal) {
            1 -> {
                OTLogger.b(3, "OTCMP", "OTBannerFragment: Processing deferred PC render")
                deferredRender = BannerAction.NONE
                binding.progressBanner.visibility = View.GONE
                showPC()
            }
            2 -> {
                OTLogger.b(3, "OTCMP", "OTBannerFragment: Processing deferred vendor list render")
                deferredRender = BannerAction.NONE
                binding.progressBanner.visibility = View.GONE
                showVendorList()
            }
            3 -> {
                OTLogger.b(3, "OTCMP", "OTBannerFragment: Processing deferred error dialog")
                deferredRender = BannerAction.NONE
                binding.progressBanner.visibility = View.GONE
                context?.let { UiHelper.showErrorDialog(it, null) }
            }
            else -> {}
        }
    }

    /**
     * The factory comes from SdkViewModelSupplier, so the MobileViewModel carries the SDK,
     * preferences and application that the rest of this class reads.
     */
    @JvmField val viewModelLazy: kotlin.Lazy<MobileViewModel> =
        viewModels(factoryProducer = { SdkViewModelSupplier(this, 1).get() as ViewModelProvider.Factory })

    /**
     * Builds the banner model and registers the observer that draws it, then prepares the two
     * child dialogs and announces the landing text. Everything from the banner data up to the
     * observer runs only when UiHelper reports a usable context.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rootView = view
        val vm = viewModelLazy.value

        if (UiHelper.isContextAvailable(context, "OT_BANNER" + "initializeViewModel")) {
            UiHelper.applyLayoutDirection(
                "OTSDKBanner",
                context,
                this.view
            )

            val themeSource = UiHelper.getUiMode(
                requireContext(),
                otConfiguration,
            )
            // Without legacy banner data the banner dismisses itself and no BannerData is
            // published.
            val bannerData = vm.sdk.getLegacyBannerData()
            if (bannerData == null) {
                dismiss()
            } else {
                // A non-empty stored "OTT_BANNER_POSITION" overrides the position held in
                // staticData. A missing value becomes "" and is ignored.
                val darkModePosition =
                    vm.preferences.getString("OTT_BANNER_POSITION", "")
                        ?: ""
                // Copies the legacy title, notice text, additional description and logo URL; any
                // key absent from the JSON leaves its field at the class default.
                val staticData = LegacyBannerTexts()
                if (bannerData.has("BannerTitle")) {
                    staticData.title =
                        bannerData.getString("BannerTitle")
                }
                if (bannerData.has("AlertNoticeText")) {
                    staticData.noticeText =
                        bannerData.getString("AlertNoticeText")
                }
                if (bannerData.has("BannerAdditionalDescription")) {
                    staticData.additionalDescription =
                        bannerData.getString("BannerAdditionalDescription")
                }
                if (bannerData.has("OptanonLogo")) {
                    staticData.logoUrl =
                        bannerData.getString("OptanonLogo")
                }
                if (!CmpUtils.isNullOrEmpty(darkModePosition)) {
                    staticData.position = darkModePosition
                }

                // The config reader and the JSON parser both work from the view model's
                // application. The parser also takes the UI mode read above.
                val application = vm.getApplication<Application>()
                val configReader =
                    UiConfigReader(application, 0)
                val dataParser =
                    CmpJsonParser(
                        themeSource, 0, application
                    )
                // A bannerTheme object present in the UI configuration makes the banner
                // "configured". Its values are read into a fresh BannerUiProperty, and absent keys
                // keep that property's defaults.
                val bannerThemeJson =
                    configReader.uiConfig?.takeIf { it.has("bannerTheme") }
                        ?.getJSONObject("bannerTheme")
                var themeUiProperty: BannerUiProperty? = if (bannerThemeJson != null) {
                    BannerUiProperty().apply {
                        if (bannerThemeJson.has("backgroundColor")) {
                            backgroundColor = bannerThemeJson.getString("backgroundColor")
                        }
                        if (bannerThemeJson.has("summary")) {
                            // One summary title feeds both titleLabel and dpdTitle, and one
                            // description feeds descriptionLabel, dpdDescription and
                            // additionalDescription, so these labels start out identical.
                            val s = bannerThemeJson.getJSONObject("summary")
                            if (s.has("title")) {
                                s.getJSONObject("title").let {
                                    titleLabel = UiConfigReader.parseLabel(it)
                                    dpdTitle = UiConfigReader.parseLabel(it)
                                }
                            }
                            if (s.has("description")) {
                                s.getJSONObject("description").let {
                                    descriptionLabel = UiConfigReader.parseLabel(it)
                                    dpdDescription = UiConfigReader.parseLabel(it)
                                    additionalDescription = UiConfigReader.parseLabel(it)
                                }
                            }
                        }
                        if (bannerThemeJson.has("buttons")) {
                            val b = bannerThemeJson.getJSONObject("buttons")
                            // closeButtonColor replaces the whole closeButton property with a new
                            // one that carries only the icon colour.
                            if (b.has("closeButtonColor")) {
                                this.closeButton = CloseButtonProperty().apply {
                                    imageColor = b.getString("closeButtonColor")
                                }
                            }
                            // A configured closeButton is taken, and made visible, only when it
                            // has a background colour. For example, {"backgroundColor":"#000000"}
                            // gives a visible text button, while {} leaves the close button as it
                            // was.
                            if (b.has("closeButton")) {
                                // Force enable closeButton when it is configured
                                val closeButton = UiConfigReader.parseButton(b.getJSONObject("closeButton"))
                                if (!CmpUtils.isNullOrEmpty(closeButton.backgroundColor)) {
                                    closeButton.visible = "true"
                                    this.closeButton.closeTextButton = closeButton
                                }
                            }
                            if (b.has("acceptAll")) acceptAll =
                                UiConfigReader.parseButton(b.getJSONObject("acceptAll"))
                            if (b.has("rejectAll")) rejectAll =
                                UiConfigReader.parseButton(b.getJSONObject("rejectAll"))
                            if (b.has("showPreferences")) showPreferences =
                                UiConfigReader.parseButton(b.getJSONObject("showPreferences"))
                        }
                        if (bannerThemeJson.has("links")) {
                            val l = bannerThemeJson.getJSONObject("links")
                            if (l.has("policyLink")) {
                                this.policyLink = UiConfigReader.parseBannerLink(l.getJSONObject("policyLink"))
                            }
                            if (l.has("vendorList")) {
                                this.vendorListLink = UiConfigReader.parseBannerLink(l.getJSONObject("vendorList"))
                            }
                        }
                    }
                } else null
                // The parser's default banner theme fills the gaps in the configured one. The
                // global theme adds link and underline settings.
                val currentTheme = dataParser.getBannerUiData(true)
                val alertUcSdkData = configReader.globalTheme
                // Without a bannerTheme the default theme is used directly. If the global theme
                // gives a linkColor, that colour is written into the default policy and
                // vendor-list link texts first.
                if (themeUiProperty == null) {
                    themeUiProperty = if (alertUcSdkData != null && !CmpUtils.isNullOrEmpty(alertUcSdkData.linkColor)) {
                        val v = alertUcSdkData.linkColor
                        currentTheme?.apply {
                            (this.policyLink.linkTextProperty as UiProperty).setTextColor(v)
                            (this.vendorListLink.linkTextProperty as UiProperty).setTextColor(v)
                        }
                    } else {
                        currentTheme
                    }
                } else if (currentTheme != null) {
                    // Configured background wins and the default fills it when empty. For example,
                    // "" against "#FFFFFF" gives "#FFFFFF", while "#000000" stays as it is.
                    var n = themeUiProperty.backgroundColor
                    val c = currentTheme.backgroundColor

                    if (CmpUtils.isNullOrEmpty(n)) {
                        n = c
                    }
                    if (n != null && !CmpUtils.isNullOrEmpty(n)) {
                        themeUiProperty.backgroundColor = n
                    }
                    // The label merges hand each configured label and its default to UiHelper,
                    // pair by pair.
                    UiHelper.mergeLabelText(
                        themeUiProperty.titleLabel,
                        currentTheme.titleLabel
                    )
                    UiHelper.mergeLabelText(
                        themeUiProperty.descriptionLabel,
                        currentTheme.descriptionLabel
                    )
                    UiHelper.mergeLabelText(
                        themeUiProperty.additionalDescription,
                        currentTheme.additionalDescription
                    )
                    UiHelper.mergeLabelText(
                        themeUiProperty.dpdTitle,
                        currentTheme.dpdTitle
                    )
                    UiHelper.mergeLabelText(
                        themeUiProperty.dpdDescription,
                        currentTheme.dpdDescription
                    )
                    // After the merge the policy link takes the default's text, visibility and URL
                    // wherever the default has them, so for these fields the default wins over the
                    // configuration. The voice-over text is always the default's.
                    val policyLink = UiHelper.mergeBannerLink(
                        themeUiProperty.policyLink,
                        currentTheme.policyLink,
                        alertUcSdkData
                    )
                    val defaultLink = currentTheme.policyLink
                    val linkText = (defaultLink.linkTextProperty as UiProperty).text as String?
                    val linkShow = defaultLink.visible as String?
                    val linkUrl = defaultLink.url as String?
                    if (!CmpUtils.isNullOrEmpty(linkText)) {
                        (policyLink.linkTextProperty as UiProperty).text = linkText
                    }
                    if (!CmpUtils.isNullOrEmpty(linkShow)) {
                        policyLink.visible = linkShow
                        (policyLink.linkTextProperty as UiProperty).setShow(linkShow)
                    }
                    if (!CmpUtils.isNullOrEmpty(linkUrl)) {
                        policyLink.url = linkUrl
                    }
                    policyLink.voiceOverText = currentTheme.policyLink.voiceOverText
                    themeUiProperty.policyLink = policyLink
                    // The vendor-list link is merged in the same way, but only its text is taken
                    // from the default, and only when that text is non-empty.
                    val vendorLink = UiHelper.mergeBannerLink(
                        themeUiProperty.vendorListLink,
                        currentTheme.vendorListLink,
                        alertUcSdkData
                    )
                    if (!CmpUtils.isNullOrEmpty((currentTheme.vendorListLink.linkTextProperty as UiProperty).text as String?)) {
                        (vendorLink.linkTextProperty as UiProperty).text = (currentTheme.vendorListLink.linkTextProperty as UiProperty).text
                    }
                    themeUiProperty.vendorListLink = vendorLink
                    // The button merges work on the configured objects in place; k keeps a
                    // reference to the showPreferences button so that its border colour can be set
                    // below.
                    UiHelper.mergeButtonProperty(
                        themeUiProperty.acceptAll,
                        currentTheme.acceptAll
                    )
                    UiHelper.mergeButtonProperty(
                        themeUiProperty.rejectAll,
                        currentTheme.rejectAll
                    )
                    val k = themeUiProperty.showPreferences
                    UiHelper.mergeButtonProperty(
                        k,
                        currentTheme.showPreferences
                    )
                    // The showPreferences border colour follows the same rule as the background:
                    // configured if non-empty, otherwise the default's.
                    var close = themeUiProperty.showPreferences.borderColor
                    val default = currentTheme.showPreferences.borderColor
                    if (CmpUtils.isNullOrEmpty(close)) {
                        close = default
                    }
                    if (close != null && !CmpUtils.isNullOrEmpty(close)) {
                        k.borderColor = close
                    }
                    UiHelper.mergeCloseButton(
                        themeUiProperty.closeButton,
                        currentTheme.closeButton
                    )
                    UiHelper.mergeTextStyleProperty(
                        themeUiProperty.logo,
                        currentTheme.logo
                    )
                    // layoutHeight ("one_half", "one_third" or "two_third") later sets the sheet
                    // height in adjustBottomSheetHeight. A configured value wins and the default
                    // fills it when empty.
                    var z = themeUiProperty.layoutHeight
                    val d = currentTheme.layoutHeight
                    if (CmpUtils.isNullOrEmpty(z)) {
                        z = d
                    }
                    if (z != null && !CmpUtils.isNullOrEmpty(z)) {
                        themeUiProperty.layoutHeight = z
                    }
                    // Layout, accessibility labels and the placement of the additional description
                    // always come from the default theme, whatever the configuration says.
                    themeUiProperty.layout = currentTheme.layout
                    themeUiProperty.openNewViewAriaLabel = currentTheme.openNewViewAriaLabel
                    themeUiProperty.linkRoleLabel = currentTheme.linkRoleLabel
                    themeUiProperty.bannerLandingDescription = currentTheme.bannerLandingDescription
                    themeUiProperty.bannerLinkScreenReaderAriaLabel = currentTheme.bannerLinkScreenReaderAriaLabel
                    themeUiProperty.additionalDescriptionPlacement = currentTheme.additionalDescriptionPlacement
                }
                // The legacy texts are applied on top of whichever property survived. If neither a
                // configured nor a default theme exists, an empty property marked
                // fromConfiguration = false carries them.
                val data =
                    themeUiProperty?.also {
                        UiHelper.applyLegacyTexts(
                            staticData,
                            it
                        )
                    } ?: run {
                        BannerUiProperty().apply {
                            UiHelper.applyLegacyTexts(
                                staticData,
                                this
                            )
                            fromConfiguration = false
                        }
                    }
                val uiConfig = configReader.globalTheme
                // The title is shown only when its show flag is "true" (case does not matter) and
                // it has text; a null flag or an empty title hides it.
                if (true.toString().equals(data.titleLabel.getShow() as String?, ignoreCase = true) &&
                    !(data.titleLabel.text as String?).isNullOrEmpty()
                ) {
                    data.titleLabel.visibility = View.VISIBLE
                } else {
                    data.titleLabel.visibility = View.GONE
                }
                // If the theme gave the policy link no text or no URL, the legacy BannerLinkText
                // and BannerLink fill it.
                if (((data.policyLink.linkTextProperty as UiProperty).text as String?).isNullOrEmpty()) {
                    (data.policyLink.linkTextProperty as UiProperty).text = bannerData.optString("BannerLinkText")
                }
                if ((data.policyLink.url as String?).isNullOrEmpty()) {
                    data.policyLink.url = bannerData.optString("BannerLink")
                }
                // The close-button text and the logo's voice-over label always come from the
                // legacy JSON and replace any themed values.
                data.closeButton.text = bannerData.optString("BannerCloseButtonText")
                data.logo.voiceOverText = bannerData.optString("BannerLogoAriaLabel")
                // Publishing the BannerData here is what the vm.data observer below reacts to.
                // Absent legacy keys become "" or false.
                vm.mutableData.value =
                    BannerData(
                        bannerData.optString("AlertMoreInfoText") ?: "",
                        CommonUtils.getStringOrEmpty("AlertAllowCookiesText", bannerData),
                        bannerData.optBoolean("BannerShowRejectAllButton", false),
                        bannerData.optString("BannerRejectAllButtonText") ?: "",
                        bannerData.optBoolean("BannerSettingsButtonDisplayLink", false),
                        CommonUtils.getStringOrEmpty("BannerMPButtonColor", bannerData),
                        CommonUtils.getStringOrEmpty("BannerMPButtonTextColor", bannerData),
                        CommonUtils.getStringOrEmpty("TextColor", bannerData),
                        CommonUtils.getStringOrEmpty("ButtonColor", bannerData),
                        CommonUtils.getStringOrEmpty("ButtonTextColor", bannerData),
                        CommonUtils.getStringOrEmpty("BackgroundColor", bannerData),
                        CommonUtils.getStringOrEmpty("BannerLinksTextColor", bannerData),
                        bannerData.optBoolean("ShowBannerAcceptButton", false),
                        bannerData.optBoolean("ShowBannerCookieSettings", false),
                        bannerData.optString("BannerAdditionalDescPlacement") ?: "",
                        bannerData.optBoolean("IsIabEnabled", false),
                        CommonUtils.getStringOrEmpty("IabType", bannerData),
                        bannerData.optString("BannerDPDTitle") ?: "",
                        bannerData.optString("BannerDPDDescription") ?: "",
                        data,
                        uiConfig,
                    )
            }
            // The observer is registered after the value is set, and LiveData gives the latest
            // value to a new active observer, so the first binding still happens. Each new
            // BannerData redraws the content and restyles the buttons.
            vm.data.observe(viewLifecycleOwner) {
                bindBannerContent(it)
                applyBannerProperties(
                    it,
                    it.bannerProperty,
                    it.globalTheme
                )
            }
        }

        // The listener and configuration are copied to locals because inside PcFragment.apply the
        // bare names would refer to the child's own properties.
        val fragmentListener = eventListener
        val oTConfiguration = otConfiguration

        // The preference-center dialog is built ahead of time with tag OT_PC, with this banner as
        // its opener and the same SDK.
        cmpPreferenceCenterFragment = PcFragment().apply {
            arguments = Bundle().apply { putString("FRAGMENT_TAG", "OT_PC") }
            eventListener = fragmentListener
            otConfiguration = oTConfiguration
            opener = this@OTBannerFragment
            sdk = viewModelLazy.value.sdk
        }
        // The vendor-list dialog is built with the same listener and configuration. showVendorList
        // sets its arguments when it is shown.
        vendorsListFragment =
            UiHelper.newVendorListFragment(
                eventListener,
                otConfiguration
            ).apply {
                opener = this@OTBannerFragment
                sdk = this@OTBannerFragment.viewModelLazy.value.sdk
            }

        /* Announce the banner landing description when touch exploration is enabled. */

        val ctx = context ?: return
        // The landing description is announced only when both accessibility and touch exploration
        // are on, and only if it is non-empty; without a context or an AccessibilityManager the
        // method just ends.
        val accessibilityManager = ctx.getSystemService(Context.ACCESSIBILITY_SERVICE)
            as? AccessibilityManager ?: return

        if (accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled) {
            val text = (vm.mutableData.value as BannerData?)?.bannerProperty?.bannerLandingDescription
            if (!text.isNullOrEmpty()) {
                UiHelper.announceForAccessibility(ctx, text)
            }
        }
    }

    /**
     * Handles the codes sent back through a: 1 dismisses the banner, 2 and 3 rebuild the
     * preference-center and vendor-list dialogs so that they can be shown again. Any other code
     * does nothing.
     */
    override fun onKeyCodeAction(screen: Int) {
        when (screen) {
            1 -> {
                dismiss()
                return
            }
            2 -> {
                val fragmentListener = eventListener
                val oTConfiguration = otConfiguration
                cmpPreferenceCenterFragment = PcFragment().apply {
                    arguments = Bundle().apply { putString("FRAGMENT_TAG", "OT_PC") }
                    eventListener = fragmentListener
                    otConfiguration = oTConfiguration
                    opener = this@OTBannerFragment
                    sdk = viewModelLazy.value.sdk
                }
                return
            }
            3 -> {
                vendorsListFragment =
                    UiHelper.newVendorListFragment(
                        eventListener,
                        otConfiguration
                    ).apply {
                        sdk = this@OTBannerFragment.viewModelLazy.value.sdk
                        opener = this@OTBannerFragment
                    }
                return
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The dialog gets a show listener built from this fragment with argument 3, so that work
        // runs once the dialog is on screen.
        dialog.setOnShowListener(
            com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.a(this, 3)
        )
        return dialog
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        OTLogger.b(3, "OTSDKBanner", "onConfigurationChanged:")

        // A missing bottomSheetDialog is recreated on the host activity. The stored UX theme
        // chooses between the OTSDKTheme style and the default dialog theme.
        if (bottomSheetDialog == null) {
            activity?.let { hostActivity ->
                OTLogger.b(
                    3,
                    "OTSDKBanner",
                    "onConfigurationChanged: null instance found, recreating bottomSheetDialog",
                )
                // A missing or empty theme preference counts as "NO_SDK_THEME_OVERRIDE", which
                // picks the default dialog.
                val sdkThemePref = hostActivity.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", Context.MODE_PRIVATE)
                    .getString("OT_UX_SDK_THEME", "NO_SDK_THEME_OVERRIDE")
                    .let { if (!CmpUtils.isNullOrEmpty(it)) it else "NO_SDK_THEME_OVERRIDE" }
                bottomSheetDialog =
                    when ("OT_SDK_UI_THEME" == sdkThemePref) {
                        true -> BottomSheetDialog(hostActivity, R.style.OTSDKTheme)
                        false -> BottomSheetDialog(
                            hostActivity,
                        )
                    }
            }
        }
        // The height is recomputed for the new orientation whether the dialog was recreated or
        // not.
        adjustBottomSheetHeight(newConfig.orientation)
    }

    /** Sizes the sheet for the current orientation (when the dialog is built already). */
    fun onConfigurationChangedHelper() {
        // Without a context nothing is resized.
        val ctx = context ?: return
        adjustBottomSheetHeight(ctx.resources.configuration.orientation)
    }

    /**
     * Resizes the dialog's design_bottom_sheet frame. If the dialog or that frame is missing,
     * nothing changes.
     */
    fun adjustBottomSheetHeight(orientation: Int) {
        val bottomSheet = bottomSheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            val layoutParams = bottomSheet.layoutParams
            // The full height comes from UiHelper.getScreenHeight and is the starting point for
            // every orientation.
            val height = UiHelper.getScreenHeight(context, true)
            layoutParams.height = height
            // The ratio is read from the currently published BannerData. Without a value, or with
            // any value other than the three names below, the ratio stays 1.0.
            val heightRatio = (viewModelLazy.value.mutableData.value as BannerData?)?.bannerProperty?.layoutHeight
            var ratio = 1.0
            if (!heightRatio.isNullOrEmpty()) {
                when (heightRatio) {
                    "one_half" -> ratio = 0.5
                    "one_third" -> ratio = 0.33
                    "two_third" -> ratio = 0.66
                }
            }
            // In landscape the sheet keeps the full height
            if (Configuration.ORIENTATION_LANDSCAPE != orientation) {
                // In portrait the height is scaled and truncated. For example, a screen height of
                // 2000 with "one_third" gives (2000 × 0.33).toInt() = 660, and with "two_third"
                // gives 1320.
                layoutParams.height = (height * ratio).toInt()
            }
            bottomSheet.layoutParams = layoutParams
            // The peek height is always the full height, so the sheet opens fully expanded at
            // whatever height was set above.
            bottomSheetBehavior?.setPeekHeight(height)
        }
    }

    companion object {
        /**
         * One UiHelper shared by every banner instance; helperInstance refers to it.
         */
        @JvmField val helper = UiHelper()

        /** The fragment state from which the banner is resumed (the fragment library's RESUMED). */
        const val RESUMED = 7
    }

    /**
     * RESUMED while the banner is resumed, a lower value otherwise; the data fetch callbacks
     * defer their rendering while it is lower.
     */
    @JvmField var state = 0

    /** The banner's root view while it has one. */
    @JvmField var rootView: View? = null

    /**
     * Drops state below RESUMED before the superclass pauses, so fetch callbacks that arrive from
     * now on defer their rendering.
     */
    override fun onPause() {
        state = RESUMED - 1
        super.onPause()
    }

    /** The activity that hosts the banner. */
    fun requireHostActivity() = requireActivity()

    /** Shows the vendor list (the banner's "show vendors" link). */
    fun renderVendorListFragment() = showVendorList()

    /**
     * Puts the banner's texts, colours, logo and links on screen and connects its buttons: accept
     * all, reject all, the preference center (button or link), the vendor list and the close
     * controls.
     */
    fun bindBannerContent(bannerModel: BannerData) {
        val content = binding.bannerContent
        val property = bannerModel.bannerProperty
        val ctx = context ?: return
        // The configured background wins over the legacy BackgroundColor; if both are empty, the
        // layout keeps its own background.
        val background = property.backgroundColor.takeIf { !it.isNullOrEmpty() } ?: bannerModel.backgroundColor
        if (!background.isNullOrEmpty()) {
            content.otBannerMain.setBackgroundColor(CommonUtils.parseColor(Color.WHITE, background))
        }
        val textColor = bannerModel.textColor
        UiHelper.showText(content.bannerTitle, property.titleLabel, textColor)
        UiHelper.showText(content.alertNoticeText, property.descriptionLabel, textColor)
        // The placement chooses one of three slots for the additional description. For example,
        // "AfterTitle" puts it under the title, "AfterDPD" after the IAB texts, and anything else,
        // including empty, after the notice.
        val placement = property.additionalDescriptionPlacement.takeIf { !it.isNullOrEmpty() }
            ?: bannerModel.additionalDescriptionPlacement
        val additional = when (placement) {
            "AfterTitle" -> content.bannerAdditionalDescAfterTitle
            "AfterDPD" -> content.bannerAdditionalDescAfterDpd
            else -> content.bannerAdditionalDescAfterDesc
        }
        // All three slots are hidden first, so the two slots not chosen stay hidden whatever
        // earlier bindings left.
        for (view in listOf(content.bannerAdditionalDescAfterTitle, content.bannerAdditionalDescAfterDesc, content.bannerAdditionalDescAfterDpd)) {
            view.visibility = View.GONE
        }
        UiHelper.showText(additional, property.additionalDescription, textColor)
        // The IAB title and description show only for IAB-enabled data. Empty themed texts fall
        // back to the legacy BannerDPDTitle and BannerDPDDescription.
        if (bannerModel.isIabEnabled) {
            UiHelper.showText(content.bannerIabTitle, property.dpdTitle, textColor)
            UiHelper.showText(content.bannerIabDesc, property.dpdDescription, textColor)
            if (content.bannerIabTitle.text.isNullOrEmpty()) content.bannerIabTitle.text = bannerModel.dpdTitle
            if (content.bannerIabDesc.text.isNullOrEmpty()) content.bannerIabDesc.text = bannerModel.dpdDescription
        } else {
            content.bannerIabTitle.visibility = View.GONE
            content.bannerIabDesc.visibility = View.GONE
        }
        // The logo is drawn from the themed logo property, together with the host configuration's
        // banner logo.
        UiHelper.showLogo(content.bannerLogo, property.logo, otConfiguration?.bannerLogo)

        val policyLink = property.policyLink
        val policyText = (policyLink.linkTextProperty as UiProperty).text
        // The policy link is hidden only when it has no text or its visibility is exactly "false",
        // so a null visibility still shows it. A click opens its URL.
        if (policyText.isNullOrEmpty() || "false".equals(policyLink.visible, ignoreCase = true)) {
            content.cookiePolicyBanner.visibility = View.GONE
        } else {
            UiHelper.showText(content.cookiePolicyBanner, policyLink.linkTextProperty as UiProperty, bannerModel.linksTextColor)
            content.cookiePolicyBanner.visibility = View.VISIBLE
            CommonUtils.applyLinkUnderline(content.cookiePolicyBanner, bannerModel.globalTheme)
            content.cookiePolicyBanner.setOnClickListener { CmpUtils.openUrl(ctx, policyLink.url) }
        }
        val vendorLink = property.vendorListLink
        val vendorText = (vendorLink.linkTextProperty as UiProperty).text
        // The vendor-list link, unlike the policy link, needs visibility "true" to show. Its click
        // listener is set at the end of this method.
        if (vendorText.isNullOrEmpty() || !"true".equals(vendorLink.visible, ignoreCase = true)) {
            content.showVendorsList.visibility = View.GONE
        } else {
            UiHelper.showText(content.showVendorsList, vendorLink.linkTextProperty as UiProperty, bannerModel.linksTextColor)
            content.showVendorsList.visibility = View.VISIBLE
            CommonUtils.applyLinkUnderline(content.showVendorsList, bannerModel.globalTheme)
        }

        // The close control: an icon, or a text button when the configuration gives one.
        val close = property.closeButton
        // Shows the close control in one of three forms: an icon, a text button or a text link.
        // Each form needs the close property's visibility to be "true".
        val closeShown = "true".equals(close.visible, ignoreCase = true)
        val textButton = close.closeTextButton
        // The text form needs the text button to be visible and to have text. Otherwise a visible
        // close control falls back to the icon.
        val closeAsText = closeShown && "true".equals(textButton.visible, ignoreCase = true) && !textButton.text.isNullOrEmpty()
        content.closeBanner.visibility = if (closeShown && !closeAsText) View.VISIBLE else View.GONE
        // The text button's showAsLink decides between closeBannerButton and closeBannerText, so
        // at most one of the three close views is visible.
        content.closeBannerButton.visibility = if (closeAsText && !java.lang.Boolean.parseBoolean(textButton.showAsLink)) View.VISIBLE else View.GONE
        content.closeBannerText.visibility = if (closeAsText && java.lang.Boolean.parseBoolean(textButton.showAsLink)) View.VISIBLE else View.GONE
        if (closeAsText) {
            content.closeBannerButton.text = textButton.text
            content.closeBannerText.text = textButton.text
            CommonUtils.styleButton(content.closeBannerButton, textButton, textButton.backgroundColor, textButton.textColor, textButton.borderColor, otConfiguration)
        }
        // The icon tint prefers imageColor and falls back to the icon's own colour; the
        // small-banner close icon gets the same tint.
        val iconColor = close.imageColor.takeIf { !it.isNullOrEmpty() } ?: close.icon.color
        if (!iconColor.isNullOrEmpty()) {
            content.closeBanner.setColorFilter(CommonUtils.parseColor(Color.BLACK, iconColor))
            content.smallBannerClose.setColorFilter(CommonUtils.parseColor(Color.BLACK, iconColor))
        }
        // Screen readers get the accessibility voice-over text, or the close text when the
        // voice-over is empty.
        content.closeBanner.contentDescription = close.accessibility.voiceOverText.takeIf { !it.isNullOrEmpty() } ?: close.text
        // The small-banner header row is always hidden in this layout.
        content.smallBannerTopLayout.visibility = View.GONE

        // Every control gets a BannerClickListener with its own code; the close icon and the
        // small-banner close share code 6.
        content.btnAcceptCookies.setOnClickListener(BannerClickListener(this, 1))
        content.btnRejectCookies.setOnClickListener(BannerClickListener(this, 5))
        content.cookiesSetting.setOnClickListener(BannerClickListener(this, 2))
        content.cookiesSettingButton.setOnClickListener(BannerClickListener(this, 3))
        content.showVendorsList.setOnClickListener(BannerClickListener(this, 4))
        content.closeBanner.setOnClickListener(BannerClickListener(this, 6))
        content.smallBannerClose.setOnClickListener(BannerClickListener(this, 6))
        content.closeBannerButton.setOnClickListener(BannerClickListener(this, 7))
        content.closeBannerText.setOnClickListener(BannerClickListener(this, 0))
    }

    /**
     * Orders and styles the accept, reject and preference controls. Colours come from the
     * published BannerData's banner property first and from the legacy colours otherwise.
     */
    fun applyBannerProperties(
        bannerModel: BannerData,
        bannerProperty: BannerUiProperty,
        uiConfig: GlobalTheme?
    ) {
        val vm = with(viewModelLazy) { value }

        // The admin positions of the three buttons. The reordering below runs only when the
        // combined test on these positions passes; otherwise the layout keeps its inflated order.
        val m = bannerProperty.acceptAll.position
        val n = bannerProperty.rejectAll.position
        val p = bannerProperty.showPreferences.position
        val k = binding.bannerContent.buttonLayout

        if ((m != 0 && m != -1 || n != 0 && n != -1 || p != 0) && p != -1) {
            try {
                OTLogger.b(
                    3,
                    "OTSDKBanner",
                    "Reordering buttons as per admin configuration"
                )

                // The views are keyed by position + 1 so that the vendor-list link, at key 0,
                // comes first. TreeMap then sorts by key. For example, accept 2, reject 0 and
                // preferences 1 give keys 3, 1 and 2, so the order is vendor list, reject,
                // preferences, accept. Equal keys keep only the view put last.
                k.removeAllViews()
                val map = LinkedHashMap<Int, View>()
                map[0] = binding.bannerContent.showVendorsList
                map[m + 1] = binding.bannerContent.btnAcceptCookies
                map[n + 1] = binding.bannerContent.btnRejectCookies
                // Only one preference control, the link or the button depending on showAsLink,
                // takes part in the ordering.
                map[p + 1] = if (java.lang.Boolean.parseBoolean(bannerProperty.showPreferences.showAsLink)) binding.bannerContent.cookiesSetting else binding.bannerContent.cookiesSettingButton

                val sortedButtons = TreeMap(map).values

                for (button in sortedButtons) {
                    k.addView(button)
                }
            } catch (e: Exception) {
                // If adding the views fails, a fixed order is restored instead: vendor list,
                // accept, reject, the settings button, the settings link.
                OTLogger.logWarning(
                    "OTSDKBanner",
                    "Reordering buttons failed, falling back to default: $e"
                )

                val fallback = binding.bannerContent.buttonLayout
                fallback.removeAllViews()
                fallback.addView(binding.bannerContent.showVendorsList)
                fallback.addView(binding.bannerContent.btnAcceptCookies)
                fallback.addView(binding.bannerContent.btnRejectCookies)
                fallback.addView(binding.bannerContent.cookiesSettingButton)
                fallback.addView(binding.bannerContent.cookiesSetting)
            }
        }

        binding.bannerContent.btnAcceptCookies.apply {
            val data = bannerProperty.acceptAll

            val title = bannerModel.allowAllText

            text = title
            // Accept is hidden when ShowBannerAcceptButton is false or the accept text is empty.
            visibility = if (!bannerModel.showAcceptButton || title.isNullOrEmpty()) View.GONE else View.VISIBLE

            // The themed accept colours win and the legacy ButtonColor and ButtonTextColor fill
            // them when empty. The border colour comes only from the theme.
            CommonUtils.styleButton(this, data, (vm.mutableData.value as BannerData?)?.bannerProperty?.acceptAll?.backgroundColor.takeIf { !it.isNullOrEmpty() } ?: (vm.mutableData.value as BannerData?)?.buttonColor, (vm.mutableData.value as BannerData?)?.bannerProperty?.acceptAll?.textColor.takeIf { !it.isNullOrEmpty() } ?: (vm.mutableData.value as BannerData?)?.buttonTextColor, data.borderColor, otConfiguration)
        }
        binding.bannerContent.btnRejectCookies.apply {
            val data = bannerProperty.rejectAll
            // Reject visibility depends only on BannerShowRejectAllButton, not on whether its text
            // is empty.
            visibility = if (bannerModel.showRejectAllButton) View.VISIBLE else View.GONE
            text = bannerModel.rejectAllText

            CommonUtils.styleButton(this, data, (vm.mutableData.value as BannerData?)?.bannerProperty?.rejectAll?.backgroundColor.takeIf { !it.isNullOrEmpty() } ?: (vm.mutableData.value as BannerData?)?.buttonColor, (vm.mutableData.value as BannerData?)?.bannerProperty?.rejectAll?.textColor.takeIf { !it.isNullOrEmpty() } ?: (vm.mutableData.value as BannerData?)?.buttonTextColor, data.borderColor, otConfiguration)
        }

        binding.bannerContent.cookiesSettingButton.apply {
            val data = bannerProperty.showPreferences
            text = bannerModel.moreInfoText
            // The button and the link versions of the preference control are mutually exclusive:
            // the button shows when settings are on and not shown as a link.
            visibility = if (bannerModel.showCookieSettings && !bannerModel.showSettingsAsLink) View.VISIBLE else View.GONE

            // The border argument is the themed showPreferences border, or else the legacy
            // settings-button text colour. The text colour comes from vm.getSettingsTextColor().
            CommonUtils.styleButton(this, data, (vm.mutableData.value as BannerData?)?.bannerProperty?.showPreferences?.backgroundColor.takeIf { !it.isNullOrEmpty() } ?: (vm.mutableData.value as BannerData?)?.settingsButtonColor, vm.getSettingsTextColor(), (vm.mutableData.value as BannerData?)?.bannerProperty?.showPreferences?.borderColor.takeIf { !it.isNullOrEmpty() } ?: (vm.mutableData.value as BannerData?)?.settingsButtonTextColor, otConfiguration)
            val y = bannerProperty.openNewViewAriaLabel

            // Both preference controls get the open-new-view label through an
            // AccessibilityLinkDelegate.
            ViewCompat.setAccessibilityDelegate(this, AccessibilityLinkDelegate(y, 0))
        }

        binding.bannerContent.cookiesSetting.apply {
            val data = bannerProperty.showPreferences
            text = bannerModel.moreInfoText
            // The link version shows only when settings are on and shown as a link.
            visibility = if (!bannerModel.showCookieSettings || !bannerModel.showSettingsAsLink) View.GONE else View.VISIBLE
            val textColor = vm.getSettingsTextColor()
            val textProperty = data.textStyle
            CommonUtils.applyTextStyle(this, textProperty, otConfiguration)
            val fontSize = textProperty.fontSize
            // A font size that does not parse as a float is ignored and leaves the styled size in
            // place.
            if (!fontSize.isNullOrEmpty()) {
                fontSize.toFloatOrNull()?.let { textSize = it }
            }

            if (!textColor.isNullOrEmpty()) setTextColor(Color.parseColor(textColor))
            CommonUtils.applyLinkUnderline(this, uiConfig)
            contentDescription = UiHelper.contentDescription(bannerModel.moreInfoText, bannerProperty.bannerLinkScreenReaderAriaLabel)

            val y = bannerProperty.openNewViewAriaLabel
            ViewCompat.setAccessibilityDelegate(this, AccessibilityLinkDelegate(y, 0))
        }
    }

    /**
     * Shows the preference-center dialog on the activity's fragment manager unless it is already
     * added or there is no activity.
     */
    fun showPC() {
        if (!cmpPreferenceCenterFragment.isAdded && activity != null) {
            binding.progressBanner.visibility = View.GONE
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            // The remove and the show with tag OT_PC go into one transaction.
            transaction.remove(cmpPreferenceCenterFragment)
            cmpPreferenceCenterFragment.show(transaction, "OT_PC")
        }
    }

    /**
     * Shows the progress bar, then either fetches fresh data before showing the preference center
     * or shows it straight away. The display event is sent at once on both paths.
     */
    fun showPreferenceCenter() {
        binding.progressBanner.visibility = View.VISIBLE

        val vm = with(viewModelLazy) { value }

        if (CommonUtils.isDataFetchRequired(vm.getApplication<Application>())) {
            OTLogger.b(3, "OTCMP", "renderCMPPCFragment: PC Data fetch triggered")
            // The callback gets SHOW_PC and a reference to showPC, so it can render directly or
            // leave the action for onResume. Without a context no fetch starts and the progress
            // bar stays visible.
            context?.let { context ->
                val renderCallback = UiConfigCallback(this, "PC render", context, BannerAction.SHOW_PC, RenderVendorListReference(0, this, OTBannerFragment::class.java, "showPC", "showPC()V", 0, 0, 12))
                val dataFetcher = DataFetchTask(context, 5)
                dataFetcher.execute(
                    context,
                    viewLifecycleOwner,
                    VendorDataCallback(
                        dataFetcher,
                        CommonUtils.dataFetchKey,
                        vm.sdk,
                        renderCallback,
                        1
                    )
                )
            }
        } else {
            // When no fetch is needed, showPC hides the progress bar itself.
            showPC()
        }
        // The event carries display reason 210 with its matching response message.
        val otuiDisplayReason = OTUIDisplayReason(210, OTUIDisplayReason.getResponseMessage(210))
        val eventData = UiEventData(5, 1)
        eventData.apply { reason = otuiDisplayReason }
        UiHelper.sendEvent(eventData, eventListener)
    }

    /** The banner's consent action under the name the back-key handling uses. */
    override fun v0(interactionType: String, saveConsent: Boolean) = onConsentAction(interactionType, saveConsent)

    /** What a screen the banner opened reports (onKeyCodeAction). */
    override fun a(code: Int) = onKeyCodeAction(code)

    /**
     * Ends the banner after a consent choice: it saves consent for the action only when the flag
     * is set, always sends the two UI events, and then dismisses.
     */
    fun onConsentAction(
        action: String?,
        showPcButtonOC: Boolean,
    ) {
        if (showPcButtonOC) {
            val vm = with(viewModelLazy) { value }
            vm.sdk.saveConsent(action)
        }

        UiHelper.sendEvent(
            UiEventData(2, 1),
            eventListener
        )

        UiHelper.sendEvent(
            UiEventData(17, 1).apply { interactionType = action },
            eventListener
        )

        dismiss()
    }

    /**
     * Shows the vendor-list dialog only when the SDK has a non-empty IAB or general vendor list
     * UI; otherwise nothing happens and the progress bar is left as it is.
     */
    fun showVendorList() {
        val vm = with(viewModelLazy) { value }

        if (!CommonUtils.isNullOrEmptyObject(vm.sdk.getVendorListUI("iab"))
            || !CommonUtils.isNullOrEmptyObject(vm.sdk.getVendorListUI("general"))
        ) {

            if (!vendorsListFragment.isAdded && activity != null) {
                // The list is always opened unfiltered, and the arguments are set just before the
                // dialog is shown.
                vendorsListFragment.arguments =
                    androidx.core.os.bundleOf(
                        Pair(
                            "IS_FILTERED_VENDOR_LIST",
                            false
                        )
                    )
                binding.progressBanner.visibility = View.GONE
                val transaction = requireActivity().supportFragmentManager.beginTransaction()
                transaction.remove(vendorsListFragment)
                vendorsListFragment.show(transaction, "OT_VENDOR_LIST")

                // The vendor-list event is sent only when the dialog was actually shown.
                UiHelper.sendEvent(
                    UiEventData(12, 1),
                    eventListener
                )
            }
        }
    }

}
