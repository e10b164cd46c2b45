package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import com.lansano.otpublishers.headless.Internal.CmpUtils
import com.lansano.otpublishers.headless.Internal.Helper.AccessibilityHelper
import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils
import com.lansano.otpublishers.headless.qrcode.OTQRCodeUtils
import com.lansano.otpublishers.headless.Internal.Helper.UiHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.cmp.CmpJsonParser
import com.lansano.otpublishers.headless.cmp.ui.datamodels.BannerData
import com.lansano.otpublishers.headless.cmp.ui.helper.TvUiHelper
import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonItem
import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonRegistry
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.BannerContentProperty
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.BannerUiProperty
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperty
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ScrollProperty
import com.viz.wsj.android.R
import org.json.JSONObject

/**
 * The TV consent banner, the first screen of the TV container: the banner's title and texts in a
 * scrolling area, its buttons (Allow All, Reject All, Manage Preferences and, for IAB banners, the
 * vendor list), the close controls and, when the policy link is configured, its QR code. Each
 * button hands its action code to the container, which saves the consent and closes the banner:
 * 11 allow all, 12 reject all, 13 close, 16 continue without accepting, 15 the vendor list;
 * Manage Preferences opens the preference center. The D-pad focus between the text area and the
 * buttons is wired by BannerFocusRunnable once the banner is laid out. The container is
 * parentContainer (of VendorsListFragment, the name the buttons' screen-reader delegate uses).
 */
class OTBannerTVFragment : VendorsListFragment(), View.OnKeyListener, View.OnFocusChangeListener {
    @JvmField var otConfiguration: OTConfiguration? = null

    /** The host activity, set when the banner is created. */
    @JvmField var bannerConfig: FragmentActivity? = null
    @JvmField var bannerData: BannerData? = null
    @JvmField var bannerUiProperty: BannerUiProperty? = null

    /** The accessibility manager while a screen reader runs. */
    @JvmField var bannerAccessibility: AccessibilityManager? = null

    /** The texts are taller than the text area. */
    @JvmField var contentOverflows = false

    /** The buttons sit in a row below the texts instead of a column beside them. */
    @JvmField var horizontalButtons = false
    @JvmField var scrollable = true

    /** The next focus coming into the banner goes back to the text area. */
    @JvmField var shouldRestoreNestedFocus = false

    /** The banner shows its texts (rather than a landing description only). */
    @JvmField var isBannerMode = true

    /** The description holds a link. */
    @JvmField var isLinkBanner = false

    /** The texts that take the focus when a screen reader or links need the text area. */
    @JvmField val focusableViews = ArrayList<View?>()

    /** Where the focus goes when it comes back from the text area: the first visible button. */
    @JvmField var bannerTarget: View? = null

    private var sdk: OTPublishersHeadlessSDK? = null

    lateinit var progressBar: View
    lateinit var nestedScrollView: NestedScrollView
    lateinit var tvBannerTitle: TextView
    lateinit var tvBannerDesc: TextView
    lateinit var iabTitle: TextView
    lateinit var iabDesc: TextView
    lateinit var bannerDescriptionTextAfterTitle: TextView
    lateinit var bannerDescriptionTextAfterDesc: TextView
    lateinit var bannerDescriptionTextAfterDPD: TextView

    /** The text that had the focus last in the text area. */
    lateinit var firstFocusedDetailViewItem: TextView
    lateinit var bannerLogo: ImageView
    lateinit var buttonLayout: LinearLayout
    lateinit var btnAcceptAll: Button
    lateinit var btnRejectAll: Button
    lateinit var btnManagePreferences: Button
    lateinit var btnVendorList: Button
    lateinit var btnCloseText: Button
    lateinit var bannerClose: ImageButton
    lateinit var closeIconText: TextView
    lateinit var qrCodeLyt: LinearLayout
    lateinit var qrCodeImage: ImageView
    lateinit var qrCodeText: TextView
    lateinit var outOfButtonView: View
    lateinit var rightFocusRedirector: View
    lateinit var downFocusRedirector: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bannerConfig = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val view = UiHelper.inflateThemed(context, inflater, container, R.layout.ot_banner_tvfragment)
        progressBar = view.findViewById(R.id.ot_tv_banner_progress)
        nestedScrollView = view.findViewById(R.id.ot_tv_banner_scroll_view)
        tvBannerTitle = view.findViewById(R.id.banner_title_tv)
        tvBannerDesc = view.findViewById(R.id.banner_desc_tv)
        iabTitle = view.findViewById(R.id.banner_iab_title_tv)
        iabDesc = view.findViewById(R.id.banner_iab_desc_tv)
        bannerDescriptionTextAfterTitle = view.findViewById(R.id.banner_additional_desc_after_title)
        bannerDescriptionTextAfterDesc = view.findViewById(R.id.banner_additional_desc_after_desc)
        bannerDescriptionTextAfterDPD = view.findViewById(R.id.banner_additional_desc_after_dpd)
        bannerLogo = view.findViewById(R.id.ot_tv_banner_logo)
        buttonLayout = view.findViewById(R.id.ot_tv_banner_button_layout)
        btnAcceptAll = view.findViewById(R.id.btn_tv_banner_accept_all)
        btnRejectAll = view.findViewById(R.id.btn_tv_banner_reject_all)
        btnManagePreferences = view.findViewById(R.id.btn_tv_banner_manage_preferences)
        btnVendorList = view.findViewById(R.id.btn_tv_banner_vendor_list)
        btnCloseText = view.findViewById(R.id.btn_tv_banner_close_text)
        bannerClose = view.findViewById(R.id.btn_tv_banner_close)
        closeIconText = view.findViewById(R.id.ot_tv_banner_close_icon_text)
        qrCodeLyt = view.findViewById(R.id.ot_tv_banner_qr_code_layout)
        qrCodeImage = view.findViewById(R.id.ot_tv_banner_qr_code)
        qrCodeText = view.findViewById(R.id.ot_tv_banner_qr_code_text)
        outOfButtonView = view.findViewById(R.id.banner_accessibility_out_of_button)
        rightFocusRedirector = view.findViewById(R.id.banner_right_focus_redirector)
        downFocusRedirector = view.findViewById(R.id.banner_detail_down_focus_redirector)
        firstFocusedDetailViewItem = tvBannerTitle

        for (control in listOf(btnAcceptAll, btnRejectAll, btnManagePreferences, btnVendorList, btnCloseText, bannerClose, qrCodeLyt)) {
            control.setOnKeyListener(this)
            control.onFocusChangeListener = this
        }
        nestedScrollView.setOnKeyListener(this)
        outOfButtonView.onFocusChangeListener = BannerFocusListener(this, 2)
        rightFocusRedirector.onFocusChangeListener = BannerFocusListener(this, 1)
        downFocusRedirector.onFocusChangeListener = BannerFocusListener(this, 0)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        TvUiHelper.setupRootView(view, context)
        val headlessSdk = parentContainer?.sdk ?: OTPublishersHeadlessSDK(context)
        sdk = headlessSdk
        val legacy = headlessSdk.getLegacyBannerData()
        // Without banner data there is nothing to show, so the banner's layer closes.
        if (legacy == null) {
            OTLogger.log(6, "OTTVBanner", "No banner data stored, closing the TV banner")
            parentContainer?.dismiss()
            return
        }
        val property = CmpJsonParser(UiHelper.getUiMode(context, otConfiguration), 0, context).getBannerUiData(true) ?: BannerUiProperty()
        bannerUiProperty = property
        bannerData = readBannerData(legacy, property)
        bannerAccessibility = AccessibilityHelper.getAccessibilityManager(context)
        bindTexts(legacy, property)
        bindButtons(legacy, property)
        bindCloseAndQrCode(property)
        // While a screen reader runs, its click on a button does what the centre key does.
        if (bannerAccessibility != null) {
            btnManagePreferences.accessibilityDelegate = ActionAccessibilityDelegate(this, 0)
            btnAcceptAll.accessibilityDelegate = ActionAccessibilityDelegate(this, 1)
            btnRejectAll.accessibilityDelegate = ActionAccessibilityDelegate(this, 2)
            btnVendorList.accessibilityDelegate = ActionAccessibilityDelegate(this, 3)
            btnCloseText.accessibilityDelegate = ActionAccessibilityDelegate(this, 4)
            bannerClose.accessibilityDelegate = ActionAccessibilityDelegate(this, 5)
        }
        view.setBackgroundColor(CommonUtils.parseColorOrDefault(0, property.backgroundColor ?: legacy.optString("BackgroundColor")))
        // The focus links depend on the measured text heights, so they are set after layout.
        nestedScrollView.post(BannerFocusRunnable(this, 0))
    }

    override fun onResume() {
        super.onResume()
        // The container keeps which button had the focus (0 the first one, 1 Manage Preferences,
        // 2 the vendor list) so coming back restores it.
        val target = when (arguments?.getInt("OT_TV_FOCUSED_BTN", 0) ?: 0) {
            1 -> btnManagePreferences
            2 -> btnVendorList
            else -> null
        }
        if (target != null && target.visibility == View.VISIBLE) {
            target.requestFocus()
        } else {
            focusView(bannerTarget)
        }
    }

    private fun readBannerData(legacy: JSONObject, property: BannerUiProperty): BannerData = BannerData(
        legacy.optString("AlertMoreInfoText"),
        legacy.optString("AlertAllowCookiesText"),
        legacy.optBoolean("BannerShowRejectAllButton", false),
        legacy.optString("BannerRejectAllButtonText"),
        legacy.optBoolean("BannerSettingsButtonDisplayLink", false),
        legacy.optString("BannerMPButtonColor"),
        legacy.optString("BannerMPButtonTextColor"),
        legacy.optString("TextColor"),
        legacy.optString("ButtonColor"),
        legacy.optString("ButtonTextColor"),
        legacy.optString("BackgroundColor"),
        legacy.optString("BannerLinksTextColor"),
        legacy.optBoolean("ShowBannerAcceptButton", false),
        legacy.optBoolean("ShowBannerCookieSettings", false),
        legacy.optString("BannerAdditionalDescPlacement"),
        legacy.optBoolean("IsIabEnabled", false),
        legacy.optString("IabType"),
        legacy.optString("BannerDPDTitle"),
        legacy.optString("BannerDPDDescription"),
        property,
        null,
    )

    /** The configured text, or the legacy banner text when the configuration has none. */
    private fun textOf(label: LabelValue?, legacy: JSONObject, key: String): String {
        val text = label?.text
        return if (!text.isNullOrEmpty()) text else legacy.optString(key)
    }

    private fun showText(view: TextView, text: String?, color: String?) {
        if (text.isNullOrEmpty()) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        view.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        TvUiHelper.resolveColor(color)?.let { view.setTextColor(CommonUtils.parseColorOrDefault(view.currentTextColor, it)) }
        focusableViews.add(view)
    }

    private fun bindTexts(legacy: JSONObject, property: BannerUiProperty) {
        val textColor = legacy.optString("TextColor")
        val title = textOf(property.titleLabel, legacy, "BannerTitle")
        val description = textOf(property.descriptionLabel, legacy, "AlertNoticeText")
        // The description is what the focus wiring checks for links.
        if (property.descriptionLabel.value == null) {
            property.descriptionLabel.value = description
        }
        isLinkBanner = description.contains("href")
        isBannerMode = CmpUtils.isNullOrEmpty(property.bannerLandingDescription)
        showText(tvBannerTitle, title, property.titleLabel.getTextColor() ?: textColor)
        ViewCompat.setAccessibilityHeading(tvBannerTitle, true)
        showText(tvBannerDesc, description, property.descriptionLabel.getTextColor() ?: textColor)
        val iab = bannerData?.isIabEnabled == true
        showText(iabTitle, if (iab) textOf(property.dpdTitle, legacy, "BannerDPDTitle") else null, property.dpdTitle.getTextColor() ?: textColor)
        showText(iabDesc, if (iab) textOf(property.dpdDescription, legacy, "BannerDPDDescription") else null,
            property.dpdDescription.getTextColor() ?: textColor)
        // The additional description sits after the title, the description or the IAB texts, as
        // configured; after the description when nothing is configured.
        val additional = textOf(property.additionalDescription, legacy, "BannerAdditionalDescription")
        val placement = property.additionalDescriptionPlacement ?: legacy.optString("BannerAdditionalDescPlacement")
        val additionalColor = property.additionalDescription.getTextColor() ?: textColor
        showText(bannerDescriptionTextAfterTitle, if (placement.equals("AfterTitle", true)) additional else null, additionalColor)
        showText(bannerDescriptionTextAfterDPD, if (placement.equals("AfterDPD", true)) additional else null, additionalColor)
        showText(bannerDescriptionTextAfterDesc,
            if (!placement.equals("AfterTitle", true) && !placement.equals("AfterDPD", true)) additional else null, additionalColor)
        // A configured height fixes the text area; it then scrolls when the texts are longer.
        val fixedHeight = !property.layoutHeight.isNullOrEmpty()
        val contentState = if (fixedHeight) 1 else 0
        property.contentProperty = BannerContentProperty().apply {
            state = contentState
            scrollProperty = ScrollProperty().apply {
                state = contentState
                enabledValue = fixedHeight.toString()
            }
        }
        // The logo the configuration names, or the one the app set.
        val logoUrl = property.logo.logoUrl() ?: legacy.optString("OptanonLogo")
        if (!logoUrl.isNullOrEmpty() && CommonUtils.isOnline(requireContext())) {
            CommonUtils.loadImage(R.drawable.ic_ot, bannerLogo, null, logoUrl, "Banner")
            bannerLogo.visibility = View.VISIBLE
        } else if (otConfiguration?.bannerLogo != null) {
            bannerLogo.setImageDrawable(otConfiguration!!.bannerLogo)
            bannerLogo.visibility = View.VISIBLE
        } else {
            bannerLogo.visibility = View.GONE
        }
        bannerLogo.contentDescription = property.logo.logoDescription()
    }

    private fun bindButton(button: Button, show: Boolean, property: ButtonUiProperty, text: String) {
        if (!show) {
            button.visibility = View.GONE
            return
        }
        button.visibility = View.VISIBLE
        button.text = if (!property.text.isNullOrEmpty()) property.text else text
        TvUiHelper.applyFocusStyle(false, button, property)
    }

    private fun bindButtons(legacy: JSONObject, property: BannerUiProperty) {
        val data = bannerData ?: return
        bindButton(btnAcceptAll, data.showAcceptButton, property.acceptAll, data.allowAllText)
        bindButton(btnRejectAll, data.showRejectAllButton, property.rejectAll, data.rejectAllText)
        bindButton(btnManagePreferences, data.showCookieSettings, property.showPreferences, data.moreInfoText)
        val vendorListText = property.vendorListLink.textProperty().text
        bindButton(btnVendorList, data.isIabEnabled && !vendorListText.isNullOrEmpty(), property.vendorList, vendorListText ?: "")
        horizontalButtons = "horizontal".equals(property.layout, true)
        buttonLayout.orientation = if (horizontalButtons) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        val items = ArrayList<TvButtonItem>()
        listOf(btnAcceptAll, btnRejectAll, btnManagePreferences, btnVendorList).forEachIndexed { index, button ->
            items.add(TvButtonItem(button, index))
        }
        TvButtonRegistry.buttons = items
        bannerTarget = items.firstOrNull { it.button.visibility == View.VISIBLE }?.button
    }

    private fun bindCloseAndQrCode(property: BannerUiProperty) {
        val close = property.closeButton
        val closeText = if (!close.closeTextButton.text.isNullOrEmpty()) close.closeTextButton.text else close.text
        // A close text shows the text button; otherwise a close configured as visible shows the
        // icon.
        if (!closeText.isNullOrEmpty() && !"false".equals(close.showText, true)) {
            btnCloseText.visibility = View.VISIBLE
            btnCloseText.text = closeText
            TvUiHelper.applyFocusStyle(false, btnCloseText, close.closeTextButton)
            bannerClose.visibility = View.GONE
            closeIconText.visibility = View.GONE
        } else if ("true".equals(close.visible, true)) {
            btnCloseText.visibility = View.GONE
            bannerClose.visibility = View.VISIBLE
            bannerClose.contentDescription = close.icon.getLabel()
            TvUiHelper.applyIconStyle(false, null, bannerClose, close.imageColor)
            val label = close.icon.getLabel()
            closeIconText.visibility = if (label.isNullOrEmpty()) View.GONE else View.VISIBLE
            closeIconText.text = label
        } else {
            btnCloseText.visibility = View.GONE
            bannerClose.visibility = View.GONE
            closeIconText.visibility = View.GONE
        }
        // The policy link cannot be opened on a TV, so it is offered as a QR code to scan.
        val link = property.policyLink
        val url = link.url
        if (!url.isNullOrEmpty() && !"false".equals(link.visible, true)) {
            qrCodeLyt.visibility = View.VISIBLE
            qrCodeText.text = link.textProperty().text
            OTQRCodeUtils.showQrCode(url, requireContext(), property.backgroundColor, link.textProperty().getTextColor(), qrCodeImage)
            qrCodeLyt.contentDescription = link.voiceOverText ?: link.textProperty().text
        } else {
            qrCodeLyt.visibility = View.GONE
        }
    }

    /** The QR code of the policy link shows. */
    fun showsQrCode(): Boolean = qrCodeLyt.visibility == View.VISIBLE

    fun isQrCodeEnabled(): Boolean = showsQrCode()

    /** A close control (text button or icon) shows. */
    fun showsCloseButton(): Boolean = btnCloseText.visibility == View.VISIBLE || bannerClose.visibility == View.VISIBLE

    fun isCloseEnabled(): Boolean = showsCloseButton()

    /** Moves the focus to the view, or to the first visible button when there is none. */
    fun focusView(view: View?) {
        val target = view?.takeIf { it.visibility == View.VISIBLE } ?: bannerTarget
        target?.requestFocus()
    }

    /** Shows the progress while the container fetches the consent data. */
    fun showProgress() {
        if (this::progressBar.isInitialized) {
            progressBar.visibility = View.VISIBLE
        }
    }

    /** The fetch the container waited for has ended. */
    fun hideProgress() {
        if (this::progressBar.isInitialized) {
            progressBar.visibility = View.GONE
        }
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val property = bannerUiProperty ?: return
        when (view) {
            btnAcceptAll -> TvUiHelper.applyFocusStyle(hasFocus, btnAcceptAll, property.acceptAll)
            btnRejectAll -> TvUiHelper.applyFocusStyle(hasFocus, btnRejectAll, property.rejectAll)
            btnManagePreferences -> TvUiHelper.applyFocusStyle(hasFocus, btnManagePreferences, property.showPreferences)
            btnVendorList -> TvUiHelper.applyFocusStyle(hasFocus, btnVendorList, property.vendorList)
            btnCloseText -> TvUiHelper.applyFocusStyle(hasFocus, btnCloseText, property.closeButton.closeTextButton)
            bannerClose -> TvUiHelper.applyIconStyle(hasFocus, property.acceptAll, bannerClose, property.closeButton.imageColor)
        }
        // Leaving the text area for the buttons, the next way back goes to where it was.
        if (hasFocus && view != nestedScrollView && nestedScrollView.hasFocus().not()) {
            shouldRestoreNestedFocus = contentOverflows
        }
    }

    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        val action = TvUiHelper.getKeyAction(keyCode, event)
        if (action == 23) {
            parentContainer?.onKeyCodeAction(23)
            return true
        }
        if (action != 21) {
            return false
        }
        val container = parentContainer ?: return false
        when (view) {
            btnAcceptAll -> container.onKeyCodeAction(11)
            btnRejectAll -> container.onKeyCodeAction(12)
            bannerClose -> container.onKeyCodeAction(13)
            btnCloseText -> container.onKeyCodeAction(16)
            btnVendorList -> container.onKeyCodeAction(15)
            btnManagePreferences -> {
                container.setFocusedButton(1)
                container.fetchPreferenceCenter(true)
            }
            else -> return false
        }
        return true
    }
}
