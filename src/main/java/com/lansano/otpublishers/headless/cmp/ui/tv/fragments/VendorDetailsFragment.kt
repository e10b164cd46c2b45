/*
 * Shows one vendor's details on a TV screen: the vendor name, a policy button and a consent card
 * with a checkbox. The labels and colours come from the vendor list UI configuration read in
 * `onCreateView`, and button colours come from the shared companion `uiProperties`.
 * `vendorDetails` must be assigned before the view is created, because `populateViews` reads it
 * during `onCreateView`. `onCreateView` binds the views, wires focus and fills content.
 * `onViewCreated` then applies styling and accessibility, which depends on whether an
 * accessibility service is on. Key events toggle consent, open a QR code fragment for the policy
 * URL, or hand navigation to `navigationCallback`.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import com.lansano.otpublishers.headless.Internal.CmpUtils
import com.lansano.otpublishers.headless.Internal.Event.EventListener
import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils
import com.lansano.otpublishers.headless.Internal.Helper.DeviceUtils
import com.lansano.otpublishers.headless.Internal.Helper.LocaleHelper
import com.lansano.otpublishers.headless.Internal.Helper.UiHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.cmp.ui.helper.FocusHelper
import com.lansano.otpublishers.headless.cmp.ui.helper.UiStyleHelper
import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonLayout
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperties
import com.viz.wsj.android.R
import org.json.JSONObject
import unnamed.ConsentCheckListener

class VendorDetailsFragment : r0(), View.OnKeyListener, View.OnFocusChangeListener {

    /**
     * This is captured in `onCreate`. When it is null, `onCreateView` only inflates the layout and
     * binds none of the lateinit views.
     */
    var fragmentContext: Context? = null
    var navigationCallback: TvVendorListFragment? = null
    var otSdk: OTPublishersHeadlessSDK? = null
        set(value) {
            field = value
            o0 = value
        }
    var eventHandler: EventListener? = null
        set(value) {
            field = value
            // Each assignment wraps the new listener with `EventForwarder.of` and replaces the
            // inherited `r0` with the result.
            r0 = com.lansano.otpublishers.headless.Internal.Event.EventForwarder.of(value)
        }
    var cardBackgroundColor: String? = null
    /** The labels of the vendor details ("vendorDetailsUIData" of the vendor list configuration). */
    @JvmField var vendorInfo: JSONObject? = null
    var tvMode = false
    /**
     * It starts true, `populateViews` sets it false before setting the checkbox state, and `onKey`
     * sets it true before a key-driven toggle. Every change is mirrored into `s0`.
     */
    var suppressCheckChange = true
        set(value) {
            field = value
            s0 = value
        }
    /** The general part of the vendor list configuration, with its colours. */
    var colorInfo: JSONObject? = null
    var vendorDetails: JSONObject? = null
        set(value) {
            // The value is mirrored into the inherited `p0`.
            field = value
            p0 = value
        }
    /**
     * These views are collected in `onCreateView` for left/right focus wiring. The list is cleared
     * in `onDestroyView` so a re-created view does not keep stale entries.
     */
    val focusableViews: MutableList<View> = ArrayList()
    /**
     * This is used only in `tvMode` as the consent card's up target. Otherwise the card points up
     * to itself.
     */
    var upFocusId = View.NO_ID
    lateinit var tvVendorName: TextView
    lateinit var policyUrlButton: Button
    lateinit var consentCheckbox: CheckBox
    lateinit var consentToggleLabel: TextView
    lateinit var vendorDetailLyt: RelativeLayout
    lateinit var consentCard: LinearLayout
    lateinit var nestedScrollView: ScrollView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without a context, the layout is returned unbound.
        val ctx = fragmentContext ?: return inflater.inflate(R.layout.ot_vendor_details_tv_fragment, container, false)
        
        // Apply the OT theme when required
        val themedInflater = if (CmpUtils.shouldApplyOtTheme(ctx)) {
            val otThemeWrapper = ContextThemeWrapper(ctx, R.style.Theme_AppCompat_Light_NoActionBar)
            inflater.cloneInContext(otThemeWrapper)
        } else {
            inflater
        }
        val view = themedInflater.inflate(R.layout.ot_vendor_details_tv_fragment, container, false)

        // When the configuration is missing, both JSON objects stay null and `populateViews` sets
        // null labels.
        val vendorListUi = UiStyleHelper.readVendorListUi(ctx)
        vendorInfo = vendorListUi?.optJSONObject("vendorDetailsUIData")
        colorInfo = vendorListUi?.optJSONObject("general")

        tvVendorName = view.findViewById(R.id.vendor_name_tv)
        focusableViews.add(tvVendorName)

        policyUrlButton = view.findViewById(R.id.vendors_privacy_notice_tv)
        focusableViews.add(policyUrlButton)

        vendorDetailLyt = view.findViewById(R.id.vd_linearLyt_tv)
        focusableViews.add(vendorDetailLyt)

        consentCard = view.findViewById(R.id.tv_vd_card_consent)
        focusableViews.add(consentCard)

        consentToggleLabel = view.findViewById(R.id.vd_consent_label_tv)
        focusableViews.add(consentToggleLabel)

        consentCheckbox = view.findViewById(R.id.tv_vd_consent_cb)
        focusableViews.add(consentCheckbox)

        nestedScrollView = view.findViewById(R.id.bg_main)
        focusableViews.add(nestedScrollView)
        
        // Add focus group configuration for TV mode
        if (DeviceUtils.isTvDevice(ctx)) {
            // Outside `tvMode`, right focus goes to the first button from `TvButtonLayout`, or to
            // the confirm button when there is none. In `tvMode`, each view points right to
            // itself, so pressing right does not move focus. Every view points left to
            // `vl_focus_redirector`.
            for (view in focusableViews) {
                if (!tvMode) {
                    var btnId = TvButtonLayout.getFirstButtonId()
                    // Fall back to the confirm button when no first button id is available
                    if (btnId == View.NO_ID) btnId = R.id.tv_btn_vl_confirm
                    FocusHelper.setFocusRightCompat(view, btnId)
                } else {
                    FocusHelper.setFocusRightCompat(view, view.id)
                }
            }
            for (view in focusableViews) {
                FocusHelper.setFocusLeftCompat(view, R.id.vl_focus_redirector)
            }
        }

        // The listener receives this fragment and kind 2.
        consentCheckbox.setOnCheckedChangeListener(ConsentCheckListener(this, 2))

        consentCard.setOnKeyListener(this)
        consentCard.onFocusChangeListener = this

        policyUrlButton.setOnKeyListener(this)
        policyUrlButton.onFocusChangeListener = this

        // The legitimate-interest notice, the legitimate-interest card, the purpose list and the
        // cookie duration row are hidden, so only the consent section and the policy button
        // remain.
        view.findViewById<View>(R.id.ot_vendors_privacy_li_notice_tv_layout).visibility =
            View.GONE
        view.findViewById<View>(R.id.tv_vd_card_li).visibility = View.GONE
        view.findViewById<View>(R.id.vd_purpose_rv).visibility = View.GONE
        view.findViewById<View>(R.id.cookie_duration_RL).visibility = View.GONE

        // Down from the policy button reaches the first button only in `tvMode`. Otherwise it
        // points to itself, so down keeps focus there.
        if (tvMode) {
            var btnId = TvButtonLayout.getFirstButtonId()
            if (btnId == View.NO_ID) {
                btnId = R.id.tv_btn_vl_confirm
            }
            policyUrlButton.nextFocusDownId = btnId
        } else {
            policyUrlButton.nextFocusDownId = R.id.vendors_privacy_notice_tv
        }

        if (tvMode && upFocusId != View.NO_ID) {
            consentCard.nextFocusUpId = upFocusId
        } else {
            consentCard.nextFocusUpId = consentCard.id
        }

        // populateViews reads vendorDetails, so it should be assigned before the view is created;
        // when it is absent the consent box is left unchecked.
        populateViews()

        // The details layout is hidden when `vendorDetails` is null, carries the `IS_EMPTY_OBJECT`
        // marker key, or has zero keys. `populateViews` has already run by then.
        if (vendorDetails == null || vendorDetails!!.has("IS_EMPTY_OBJECT") || vendorDetails!!.length() == 0) {
            OTLogger.log(
                3,
                "TV",
                "vendorDetails is empty"
            )
            view.findViewById<View>(R.id.vd_linearLyt_tv).visibility = View.GONE
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view references are dropped here, and the next `onCreateView` adds fresh ones.
        focusableViews.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        UiStyleHelper.applyTvStyling(view, fragmentContext)
        
        // TV-specific layout adjustments
        if (::vendorDetailLyt.isInitialized) {
            // The end margin is 0 in `tvMode`, and the secondary TV margin otherwise.
            val margin = if (tvMode) 0 else resources.getDimensionPixelSize(R.dimen.ot_tv_margin_secondary)
            val lp = vendorDetailLyt.layoutParams
            val marginParams = lp as? ViewGroup.MarginLayoutParams
            marginParams?.marginEnd = margin
            vendorDetailLyt.setLayoutParams(marginParams)
        }
        
        // Apply TV-specific styling
        val ctx = fragmentContext
        if (ctx != null) {
            // Without an accessibility service, the name is hidden and the method returns before
            // `labelFor` and the delegates are set. With one, the name is shown and the consent
            // card's up target is cleared, overriding the value set in `onCreateView`.
            if (!UiHelper.isAccessibilityServiceEnabled(ctx)) {
                CommonUtils.setVisibleIf(tvVendorName, false)
                return
            }
            consentCard.nextFocusUpId = View.NO_ID
            CommonUtils.setVisibleIf(tvVendorName, true)
        }
        
        // TV-specific accessibility setup for consentToggleLabel
        consentToggleLabel.labelFor = consentCheckbox.id

        policyUrlButton.accessibilityDelegate = VendorDetailsAccessibilityDelegate(this, 0)

        consentCard.accessibilityDelegate = VendorDetailsAccessibilityDelegate(this, 1)
    }

    /**
     * This needs all views bound, so it runs inside `onCreateView` after the lookups.
     */
    fun populateViews() {
        nestedScrollView.isSmoothScrollingEnabled = true
        tvVendorName.text = vendorDetails?.optString("name")
        if (LocaleHelper.isRtl(requireContext())) {
            tvVendorName.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        }
        policyUrlButton.text = vendorInfo?.optString("vendorsPolicyText")
        consentToggleLabel.text = vendorInfo?.optString("consentToggleText")
        consentCard.visibility = View.VISIBLE
        suppressCheckChange = false
        // `optInt` falls back to 0, and only 1 checks the box, so a status of 0 or 2 leaves it
        // unchecked.
        val consentStatus = vendorDetails?.optInt("consentStatus") ?: 0
        consentCheckbox.isChecked = (consentStatus == 1)

        // An empty or missing colour skips this block. Otherwise the raw colour paints the details
        // layout, and an alpha-adjusted version is kept in `cardBackgroundColor` for the consent
        // card. `Color.parseColor` throws on strings it cannot parse.
        colorInfo?.optString("backgroundColor")?.takeIf { it.isNotEmpty() }?.let { color ->
            cardBackgroundColor = UiStyleHelper.adjustColorAlpha(color)
            vendorDetailLyt.setBackgroundColor(Color.parseColor(color))
        }

        // A non-empty toggle colour tints the name, the policy text, the checkbox and its label,
        // and the card background is painted with `cardBackgroundColor`. The policy button then
        // gets the unfocused `savePreferences` style.
        uiProperties?.let { properties ->
            properties.toggleActiveColor?.takeIf { it.isNotEmpty() }?.let {
                tvVendorName.setTextColor(Color.parseColor(it))
                policyUrlButton.setTextColor(Color.parseColor(it))
                applyColors(it, cardBackgroundColor)

                val confirmUiProperty = properties.savePreferences
                UiStyleHelper.applyButtonStyle(false, policyUrlButton, confirmUiProperty)
            }
        }
    }

    fun applyColors(primaryColor: String?, backgroundColor: String?) {
        primaryColor?.takeIf { it.isNotEmpty() }?.let {
            // Both the checked state and the default state get the same colour, so the tint does
            // not change when the box toggles.
            val colorStateList = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                intArrayOf(Color.parseColor(it), Color.parseColor(it))
            )
            consentCheckbox.buttonTintList = colorStateList
            consentToggleLabel.setTextColor(Color.parseColor(it))
        }

        // A null or empty background leaves the card's current background unchanged.
        backgroundColor?.takeIf { it.isNotEmpty() }?.let {
            consentCard.setBackgroundColor(Color.parseColor(it))
        }
    }

    /**
     * The consent card wins whenever it is visible, and `populateViews` always makes it visible.
     * The policy button is chosen only if the card is hidden and the button has text. Otherwise
     * nothing requests focus.
     */
    fun requestInitialFocus() {
        when {
            consentCard.visibility == View.VISIBLE -> consentCard.requestFocus()
            !CmpUtils.isEmpty(policyUrlButton.text.toString()) -> policyUrlButton.requestFocus()
        }
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val confirmUiProperty = uiProperties?.savePreferences
        // While the consent card has focus, it uses the `savePreferences` text and background
        // colours. On losing focus, it returns to the toggle colour and `cardBackgroundColor`.
        if (view.id == R.id.tv_vd_card_consent) {
            if (hasFocus) {
                applyColors(confirmUiProperty?.textColor, confirmUiProperty?.backgroundColor)
            } else {
                val color = uiProperties?.toggleActiveColor
                applyColors(color, cardBackgroundColor)
            }
        }
        // TV-specific focus handling for privacy notice button
        if (view.id == R.id.vendors_privacy_notice_tv) {
            UiStyleHelper.applyButtonStyle(hasFocus, policyUrlButton, confirmUiProperty)
        }
    }

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Handle consent card key events
        if (v.id == R.id.tv_vd_card_consent && UiStyleHelper.getKeyAction(keyCode, event) == 21) {
            suppressCheckChange = true
            consentCheckbox.isChecked = !consentCheckbox.isChecked
        }

        // Handle privacy policy button key events
        if (v.id == R.id.vendors_privacy_notice_tv) {
            if (UiStyleHelper.getKeyAction(keyCode, event) == 21) {
                // The URL is null when `vendorDetails` is null.
                val privacyPolicyUrl =
                    if (vendorDetails != null) vendorDetails!!.optString("policyUrl") else null
                // `vendorName` actually receives the `vendorsPolicyText` label, not the vendor's
                // name.
                val vendorName = vendorInfo?.optString("vendorsPolicyText")
                
                val vendorQrCodeFragment = VendorQrCodeFragment()
                val bundle = Bundle()
                bundle.putString("OTTVQrCode", "QRCode")
                vendorQrCodeFragment.arguments = bundle
                vendorQrCodeFragment.vendorUrl = privacyPolicyUrl
                vendorQrCodeFragment.vendorName = vendorName
                // This is a static field on `VendorQrCodeFragment`, so the value is shared by
                // every instance of it.
                VendorQrCodeFragment.uiProperty = uiProperties
                vendorQrCodeFragment.show(parentFragmentManager, "QRCode")
                return true
            }
        }

        // Handle back navigation on key release
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            navigationCallback?.onKeyCodeAction(24)
            return true
        }
        // Action 24 is forwarded but left unconsumed. Action 22 triggers `onNavigateBack`, then
        // `onKeyCodeAction(22)`, and is consumed.
        if (UiStyleHelper.getKeyAction(keyCode, event) == 24) {
            navigationCallback?.onKeyCodeAction(24)
        } else if (UiStyleHelper.getKeyAction(keyCode, event) == 22) {
            navigationCallback?.onNavigateBack()
            navigationCallback?.onKeyCodeAction(22)
            return true
        }
        return false
    }

    companion object {
        /**
         * This is shared by every instance and starts as a default `ButtonUiProperties`.
         * `populateViews`, the focus handling and the QR code fragment all read it.
         */
        @JvmField
        var uiProperties: ButtonUiProperties? = ButtonUiProperties()
    }
}
