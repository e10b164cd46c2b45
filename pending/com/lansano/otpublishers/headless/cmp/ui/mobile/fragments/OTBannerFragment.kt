package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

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
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.viz.wsj.android.R
import java.util.TreeMap
import unnamed.BannerConfig
import unnamed.BaseBottomSheetFragment
import unnamed.MangaRowPair
import unnamed.UiEventData
import unnamed.UiProperty
import unnamed.ViewUtils

class OTBannerFragment : BaseBottomSheetFragment(), com.lansano.otpublishers.headless.UI.a {

    var otConfiguration: OTConfiguration? = null

    lateinit var vendorsListFragment: i0
    lateinit var cmpPreferenceCenterFragment: v

    val helperInstance = com.lansano.otpublishers.headless.Internal.Helper.i()

    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    var bottomSheetDialog: BannerConfig? = null

    /* Render action deferred until onResume */
    var deferredRender = h.NONE

    var otPublishersHeadlessSDK: OTPublishersHeadlessSDK? = null

    var eventListener: com.lansano.otpublishers.headless.Internal.Event.a? = null
    val bindingDelegate =
        com.lansano.otpublishers.headless.Internal.Helper.h(this, i.o)
    val binding: com.lansano.otpublishers.headless.databinding.d by bindingDelegate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The configuration helper runs before the view exists, so adjustBottomSheetHeight finds
        // no sheet unless the dialog is already built.
        onConfigurationChangedHelper()
        com.lansano.otpublishers.headless.Internal.Helper.i.r(this, context, "OT_BANNER")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val themedContext = requireContext()
        return com.lansano.otpublishers.headless.Internal.Helper.i.d(
            themedContext,
            inflater,
            container,
            R.layout.ot_banner_content
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is cleared with the view, so later calls to v receive null.
        eventListener = null
    }

    override fun onResume() {
        super.onResume()

        // The ordinals follow the order of the h constants: 1 is the preference center, 2 the
        // vendor list, 3 the error dialog. The flag is reset to NONE before acting, so a later
        // resume does not render the same thing twice.
        when (deferredRender.ordinal) {
            1 -> {
                OTLogger.b(3, "OTCMP", "OTBannerFragment: Processing deferred PC render")
                deferredRender = h.NONE
                // The loading view b is hidden before the deferred screen appears, so it does not
                // stay over the banner.
                binding.b.visibility = View.GONE
                showPC()
            }
            2 -> {
                OTLogger.b(3, "OTCMP", "OTBannerFragment: Processing deferred vendor list render")
                deferredRender = h.NONE
                binding.b.visibility = View.GONE
                showVendorList()
            }
            3 -> {
                OTLogger.b(3, "OTCMP", "OTBannerFragment: Processing deferred error dialog")
                deferredRender = h.NONE
                binding.b.visibility = View.GONE
                context?.let { com.lansano.otpublishers.headless.Internal.Helper.b.s(it, null) }
            }
            else -> {}
        }
    }

    val viewModelLazy: kotlin.Lazy<com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.b> =
        viewModels(factoryProducer = { ViewModelProvider.AndroidViewModelFactory(requireActivity().application) })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val vm = viewModelLazy.value

        // Set-up runs only when V returns true for this key, while the child fragments below are
        // created in every case.
        if (com.lansano.otpublishers.headless.Internal.Helper.i.V(context, "OT_BANNER" + "initializeViewModel")) {
            com.lansano.otpublishers.headless.Internal.Helper.i.Q(
                "OTSDKBanner",
                context,
                this.view
            )

            val themeSource = com.lansano.otpublishers.headless.Internal.Helper.i.a(
                requireContext(),
                otConfiguration,
            )
            val bannerData = vm.c.getLegacyBannerData()
            // Without legacy banner data there is nothing to render, so the banner is dismissed.
            if (bannerData == null) {
                dismiss()
            } else {
                // A missing position resolves to an empty string, which leaves staticData.e unset.
                val darkModePosition =
                    vm.d.getString("OTT_BANNER_POSITION", "")
                        ?: ""
                val staticData = l()
                // Each static field is set only when its key is present, so absent keys keep the
                // defaults of l.
                if (bannerData.has("BannerTitle")) {
                    staticData.a_2 =
                        bannerData.getString("BannerTitle")
                }
                if (bannerData.has("AlertNoticeText")) {
                    staticData.b_2 =
                        bannerData.getString("AlertNoticeText")
                }
                if (bannerData.has("BannerAdditionalDescription")) {
                    staticData.c_2 =
                        bannerData.getString("BannerAdditionalDescription")
                }
                if (bannerData.has("OptanonLogo")) {
                    staticData.d_2 =
                        bannerData.getString("OptanonLogo")
                }
                if (!com.lansano.otpublishers.headless.Internal.a.h(darkModePosition)) {
                    staticData.e = darkModePosition
                }

                val application = vm.f()
                val configReader =
                    com.lansano.otpublishers.headless.cmp.ui.uiproperty.c(application, 0)
                val dataParser =
                    com.lansano.otpublishers.headless.cmp.d(
                        themeSource, 0, application
                    )
                val bannerThemeJson =
                    configReader.b()?.takeIf { it.has("bannerTheme") }
                        ?.getJSONObject("bannerTheme")
                // Values from bannerTheme in the config take priority. Anything left empty there
                // is filled from currentTheme further down.
                var themeUiProperty: com.lansano.otpublishers.headless.cmp.ui.uiproperty.i? = if (bannerThemeJson != null) {
                    com.lansano.otpublishers.headless.cmp.ui.uiproperty.i().apply {
                        if (bannerThemeJson.has("backgroundColor")) {
                            a = bannerThemeJson.getString("backgroundColor")
                        }
                        if (bannerThemeJson.has("summary")) {
                            val s = bannerThemeJson.getJSONObject("summary")
                            if (s.has("title")) {
                                s.getJSONObject("title").let {
                                    c = com.lansano.otpublishers.headless.cmp.ui.uiproperty.c.h(it)
                                    d_2 = com.lansano.otpublishers.headless.cmp.ui.uiproperty.c.h(it)
                                }
                            }
                            if (s.has("description")) {
                                s.getJSONObject("description").let {
                                    e = com.lansano.otpublishers.headless.cmp.ui.uiproperty.c.h(it)
                                    f = com.lansano.otpublishers.headless.cmp.ui.uiproperty.c.h(it)
                                    g = com.lansano.otpublishers.headless.cmp.ui.uiproperty.c.h(it)
                                }
                            }
                        }
                        if (bannerThemeJson.has("buttons")) {
                            val b = bannerThemeJson.getJSONObject("buttons")
                            if (b.has("closeButtonColor")) {
                                this.h = com.lansano.otpublishers.headless.cmp.ui.uiproperty.e().apply {
                                    e = b.getString("closeButtonColor")
                                }
                            }
                            if (b.has("closeButton")) {
                                // Force enable closeButton when it is configured
                                val closeButton = com.lansano.otpublishers.headless.cmp.ui.uiproperty.c.a(b.getJSONObject("closeButton"))
                                // The close button is enabled and attached only when its b value
                                // is non-empty. Otherwise h keeps any close colour set above.
                                if (!com.lansano.otpublishers.headless.Internal.a.h(closeButton.b)) {
                                    closeButton.h = "true"
                                    this.h.i = closeButton
                                }
                            }
                            if (b.has("acceptAll")) i =
                                com.lansano.otpublishers.headless.cmp.ui.uiproperty.c.a(b.getJSONObject("acceptAll"))
                            if (b.has("rejectAll")) j =
                                com.lansano.otpublishers.headless.cmp.ui.uiproperty.c.a(b.getJSONObject("rejectAll"))
                            if (b.has("showPreferences")) k =
                                com.lansano.otpublishers.headless.cmp.ui.uiproperty.c.a(b.getJSONObject("showPreferences"))
                        }
                        if (bannerThemeJson.has("links")) {
                            val l = bannerThemeJson.getJSONObject("links")
                            if (l.has("policyLink")) {
                                this.l = com.lansano.otpublishers.headless.cmp.ui.uiproperty.c.f(l.getJSONObject("policyLink"))
                            }
                            if (l.has("vendorList")) {
                                this.m = com.lansano.otpublishers.headless.cmp.ui.uiproperty.c.f(l.getJSONObject("vendorList"))
                            }
                        }
                    }
                } else null
                val currentTheme = dataParser.k(true)
                val alertUcSdkData = configReader.d()
                // With no bannerTheme, currentTheme is used as is. If alertUcSdkData has a
                // non-empty b, that value becomes the text colour of both links first.
                if (themeUiProperty == null) {
                    themeUiProperty = if (alertUcSdkData != null && !com.lansano.otpublishers.headless.Internal.a.h(alertUcSdkData.b)) {
                        val v = alertUcSdkData.b
                        currentTheme?.apply {
                            (this.l.b as UiProperty).textColor = v
                            (this.m.b as UiProperty).textColor = v
                        }
                    } else {
                        currentTheme
                    }
                } else if (currentTheme != null) {
                    var n = themeUiProperty.a
                    val c = currentTheme.a

                    // An empty background from the config falls back to the theme's background. It
                    // is written back only if the result is non-empty.
                    if (com.lansano.otpublishers.headless.Internal.a.h(n)) {
                        n = c
                    }
                    if (n != null && !com.lansano.otpublishers.headless.Internal.a.h(n)) {
                        themeUiProperty.a = n
                    }
                    com.lansano.otpublishers.headless.Internal.Helper.i.f0(
                        themeUiProperty.c,
                        currentTheme.c
                    )
                    com.lansano.otpublishers.headless.Internal.Helper.i.f0(
                        themeUiProperty.e,
                        currentTheme.e
                    )
                    com.lansano.otpublishers.headless.Internal.Helper.i.f0(
                        themeUiProperty.g,
                        currentTheme.g
                    )
                    com.lansano.otpublishers.headless.Internal.Helper.i.f0(
                        themeUiProperty.d_2,
                        currentTheme.d_2
                    )
                    com.lansano.otpublishers.headless.Internal.Helper.i.f0(
                        themeUiProperty.f,
                        currentTheme.f
                    )
                    // i merges the configured policy link with the theme's. Then the theme's text,
                    // show flag and URL overwrite the merged link wherever they are non-empty.
                    val policyLink = com.lansano.otpublishers.headless.Internal.Helper.i.i(
                        themeUiProperty.l,
                        currentTheme.l,
                        alertUcSdkData
                    )
                    val defaultLink = currentTheme.l
                    val linkText = (defaultLink.b as UiProperty).text as String?
                    val linkShow = defaultLink.d_2 as String?
                    val linkUrl = defaultLink.c as String?
                    if (!com.lansano.otpublishers.headless.Internal.a.h(linkText)) {
                        (policyLink.b as UiProperty).text = linkText
                    }
                    if (!com.lansano.otpublishers.headless.Internal.a.h(linkShow)) {
                        policyLink.d_2 = linkShow
                        (policyLink.b as UiProperty).show = linkShow
                    }
                    if (!com.lansano.otpublishers.headless.Internal.a.h(linkUrl)) {
                        policyLink.c = linkUrl
                    }
                    policyLink.e = currentTheme.l.a()
                    themeUiProperty.l = policyLink
                    val vendorLink = com.lansano.otpublishers.headless.Internal.Helper.i.i(
                        themeUiProperty.m,
                        currentTheme.m,
                        alertUcSdkData
                    )
                    // The vendor list link takes the theme's text only when that text is
                    // non-empty.
                    if (!com.lansano.otpublishers.headless.Internal.a.h((currentTheme.m.b as UiProperty).text as String?)) {
                        (vendorLink.b as UiProperty).text = (currentTheme.m.b as UiProperty).text
                    }
                    themeUiProperty.m = vendorLink
                    com.lansano.otpublishers.headless.Internal.Helper.i.d0(
                        themeUiProperty.i,
                        currentTheme.i
                    )
                    com.lansano.otpublishers.headless.Internal.Helper.i.d0(
                        themeUiProperty.j,
                        currentTheme.j
                    )
                    val k = themeUiProperty.k
                    com.lansano.otpublishers.headless.Internal.Helper.i.d0(
                        k,
                        currentTheme.k
                    )
                    // An empty d on showPreferences falls back to the theme's d, and it is written
                    // only if the result is non-empty.
                    var close = themeUiProperty.k.d
                    val default = currentTheme.k.d
                    if (com.lansano.otpublishers.headless.Internal.a.h(close)) {
                        close = default
                    }
                    if (close != null && !com.lansano.otpublishers.headless.Internal.a.h(close)) {
                        k.d = close
                    }
                    com.lansano.otpublishers.headless.Internal.Helper.i.N(
                        themeUiProperty.h,
                        currentTheme.h
                    )
                    com.lansano.otpublishers.headless.Internal.Helper.i.O(
                        themeUiProperty.n,
                        currentTheme.n
                    )
                    var z = themeUiProperty.b
                    val d = currentTheme.b
                    if (com.lansano.otpublishers.headless.Internal.a.h(z)) {
                        z = d
                    }
                    if (z != null && !com.lansano.otpublishers.headless.Internal.a.h(z)) {
                        themeUiProperty.b = z
                    }
                    // These fields are always copied from the theme, with no config override.
                    themeUiProperty.p = currentTheme.p
                    themeUiProperty.w = currentTheme.w
                    themeUiProperty.v = currentTheme.v
                    themeUiProperty.x = currentTheme.x
                    themeUiProperty.y = currentTheme.y
                }
                // With no theme at all, an empty property is built from the static banner data,
                // and o is set to false on it.
                val data =
                    themeUiProperty?.also {
                        com.lansano.otpublishers.headless.Internal.Helper.i.K(
                            staticData,
                            it
                        )
                    } ?: run {
                        com.lansano.otpublishers.headless.cmp.ui.uiproperty.i().apply {
                            com.lansano.otpublishers.headless.Internal.Helper.i.K(
                                staticData,
                                this
                            )
                            o = false
                        }
                    }
                val uiConfig = configReader.d()
                // The description is visible only when show is "true", in any case, and its text
                // is non-empty.
                if (true.toString().equals(data.c.show as String?, ignoreCase = true) &&
                    !(data.c.text as String?).isNullOrEmpty()
                ) {
                    data.c.visibility = View.VISIBLE
                } else {
                    data.c.visibility = View.GONE
                }
                // The link text and URL fall back to the legacy banner fields only when the theme
                // left them empty.
                if (((data.l.b as UiProperty).text as String?).isNullOrEmpty()) {
                    (data.l.b as UiProperty).text = bannerData.optString("BannerLinkText")
                }
                if ((data.l.c as String?).isNullOrEmpty()) {
                    data.l.c = bannerData.optString("BannerLink")
                }
                data.h.b = bannerData.optString("BannerCloseButtonText")
                data.n.e = bannerData.optString("BannerLogoAriaLabel")
                vm.e.value =
                    com.lansano.otpublishers.headless.cmp.ui.datamodels.a(
                        bannerData.optString("AlertMoreInfoText") ?: "",
                        com.lansano.otpublishers.headless.Internal.Helper.b.X("AlertAllowCookiesText", bannerData),
                        bannerData.optBoolean("BannerShowRejectAllButton", false),
                        bannerData.optString("BannerRejectAllButtonText") ?: "",
                        bannerData.optBoolean("BannerSettingsButtonDisplayLink", false),
                        com.lansano.otpublishers.headless.Internal.Helper.b.X("BannerMPButtonColor", bannerData),
                        com.lansano.otpublishers.headless.Internal.Helper.b.X("BannerMPButtonTextColor", bannerData),
                        com.lansano.otpublishers.headless.Internal.Helper.b.X("TextColor", bannerData),
                        com.lansano.otpublishers.headless.Internal.Helper.b.X("ButtonColor", bannerData),
                        com.lansano.otpublishers.headless.Internal.Helper.b.X("ButtonTextColor", bannerData),
                        com.lansano.otpublishers.headless.Internal.Helper.b.X("BackgroundColor", bannerData),
                        com.lansano.otpublishers.headless.Internal.Helper.b.X("BannerLinksTextColor", bannerData),
                        bannerData.optBoolean("ShowBannerAcceptButton", false),
                        bannerData.optBoolean("ShowBannerCookieSettings", false),
                        bannerData.optString("BannerAdditionalDescPlacement") ?: "",
                        bannerData.optBoolean("IsIabEnabled", false),
                        com.lansano.otpublishers.headless.Internal.Helper.b.X("IabType", bannerData),
                        bannerData.optString("BannerDPDTitle") ?: "",
                        bannerData.optString("BannerDPDDescription") ?: "",
                        data,
                        uiConfig,
                    )
            }
            // Button properties are applied each time vm.f emits, and only while the view
            // lifecycle is active.
            vm.f.observe(viewLifecycleOwner) {
                applyBannerProperties(
                    it,
                    it.t,
                    it.u
                )
            }
        }

        val fragmentListener = eventListener
        val oTConfiguration = otConfiguration

        // The preference center and vendor list fragments are created after the view, capturing
        // the listener and configuration current at this point.
        cmpPreferenceCenterFragment = v().apply {
            arguments = Bundle().apply { putString("FRAGMENT_TAG", "OT_PC") }
            X0 = fragmentListener
            Y0 = oTConfiguration
            W0 = this@OTBannerFragment
            T0 = viewModelLazy.value.c
        }
        vendorsListFragment =
            com.lansano.otpublishers.headless.Internal.Helper.i.h(
                eventListener,
                otConfiguration
            ).apply {
                B0 = this@OTBannerFragment
                C0 = viewModelLazy.value.c
            }

        /* Announce the banner landing description when touch exploration is enabled. */

        val ctx = context ?: return
        val accessibilityManager = ctx.getSystemService(Context.ACCESSIBILITY_SERVICE)
            as? AccessibilityManager ?: return

        // The landing description is announced only with touch exploration on, and only when the
        // text is non-empty.
        if (accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled) {
            val text = (com.lansano.otpublishers.headless.Internal.Helper.b.c(vm.f) as com.lansano.otpublishers.headless.cmp.ui.datamodels.a).t.x
            if (!text.isNullOrEmpty()) {
                com.lansano.otpublishers.headless.Internal.Helper.i.b0(ctx, text)
            }
        }
    }

    /**
     * Screen 1 closes the banner. Screens 2 and 3 replace the child fragment with a fresh
     * instance, wired back to this banner.
     */
    override fun a(screen: Int) {
        when (screen) {
            1 -> {
                dismiss()
                return
            }
            2 -> {
                val fragmentListener = eventListener
                val oTConfiguration = otConfiguration
                cmpPreferenceCenterFragment = v().apply {
                    arguments = Bundle().apply { putString("FRAGMENT_TAG", "OT_PC") }
                    X0 = fragmentListener
                    Y0 = oTConfiguration
                    W0 = this@OTBannerFragment
                    T0 = viewModelLazy.value.c
                }
                return
            }
            3 -> {
                vendorsListFragment =
                    com.lansano.otpublishers.headless.Internal.Helper.i.h(
                        eventListener,
                        otConfiguration
                    ).apply {
                        C0 = viewModelLazy.value.c
                        B0 = this@OTBannerFragment
                    }
                return
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The show listener from fragments.a is attached before the dialog is returned, so it is
        // in place for the first show.
        dialog.setOnShowListener(
            com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.a(this, 3)
        )
        return dialog
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        OTLogger.b(3, "OTSDKBanner", "onConfigurationChanged:")

        // If the dialog was lost, it is rebuilt here before its height is adjusted. The themed
        // constructor is used only when the stored preference is exactly "OT_SDK_UI_THEME".
        if (bottomSheetDialog == null) {
            activity?.let { hostActivity ->
                OTLogger.b(
                    3,
                    "OTSDKBanner",
                    "onConfigurationChanged: null instance found, recreating bottomSheetDialog",
                )
                val sdkThemePref = hostActivity.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", Context.MODE_PRIVATE)
                    .getString("OT_UX_SDK_THEME", "NO_SDK_THEME_OVERRIDE")
                    .let { if (!com.lansano.otpublishers.headless.Internal.a.h(it)) it else "NO_SDK_THEME_OVERRIDE" }
                bottomSheetDialog =
                    when ("OT_SDK_UI_THEME" == sdkThemePref) {
                        true -> BannerConfig(hostActivity, R.style.OTSDKTheme)
                        false -> BannerConfig(
                            hostActivity,
                        )
                    }
            }
        }
        adjustBottomSheetHeight(newConfig.orientation)
    }

    fun adjustBottomSheetHeight(orientation: Int) {
        val bottomSheet = bottomSheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            bottomSheetBehavior = BottomSheetBehavior.B(bottomSheet)
            val layoutParams = bottomSheet.layoutParams
            val height = com.lansano.otpublishers.headless.Internal.Helper.i.b(context, true)
            layoutParams.height = height
            // The ratio names map to fractions of the computed height, and any other value keeps
            // 1.0. For example, a height of 1800 with "one_third" gives 594.
            val heightRatio = (viewModelLazy.value.e.value as com.lansano.otpublishers.headless.cmp.ui.datamodels.a?)?.t?.b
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
                layoutParams.height = (height * ratio).toInt()
            }
            bottomSheet.layoutParams = layoutParams
            bottomSheetBehavior?.H(height)
        }
    }

    companion object

    fun applyBannerProperties(
        bannerModel: com.lansano.otpublishers.headless.cmp.ui.datamodels.a,
        bannerProperty: com.lansano.otpublishers.headless.cmp.ui.uiproperty.i,
        uiConfig: com.lansano.otpublishers.headless.cmp.ui.uiproperty.j
    ) {
        val vm = with(viewModelLazy) { value }

        val m = bannerProperty.i.n
        val n = bannerProperty.j.n
        val p = bannerProperty.k.n
        val k = binding.a.m

        // The order of buttons is rebuilt only when p is not -1 and at least one of m, n or p
        // carries a configured position. Otherwise the layout keeps the order it was inflated
        // with.
        if ((m != 0 && m != -1 || n != 0 && n != -1 || p != 0) && p != -1) {
            try {
                OTLogger.b(
                    3,
                    "OTSDKBanner",
                    "Reordering buttons as per admin configuration"
                )

                k.removeAllViews()
                // Each key is a configured position plus one, so key 0 is kept for u, which always
                // comes first. For example, m=2, n=0 and p=1 give the keys u:0, l:1, s or r:2,
                // k:3. When two positions are equal, the later put replaces the earlier view, and
                // that view is not added back.
                val map = LinkedHashMap<Int, View>()
                map[0] = binding.a.u
                map[m + 1] = binding.a.k
                map[n + 1] = binding.a.l
                // Only one of r and s takes part in the reordering, chosen by parseBoolean of k.m,
                // which is false for null or any text other than "true". The other view is not
                // added back in this branch.
                map[p + 1] = if (java.lang.Boolean.parseBoolean(bannerProperty.k.m)) binding.a.r else binding.a.s

                // TreeMap sorts the entries by key, so the views are added in ascending order of
                // position, whatever order they were inserted in.
                val sortedButtons = TreeMap(map).values

                for (button in sortedButtons) {
                    k.addView(button)
                }
            } catch (e: Exception) {
                OTLogger.g(
                    "OTSDKBanner",
                    "Reordering buttons failed, falling back to default: $e"
                )

                // If reordering throws, the views are already removed. The fallback adds back all
                // five views in a fixed order, so none is lost.
                val fallback = binding.a.m
                fallback.removeAllViews()
                fallback.addView(binding.a.u)
                fallback.addView(binding.a.k)
                fallback.addView(binding.a.l)
                fallback.addView(binding.a.s)
                fallback.addView(binding.a.r)
            }
        }

        binding.a.k.apply {
            val data = bannerProperty.i

            val title = bannerModel.b

            text = title
            visibility = if (!bannerModel.m || title.isNullOrEmpty()) View.GONE else View.VISIBLE

            com.lansano.otpublishers.headless.Internal.Helper.b.w(this, data, (vm.e.value as com.lansano.otpublishers.headless.cmp.ui.datamodels.a?)?.t?.i?.b.takeIf { !it.isNullOrEmpty() } ?: (vm.e.value as com.lansano.otpublishers.headless.cmp.ui.datamodels.a?)?.i, (vm.e.value as com.lansano.otpublishers.headless.cmp.ui.datamodels.a?)?.t?.i?.c.takeIf { !it.isNullOrEmpty() } ?: (vm.e.value as com.lansano.otpublishers.headless.cmp.ui.datamodels.a?)?.j, data.d, otConfiguration)
        }
        // The reject-all button is shown only when the model's reject flag is true. Its text and
        // colours come from the same kind of lookup as accept-all: the theme's non-empty value is
        // used first, then the model's fields.
        binding.a.l.apply {
            val data = bannerProperty.j
            visibility = if (bannerModel.c) View.VISIBLE else View.GONE
            text = bannerModel.d

            com.lansano.otpublishers.headless.Internal.Helper.b.w(this, data, (vm.e.value as com.lansano.otpublishers.headless.cmp.ui.datamodels.a?)?.t?.j?.b.takeIf { !it.isNullOrEmpty() } ?: (vm.e.value as com.lansano.otpublishers.headless.cmp.ui.datamodels.a?)?.i, (vm.e.value as com.lansano.otpublishers.headless.cmp.ui.datamodels.a?)?.t?.j?.c.takeIf { !it.isNullOrEmpty() } ?: (vm.e.value as com.lansano.otpublishers.headless.cmp.ui.datamodels.a?)?.j, data.d, otConfiguration)
        }

        binding.a.s.apply {
            val data = bannerProperty.k
            text = bannerModel.a
            visibility = if (bannerModel.n && !bannerModel.e) View.VISIBLE else View.GONE

            com.lansano.otpublishers.headless.Internal.Helper.b.w(this, data, (vm.e.value as com.lansano.otpublishers.headless.cmp.ui.datamodels.a?)?.t?.k?.b.takeIf { !it.isNullOrEmpty() } ?: (vm.e.value as com.lansano.otpublishers.headless.cmp.ui.datamodels.a?)?.f, vm.h(), (vm.e.value as com.lansano.otpublishers.headless.cmp.ui.datamodels.a?)?.t?.k?.d.takeIf { !it.isNullOrEmpty() } ?: (vm.e.value as com.lansano.otpublishers.headless.cmp.ui.datamodels.a?)?.g, otConfiguration)
            val y = bannerProperty.w

            ViewUtils.setAccessibilityDelegate(this, com.lansano.otpublishers.headless.cmp.ui.extensions.d(y, 0))
        }

        binding.a.r.apply {
            val data = bannerProperty.k
            text = bannerModel.a
            // r is visible only when both bannerModel.n and bannerModel.e are true. s, shown when
            // n is true and e is false, is its counterpart, so at most one of the two is visible.
            visibility = if (!bannerModel.n || !bannerModel.e) View.GONE else View.VISIBLE
            val textColor = vm.h()
            val textProperty = data.a
            com.lansano.otpublishers.headless.Internal.Helper.b.C(this, textProperty, otConfiguration)
            val fontSize = textProperty.c
            if (!fontSize.isNullOrEmpty()) {
                // A font size that does not parse as a float is ignored, and the size set by C
                // stays.
                fontSize.toFloatOrNull()?.let { textSize = it }
            }

            // parseColor throws on a malformed colour string. Only an empty or null value is
            // skipped here.
            if (!textColor.isNullOrEmpty()) setTextColor(Color.parseColor(textColor))
            com.lansano.otpublishers.headless.Internal.Helper.b.E(this, uiConfig)
            contentDescription = com.lansano.otpublishers.headless.Internal.Helper.i.k(bannerModel.a, bannerProperty.y)

            val y = bannerProperty.w
            ViewUtils.setAccessibilityDelegate(this, com.lansano.otpublishers.headless.cmp.ui.extensions.d(y, 0))
        }
    }

    fun showPC() {
        // Nothing happens if the fragment is already added or there is no activity. The stale
        // instance is removed in the same transaction before it is shown.
        if (!cmpPreferenceCenterFragment.isAdded && activity != null) {
            binding.b.visibility = View.GONE
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.remove(cmpPreferenceCenterFragment)
            cmpPreferenceCenterFragment.show(transaction, "OT_PC")
        }
    }

    fun showPreferenceCenter() {
        // The loading view stays visible until showPC hides it, either directly or through the
        // render callback.
        binding.b.visibility = View.VISIBLE

        val vm = with(viewModelLazy) { value }

        // When f0 is true, the data is fetched first and showPC runs from the callback. The
        // callback carries SHOW_PC, matching the deferred case handled in onResume.
        if (com.lansano.otpublishers.headless.Internal.Helper.b.f0(vm.f())) {
            OTLogger.b(3, "OTCMP", "renderCMPPCFragment: PC Data fetch triggered")
            context?.let { context ->
                val renderCallback = l(this, "PC render", context, h.SHOW_PC, ::showPC)
                val dataFetcher = com.lansano.otpublishers.headless.Internal.Helper.c(context, 5)
                dataFetcher.g(
                    context,
                    viewLifecycleOwner,
                    com.lansano.otpublishers.headless.cmp.api.f(
                        dataFetcher,
                        com.lansano.otpublishers.headless.Internal.Helper.b.b,
                        vm.c,
                        renderCallback,
                        1
                    )
                )
            }
        } else {
            showPC()
        }
        // Display reason 210 is reported whether the preference center is shown now or after the
        // fetch.
        val otuiDisplayReason = OTUIDisplayReason(210, OTUIDisplayReason.getResponseMessage(210))
        val eventData = UiEventData(5, 1)
        eventData.apply { displayReason = otuiDisplayReason }
        com.lansano.otpublishers.headless.Internal.Helper.i.v(eventData, eventListener)
    }

    fun onConsentAction(
        action: String?,
        showPcButtonOC: Boolean,
    ) {
        // Consent is saved only when showPcButtonOC is true. The two events are still sent every
        // time.
        if (showPcButtonOC) {
            val vm = with(viewModelLazy) { value }
            vm.c.saveConsent(action)
        }

        com.lansano.otpublishers.headless.Internal.Helper.i.v(
            UiEventData(2, 1),
            eventListener
        )

        com.lansano.otpublishers.headless.Internal.Helper.i.v(
            UiEventData(17, 1).apply { interactionType = action },
            eventListener
        )

        // Dismiss comes after the events, because onDestroyView later clears the listener they are
        // sent to.
        dismiss()
    }

    fun showVendorList() {
        val vm = with(viewModelLazy) { value }

        // The list opens unless T is true for both the "iab" and the "general" vendor data.
        if (!com.lansano.otpublishers.headless.Internal.Helper.b.T(vm.c.getVendorListData("iab"))
            || !com.lansano.otpublishers.headless.Internal.Helper.b.T(vm.c.getVendorListData("general"))
        ) {

            if (!vendorsListFragment.isAdded && activity != null) {
                // The unfiltered list is requested each time it is shown.
                vendorsListFragment.arguments =
                    MangaRowPair.bundleOf(
                        Pair(
                            "IS_FILTERED_VENDOR_LIST",
                            false
                        )
                    )
                binding.b.visibility = View.GONE
                val transaction = requireActivity().supportFragmentManager.beginTransaction()
                transaction.remove(vendorsListFragment)
                vendorsListFragment.show(transaction, "OT_VENDOR_LIST")

                // The vendor list event is sent only when the list is actually shown.
                com.lansano.otpublishers.headless.Internal.Helper.i.v(
                    UiEventData(12, 1),
                    eventListener
                )
            }
        }
    }

}
