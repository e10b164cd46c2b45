/*
 * Shows one consent group's details in a dialog window on TV: title, description or IAB legal
 * text, consent and legitimate-interest controls, links to partner, policy and SDK lists, and an
 * optional subgroup list. L inflates the layout, looks up the widgets, attaches key, focus and
 * click listeners, then calls bindGroupData, which reads group, groupData and groupUiFlags to set
 * text, colours and visibility. Consent has two layouts chosen by isSingleToggle: a pair of
 * toggles, or an on/off check pair. D-pad and accessibility input lead to toggleConsentOnOff,
 * toggleLegIntOrOff and saveConsent, which write through sdk. group, groupData and sdk must be set
 * before the view is created, because bindGroupData and the handlers dereference them with !!.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.viz.wsj.android.R

import com.lansano.otpublishers.headless.Internal.CmpUtils
import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogHelper
import com.lansano.otpublishers.headless.Internal.Helper.FragmentHostHelper
import com.lansano.otpublishers.headless.Internal.Helper.ViewHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.OTPreferences
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.DialogShowListener
import com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.BackKeyListener
import com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupData
import com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupUiFlags
import com.lansano.otpublishers.headless.cmp.ui.helper.FocusHelper
import com.lansano.otpublishers.headless.cmp.ui.helper.UiHelper
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.GroupActionListener
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.OptionsAdapter
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperties

import org.json.JSONException
import org.json.JSONObject

import unnamed.ClickDispatcher
import unnamed.ConsentCheckListener
import unnamed.mj0
import unnamed.sf5
import unnamed.sm1
import unnamed.xw

/**
 * Acts as its own key and focus listener for the cards, link buttons and back button. It is also
 * the GroupActionListener passed to the subgroup OptionsAdapter, but those callbacks have empty
 * bodies here.
 */
class TvGroupDetailFragment : c(), GroupActionListener,
    android.view.View.OnKeyListener,
    android.view.View.OnFocusChangeListener {

    /**
     * bindGroupData builds a new OptionsAdapter from the group's children only while this is
     * false.
     */
    var childrenLoaded = false
    /**
     * Selects the consent layout: true uses consentToggle and legIntToggle, false uses the
     * consentOnCheck/consentOffCheck pair. bindGroupData overwrites this default while the view is
     * being built.
     */
    var isSingleToggle = true
    // Passed on to the subgroup adapter
    var isCompact = false
    /**
     * Group JSON read through optString, optInt and optBoolean for keys such as groupId, type,
     * groupName, groupDescription, descriptionLegal, vendorsLinkedInfo and children. The setter
     * also assigns the same object to F0.
     */
    var group: JSONObject? = null
        set(value) {
            field = value
            F0 = value
        }
    /**
     * Labels, colours and flags for this screen. bindGroupData, V and onFocusChange dereference
     * uiProperties with !!, so this must be set before the view is built.
     */
    var groupData: GroupData? = null
    lateinit var backButton: ImageButton
    /**
     * Only its adapter is used. closeSubgroup casts it to OptionsAdapter, so any other adapter
     * type throws ClassCastException there. When preferences is null, nothing is reported.
     */
    var preferences: OTPreferences? = null
    /**
     * Set to 1 after a consent change, or to 3 when it was already above 1; closeSubgroup passes
     * it as the type argument of onItemStateChanged. Reads come from T0, and writes go to both the
     * backing field and T0.
     */
    var consentState = 0
        get() = T0
        set(value) {
            field = value
            T0 = value
        }
    /**
     * Assigning an adapter also wraps it in an AdapterListenerContext stored in J0; assigning null
     * stores null there.
     */
    var subgroupAdapter: OptionsAdapter? = null
        set(value) {
            field = value
            J0 = value?.let { unnamed.AdapterListenerContext(it) }
        }
    lateinit var subgroupRecyclerView: RecyclerView
    lateinit var consentToggle: CheckBox
    lateinit var legIntToggle: CheckBox
    lateinit var titleText: TextView
    lateinit var iabLegalDescText: TextView
    @JvmField
    var context: Context? = null


    /**
     * Normalized background colour string that bindGroupData parses for the detail layout
     * background.
     */
    var themeColor: String? = null
    lateinit var sgCardOn: LinearLayout
    lateinit var sgCardOff: LinearLayout
    lateinit var groupDetailLayout: LinearLayout
    lateinit var descriptionText: TextView
    lateinit var subgroupListTitle: TextView
    lateinit var subgroupDivider: View
    lateinit var groupStatusOnText: TextView
    lateinit var groupStatusOffText: TextView
    /**
     * Source of local purpose consent and legitimate-interest values, and target of
     * updatePurposeConsent. The setter also assigns it to E0. When it is null,
     * showVendorListDialog and showSdkListDialog build no fragment.
     */
    var sdk: OTPublishersHeadlessSDK? = null
        set(value) {
            field = value
            E0 = value
        }
    /**
     * Computed from group by CommonUtils.getGroupUiFlags in bindGroupData and read there with !!,
     * so group must be non-null by then.
     */
    var groupUiFlags: GroupUiFlags? = null
    @JvmField
    var consentOnCheck: CheckBox? = null
    @JvmField
    var consentOffCheck: CheckBox? = null
    /**
     * Always active status text
     */
    var alwaysActiveStatusText: TextView? = null

    /**
     * list of partners TV : UI Attribute
     */
    var partnersCard: LinearLayout? = null
    var partnersButton: Button? = null

    /**
     * list of Policy link TV : UI Attribute
     */
    var policyLinkCard: LinearLayout? = null
    var policyLinkButton: Button? = null

    /**
     * list of SDKs TV : UI Attribute
     */
    var sdksCard: LinearLayout? = null
    var sdksButton: Button? = null

    //Vendor Count: UI Attribute
    lateinit var vendorCountText: TextView

    ///Arrow UI Attribute
    lateinit var partnersArrow:ImageView
    lateinit var policyArrow:ImageView
    lateinit var sdkArrow: ImageView



    /**
     * Calls p0 with 0 and the right-slide sheet style, then keeps s() in context for the text, RTL
     * and accessibility code in L and bindGroupData.
     */
    override fun K(savedInstanceState: Bundle?) {
        super.K(savedInstanceState)
        p0(0, R.style.OTRightSlideSheetStyle)
        context = s()
    }

    /**
     * Returns the inflated view only after every widget is looked up, listeners are attached and
     * bindGroupData has run, so all lateinit views are assigned before any handler can fire.
     */
    override fun L(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // When CmpUtils.useAppCompatTheme(c0()) is true, the inflater is cloned with an AppCompat
        // light no-action-bar theme wrapped in mj0. Otherwise the plain inflater is used. Both
        // inflate the same layout without attaching it to container.
        val binding: View = run {

            if (CmpUtils.useAppCompatTheme(c0()))
                inflater.cloneInContext(
                    mj0(
                        c0(),
                        R.style.Theme_AppCompat_Light_NoActionBar
                    )
                ).inflate(
                    R.layout.ot_pc_subgroupdetail_tv, container, false
                )
             else inflater.inflate(R.layout.ot_pc_subgroupdetail_tv, container, false)

        }


        titleText = binding.findViewById(R.id.tv_category_title)
        descriptionText = binding.findViewById(R.id.tv_category_desc)

        subgroupRecyclerView = binding.findViewById(R.id.tv_subgroup_list)
        subgroupListTitle = binding.findViewById(R.id.subgroup_list_title)
        subgroupDivider = binding.findViewById(R.id.ot_grp_dtl_sg_div)
        groupDetailLayout = binding.findViewById(R.id.tv_grp_detail_lyt)

        sgCardOn = binding.findViewById(R.id.tv_sg_card_on)
        sgCardOff = binding.findViewById(R.id.tv_sg_card_off)

        consentOnCheck = binding.findViewById(R.id.tv_consent_on_sg_cb)
        consentOffCheck = binding.findViewById(R.id.tv_consent_off_sg_cb)

        groupStatusOnText = binding.findViewById(R.id.group_status_on_tv)
        groupStatusOffText = binding.findViewById(R.id.group_status_off_tv)

        iabLegalDescText = binding.findViewById(R.id.ot_iab_legal_desc_tv)
        alwaysActiveStatusText = binding.findViewById(R.id.always_active_status_iab)

        consentToggle = binding.findViewById(R.id.tv_consent_cb)
        legIntToggle = binding.findViewById(R.id.tv_li_cb)

        backButton = binding.findViewById(R.id.tv_sub_grp_back)

        vendorCountText = binding.findViewById(R.id.sg_tv_vendor_count)

        subgroupRecyclerView.setHasFixedSize(true)
        subgroupRecyclerView.layoutManager = LinearLayoutManager(c0())
        // onFocusChange recolours the cards and link buttons as focus moves between them.
        sgCardOn.onFocusChangeListener = this
        sgCardOff.onFocusChangeListener = this
        backButton.setOnKeyListener(this)
        iabLegalDescText.setOnKeyListener(this)
        backButton.onFocusChangeListener = this
        sdksCard = binding.findViewById(R.id.card_list_of_sdks_sg)
        sdksButton = binding.findViewById(R.id.list_of_sdks_sg_tv)
        partnersArrow = binding.findViewById(R.id.ot_list_of_partners_arrow)
        policyArrow = binding.findViewById(R.id.ot_list_of_policy_arrow)
        sdkArrow = binding.findViewById(R.id.ot_sdk_list_arrow)



        // Code that flips legIntToggle.isChecked, such as toggleLegIntOrOff, triggers this
        // ConsentCheckListener built with index 1 whenever the state actually changes.
        legIntToggle.setOnCheckedChangeListener(ConsentCheckListener(this, 1))

        partnersCard = binding.findViewById(R.id.card_list_of_partners)
        partnersButton = binding.findViewById(R.id.list_of_partners_tv)


        policyLinkCard = binding.findViewById(R.id.card_list_of_policy_link)
        policyLinkButton = binding.findViewById(R.id.list_of_policy_link_tv)
        partnersButton!!.setOnKeyListener(this)
        partnersButton!!.onFocusChangeListener = this
        policyLinkButton!!.setOnKeyListener(this)
        policyLinkButton!!.onFocusChangeListener = this
        sdksButton!!.setOnKeyListener(this)
        sdksButton!!.onFocusChangeListener = this




        // The two cards use DpadLeftKeyListener instances, indexed 0 for consent and 1 for
        // legitimate interest, instead of this fragment's onKey.
        sgCardOn.setOnKeyListener(DpadLeftKeyListener(this, 0))

        sgCardOff.setOnKeyListener(DpadLeftKeyListener(this, 1))


        // Clicks on the back button go through ClickDispatcher with index 14, separately from the
        // key handling in onKey.
        backButton.setOnClickListener(ClickDispatcher(this, 14))

        // Must come after all findViewById calls, since it writes text, colours and visibility
        // into those views and may install the subgroup adapter.
        bindGroupData()
        var accessibilityServiceEnabled = false

        // Accessibility extras apply only when an AccessibilityManager exists and reports
        // isEnabled; a null context or a missing service leaves them off.
        context?.let {
            (it.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)
                ?.let { accessibilityManager ->
                if (accessibilityManager.isEnabled) accessibilityServiceEnabled = true
            }
        }

        // In this branch the back button's description is read with !!, so a null description
        // throws NullPointerException while a screen reader is on.
        if (accessibilityServiceEnabled) {
            sf5.o(titleText,  true)
            sf5.o(subgroupListTitle,  true)

            //Back button
            backButton.contentDescription =
                groupData?.uiProperties?.backButtonProperty?.getDescription()!!

            //CONSENT Toggle
            sf5.n(sgCardOn, ToggleAccessibilityDelegate(this, 0))

            // The off card and the three link buttons get ItemAccessibilityDelegate instances
            // indexed 0 to 3, while the on card's ToggleAccessibilityDelegate, index 0, is passed
            // to sf5.n.
            sgCardOff.accessibilityDelegate = ItemAccessibilityDelegate(
                this,
                0
            )
            //Policy
            policyLinkButton!!.accessibilityDelegate = ItemAccessibilityDelegate(
                this,
                1
            )

            //Vendor
            partnersButton!!.accessibilityDelegate = ItemAccessibilityDelegate(
                this,
                2
            )
            //SDK
            sdksButton!!.accessibilityDelegate = ItemAccessibilityDelegate(
                this,
                3
            )


        }

        return binding
    }

    /**
     * Opens the vendor list filtered to this group. Two guards block duplicates: an already shown
     * fragment tagged OT_VENDOR_LIST, and vendorLaunchPending, which stays true for 500 ms after a
     * launch.
     */
    fun showVendorListDialog() {
        // Check if vendor list dialog is already showing
        if (r().C("OT_VENDOR_LIST")?.C() == true) {
            OTLogger.log(3, "TVPCDetail", "Vendor list fragment already showing, ignoring duplicate request")
            return
        }

        // Prevent duplicate vendor list requests
        if (vendorLaunchPending) {
            OTLogger.log(3, "TVPCDetail", "Vendor list launch already in progress, ignoring duplicate request")
            return
        }
        vendorLaunchPending = true

        //Getting the purpose : required as param for vendor list
        var purpose: MutableMap<String, String> = HashMap()
        // Builds a one-entry map from the group's groupId to its type, which the vendor list
        // receives as its purpose filter. When group is null, the map stays empty.
        if (group?.optString("groupId") != null && group?.optString("type") != null) {
            group?.optString("groupId")?.let { group?.optString("type")?.let { it1 ->
                purpose.put(
                    it,
                    it1
                )
            } }
        }
        //showing the vendor list fragment
        var vendorList: NavigationCallback? = null

        // The fragment is configured only when sdk is set: IAB mode, purpose filtering on, vendor
        // utilities from the same sdk, and no listener, event listener or configuration.
        sdk?.let {
            vendorList = NavigationCallback()
            val bundle = Bundle()
            bundle.putString("TV_PC_CONTENT", "OT_VENDOR_LIST")
            vendorList!!.h0(bundle)
            vendorList!!.listener = null
            vendorList!!.eventListener = null
            vendorList!!.sdk = it
            vendorList!!.vendorUtils = it.getOtVendorUtils()
            vendorList!!.isPurposeFilter = true
            vendorList!!.purposes = (purpose)
            vendorList!!.vendorListMode = "iab"
            vendorList!!.otConfiguration = null
        }
        vendorList?.let {
            ViewHelper.showFragment(
                it, r(), "OT_VENDOR_LIST"
            )
        }

        // Release the launch guard shortly after opening
        N?.postDelayed({ vendorLaunchPending = false }, 500L)
    }

    fun showSdkListDialog() {
        if (r().C("OT_SDK_LIST")?.C() == true) {
            OTLogger.log(3, "TVPCDetail", "SDK list fragment already showing, ignoring duplicate request")
            return
        }

        if (sdkLaunchPending) {
            OTLogger.log(3, "TVPCDetail", "SDK list launch already in progress, ignoring duplicate request")
            return
        }
        sdkLaunchPending = true

        // The SDK list receives a list holding just this group's groupId, or an empty list when
        // group is null.
        var purpose= arrayListOf<String>().apply {
            group?.optString("groupId")?.let { add(it) }
        }

        var sdkList: SdkListFragment? = null

        sdk?.let {
            sdkList=SdkListFragment().apply {
                val bundle = Bundle()
                bundle.putString("TV_PC_CONTENT", "OT_SDK_LIST")
                h0(bundle)
                listener=null
                purposes=(purpose)
                sdk=it
                eventListener=null
                otConfiguration=null
            }

        }

        // These values are set on the SdkListFragment class before showing, even when sdk is null
        // and no fragment is shown. isSdkListOpen is true only when groupData.useSingleToggle is
        // true.
        SdkListFragment.uiProperties = groupData?.uiProperties
        SdkListFragment.isSdkListOpen = groupData?.useSingleToggle == true
        SdkListFragment.cmpData = groupData

        sdkList?.let {
            ViewHelper.showFragment(
                it, r(), "OT_SDK_LIST"
            )
        }

        // Release the launch guard shortly after opening
        N?.postDelayed({ sdkLaunchPending = false }, 500L)
    }
    /**
     * Handles the legitimate-interest action. With toggles, it only flips legIntToggle, whose
     * check listener then fires. With a check pair, it acts only when the off check is clear: it
     * saves consent false, selects off and sets consentState to 1.
     */
    fun toggleLegIntOrOff() {
        if (isSingleToggle) {
            legIntToggle.isChecked = !legIntToggle.isChecked
        } else if (consentOffCheck?.isChecked == false) {
            saveConsent(false)
            consentOnCheck?.isChecked = false
            consentOffCheck?.isChecked = true
            consentState = 1
        }
    }

    /**
     * Reads local consent and legitimate interest for groupId and reports each as true only when
     * its value is 1, together with consentState, then calls l0. For example, consent 1 and
     * legitimate interest 0 report (consentState, true, false).
     */
    fun closeSubgroup() {
        val consent = sdk!!.getPurposeConsentLocal(group!!.optString("groupId"))
        val legInt = sdk!!.getPurposeLegitInterestLocal(group!!.optString("groupId"))

        // Report changes back to the parent adapter directly
        preferences?.let { prefs ->
            (prefs.adapter as OptionsAdapter).listener.onItemStateChanged(
                consentState, consent == 1, legInt == 1
            )
        }

        // Close the subgroup screen
        l0()
    }

    /**
     * Fills every widget from group, groupData and groupUiFlags. Visibility is set in passes that
     * can override earlier ones: defaults to GONE, then flag-driven cards, then the always-active
     * or toggle-mode branch, and finally the subgroup section.
     */
    fun bindGroupData() {
        // Resolve the UI flags for this group
        groupUiFlags = group?.let { CommonUtils.getGroupUiFlags(it) }
        // Toggle mode applies when useSingleToggle is true, or else when a consent label is
        // present. For example, useSingleToggle false with consentLabel "Allow" gives true, while
        // an empty or null label, or a null groupData, gives false.
        isSingleToggle = if (groupData?.useSingleToggle == true) true else !groupData?.labels?.consentLabel.isNullOrEmpty()

        //group title
        context?.let {
            ViewHelper.setText(
                it, titleText, group?.optString("groupName")
            )
            if (CommonUtils.isRtlLayout(it)) titleText.textAlignment =
                View.TEXT_ALIGNMENT_VIEW_START
        }
        //on - group status
        groupStatusOnText.text = groupData?.labels?.statusOnText
        //off - group status
        groupStatusOffText.text = groupData?.labels?.statusOffText


        //group desc

        //handle visibility
        iabLegalDescText.visibility = View.GONE
        descriptionText.visibility = View.GONE

        // IAB purposes with a non-empty descriptionLegal show it in iabLegalDescText; every other
        // case shows groupDescription in descriptionText. Exactly one of the two ends up visible.
        if (groupUiFlags!!.isIabPurpose && !CmpUtils.isNullOrEmpty(
                group!!.optString("descriptionLegal")
            )
        ) {
            iabLegalDescText.visibility = View.VISIBLE
            context?.let {

                ViewHelper.setText(
                    it,
                    iabLegalDescText,
                    group?.optString("descriptionLegal")
                )
                //RTL handling
                if (CommonUtils.isRtlLayout(it)) iabLegalDescText.textAlignment =
                    View.TEXT_ALIGNMENT_VIEW_START
            }
        } else {
            descriptionText.visibility = View.VISIBLE
            context?.let {
                ViewHelper.setText(
                    it,
                    descriptionText,
                    group?.optString("groupDescription")
                )
                //RTL handling
                if (CommonUtils.isRtlLayout(it)) descriptionText.textAlignment =
                    View.TEXT_ALIGNMENT_VIEW_START
            }
        }

        //list of Partners TV : text
        val partnersListButtonText =
            groupData?.labels?.partnersButton?.textProperty?.text
        partnersButton!!.text = partnersListButtonText

        //list of Policy TV : text
        val policyLinkButtonText =
            groupData?.labels?.policyLinkButton?.textProperty?.text
        policyLinkButton!!.text = policyLinkButtonText

        //list of Partners TV : Card Visibility
        partnersCard!!.visibility = View.GONE
        policyLinkCard!!.visibility = View.GONE
        //list of Partners TV : Card Visibility handling
        if (groupUiFlags!!.isIabPurpose && !groupData?.labels?.partnersButton?.textProperty?.text.isNullOrEmpty()) {
            partnersCard!!.visibility = View.VISIBLE
        }
        if (groupUiFlags!!.showPolicyLink && !groupData?.labels?.policyLinkButton?.textProperty?.text.isNullOrEmpty()) {
            policyLinkCard!!.visibility = View.VISIBLE
        }
        backButton.visibility = View.VISIBLE

        //vendor count
        try {
            // The vendor count shows only when vendorsLinkedInfo is non-empty. Its colour comes
            // from vendorCountProperty.textColor, which must then be non-null.
            val vendorCountTextViewText: String? = group?.optString("vendorsLinkedInfo")
            if (!CmpUtils.isNullOrEmpty(
                    vendorCountTextViewText
                )) {
                context?.let {
                    ViewHelper.setText(
                        it, vendorCountText, vendorCountTextViewText
                    )
                    // RTL handling
                    if (CommonUtils.isRtlLayout(it)) vendorCountText.textAlignment =
                        View.TEXT_ALIGNMENT_VIEW_START
                }
                vendorCountText.visibility = View.VISIBLE
                vendorCountText.setTextColor(Color.parseColor(groupData?.labels?.vendorCountProperty?.textColor!!))
            } else {
                vendorCountText.visibility = View.GONE
            }
        } catch (e: JSONException) {
            ErrorLogHelper.logError(
                "json exception on vendor count calculation",
                e.message, "TVPCDetail"
            )
        }


        // The background colour must be non-null. The description colour falls back to #696969
        // when null or empty and is reused for the title, divider, subgroup title, legal text and
        // arrow tints.
        themeColor = UiHelper.normalizeColor(groupData?.uiProperties?.backgroundColor!!)
        val descGroupColor =
            groupData!!.uiProperties.descriptionProperty.textColor?.takeIf { it.isNotEmpty() } ?: "#696969"
        descriptionText.setTextColor(Color.parseColor(descGroupColor))
        titleText.setTextColor(Color.parseColor(descGroupColor))
        groupDetailLayout.setBackgroundColor(Color.parseColor(themeColor))
        subgroupDivider.setBackgroundColor(Color.parseColor(descGroupColor))
        subgroupListTitle.setTextColor(Color.parseColor(descGroupColor))
        iabLegalDescText.setTextColor(Color.parseColor(descGroupColor))
        UiHelper.applyButtonStyle(false, partnersButton,groupData!!.uiProperties.buttonProperty)
        // Set up Policy Button Colors
        UiHelper.applyButtonStyle(false, policyLinkButton,groupData!!.uiProperties.buttonProperty)
        // Set up SDK Button Colors
        UiHelper.applyButtonStyle(false, sdksButton,groupData!!.uiProperties.buttonProperty)
        // Both cards start in their unfocused look, with description-coloured text and tints over
        // offColor. onFocusChange swaps in the focus colours.
        applyOnColors(descGroupColor, offColor)
        applyOffColors(descGroupColor, offColor)
        //list of Partners Arrow TV : UI Attribute
        partnersArrow.drawable.setTint(Color.parseColor(descGroupColor))
        sdkArrow.drawable.setTint(Color.parseColor(descGroupColor))
        policyArrow.drawable.setTint(Color.parseColor(descGroupColor))
        UiHelper.applyBackButtonStyle(false, groupData!!.uiProperties.buttonProperty, backButton, groupData!!.uiProperties.descriptionProperty.textColor?.takeIf { it.isNotEmpty() } ?: "#696969")

        // Card on: always active or consent groups; card off: IAB groups with legitimate interest
        //handle visibility
        sgCardOn.visibility = View.GONE

        sgCardOff.visibility = View.GONE

        // The consent card shows when the group is always active or has consent. The
        // legitimate-interest card shows only for IAB purposes with legitimate interest.
        val defaultConsentStatus =  groupUiFlags!!.hasConsent
        if ( groupUiFlags!!.isAlwaysActive) {
            sgCardOn.visibility = View.VISIBLE
        }else if(defaultConsentStatus){
            sgCardOn.visibility = View.VISIBLE
        }
        if ( groupUiFlags!!.isIabPurpose) {

            if (defaultConsentStatus) {
                sgCardOn.visibility = View.VISIBLE
            }
            if (groupUiFlags!!.hasLegitInterest) {
                sgCardOff.visibility = View.VISIBLE
            }
        }


        // Moving down from the back button lands on the consent card if it is visible at this
        // point, otherwise on the description. The branches below may still hide the card.
        if (sgCardOn.visibility == View.VISIBLE) {
            backButton.nextFocusDownId = R.id.tv_sg_card_on
        } else {
            backButton.nextFocusDownId = R.id.tv_category_desc
        }

        //list of Partners TV : Card Visibility handling
        if (groupUiFlags!!.isIabPurpose) {
            if (!groupData?.labels?.partnersButton?.textProperty?.text.isNullOrEmpty()) {
                partnersCard!!.visibility = View.VISIBLE
            }
        }
        if (groupUiFlags!!.showPolicyLink) {

            policyLinkCard!!.visibility = View.VISIBLE

        }
        // The SDK card needs both hasSdks and showSdkList.
        sdksCard!!.visibility =
            if (groupUiFlags!!.hasSdks && groupUiFlags!!.showSdkList) View.VISIBLE else View.GONE

        //list of SDK TV : text
        val sdkListButtonText =
            groupData?.labels?.sdkListButton?.textProperty?.text
        sdksButton!!.text = sdkListButtonText

        // Always-active groups with non-empty alwaysActiveProperty text replace both cards with
        // the status text. It is coloured from the description colour, or Color.GRAY when that
        // can't be parsed. With empty text, the cards keep their earlier visibility.
        if (groupUiFlags?.isAlwaysActive == true) {
            val uiProperties: ButtonUiProperties =
                groupData?.uiProperties!!
            val cgBtnActiveText = uiProperties.alwaysActiveProperty.text

            if (!CmpUtils.isNullOrEmpty(cgBtnActiveText)) {
                sgCardOn.visibility = View.GONE
                sgCardOff.visibility = View.GONE
                alwaysActiveStatusText?.visibility = View.VISIBLE//show always active status text
                alwaysActiveStatusText?.text = cgBtnActiveText
                val alwayActiveStatusTextColor = CommonUtils.parseColorOrDefault(
                    Color.GRAY, uiProperties.descriptionProperty.textColor
                ) //IF invalid  color then defaulting with Gray
                alwaysActiveStatusText?.setTextColor(alwayActiveStatusTextColor)
            }
        } else {
            groupUiFlags!!
            // Toggle mode hides the check pair. The on status reads toggleOnText when
            // useSingleToggle is set, else the consent label. The legitimate-interest card and
            // toggle show only when hasLegitInterest holds and group has a legIntStatus key.
            if (isSingleToggle) {
                consentOnCheck!!.visibility = View.GONE
                consentOffCheck!!.visibility = View.GONE

                groupStatusOnText.text =
                    if (groupData?.useSingleToggle == true) groupData?.toggleOnText else
                        groupData?.labels?.consentLabel
                groupStatusOffText.text = groupData!!.toggleOffText  //Status off texts
                //Setting the leg int visibility depending on legitimate interest support
                val legIntState = sdk!!.getPurposeLegitInterestLocal(group!!.optString("groupId"))

                val legIntVisiblity =
                    if (groupUiFlags!!.hasLegitInterest && group!!.has("legIntStatus")) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                sgCardOff.visibility = legIntVisiblity
                legIntToggle.visibility = legIntVisiblity

                consentToggle.visibility = View.VISIBLE
                val finalLegIntToggleVisibilityValue = legIntVisiblity


                // Syncs the toggles' checked state from local values once their visibility is
                // settled.
                updateConsentUi(finalLegIntToggleVisibilityValue, legIntState)
            } else {
                consentOnCheck?.visibility = View.VISIBLE
                consentOffCheck?.visibility = View.VISIBLE

                consentToggle.visibility = View.GONE
                legIntToggle.visibility = View.GONE
                // In check-pair mode, a consentToggleStatus of -1 hides both cards. Any other
                // value shows them, including the 0 that optInt returns for a missing key.
                val consentTgToggleStatus = group?.optInt("consentToggleStatus")

                val cardOnAndOffVisibility = if (consentTgToggleStatus == -1) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                if (!isSingleToggle && groupUiFlags?.isAlwaysActive == false) {
                    sgCardOn?.visibility = cardOnAndOffVisibility
                    sgCardOff?.visibility = cardOnAndOffVisibility
                }
            }
        }
        subgroupListTitle.visibility = View.GONE

        subgroupDivider.visibility = partnersCard!!.visibility
        subgroupDivider.visibility = policyLinkCard!!.visibility

        // The subgroup list is built only when showSubgroups is true and childrenLoaded is false,
        // and children must exist since it is read with !!. The divider then follows the
        // legitimate-interest card's visibility; otherwise it is hidden.
        if (groupData?.uiFlags?.showSubgroups == true && !childrenLoaded) {
            // Subgroup entry list
            context?.let {
                val subgroups = group!!.optJSONArray("children")!!
                // The adapter gets this fragment as its listener and receives isCompact. When
                // context is null, no adapter is made, and the RecyclerView gets whatever
                // subgroupAdapter already holds.
                subgroupAdapter = OptionsAdapter(
                    subgroups, it, sdk!!, this, groupData!!, isCompact = isCompact

                )
            }
            //init adapter for subgroup
            subgroupRecyclerView.adapter = subgroupAdapter

            subgroupListTitle.text = groupData?.labels?.subgroupListTitle
            subgroupListTitle.visibility = View.VISIBLE
            // Separator handling for subgroup section
            subgroupDivider.visibility = sgCardOff.visibility
        } else {
            // Set separator for partner section
            subgroupDivider.visibility = View.GONE
        }
    }

    /**
     * Runs UiHelper.setupView on the created view, then FocusHelper.setFocusLeftCompat with the
     * back button and its own id.
     */
    override fun X(view: View, savedInstanceState: Bundle?) {
        UiHelper.setupView(
            view, context
        )
        FocusHelper.setFocusLeftCompat(
            backButton,
            R.id.tv_sub_grp_back
        )
    }

    /**
     * Reloads checked states from the sdk's local values instead of keeping earlier UI state.
     * Legitimate interest counts as visible when its local value is not -1.
     */
    override fun T() {
        super.T()
        // Refresh the toggle states from the locally stored consent values
        val legIntState = sdk!!.getPurposeLegitInterestLocal(group!!.optString("groupId"))
        val legIntVisibility = if (legIntState != -1) View.VISIBLE else View.GONE
        // With useSingleToggle set, this defers to updateConsentUi and stops. Otherwise consent 1
        // checks the toggle or selects the on check, and any other value, including null, selects
        // off.
        if (groupData?.useSingleToggle == true) {
            updateConsentUi(legIntVisibility, legIntState)
            return
        }
        val purposeConsent = sdk?.getPurposeConsentLocal(group!!.optString("groupId"))
        val consentChecked = purposeConsent == 1
        if (isSingleToggle) {
            consentToggle.isChecked = consentChecked
        } else if (consentChecked) {
            consentOnCheck?.isChecked = true
            consentOffCheck?.isChecked = false
        } else {
            consentOffCheck?.isChecked = true
            consentOnCheck?.isChecked = false
        }
    }

    /**
     * Places the window with START gravity when UiHelper.isRtl is true and END otherwise. It uses
     * the detail width dimension and full height, then paints the decor view with the same
     * normalized background colour.
     */
    override fun V() {
        super.V()
        r0?.window?.let {
            val params = it.attributes
            params.gravity = if (UiHelper.isRtl) Gravity.START else Gravity.END
            params.width = w().getDimensionPixelSize(R.dimen.ot_detail_dialog_width)
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = params
            UiHelper.setupWindow(it)
            it.decorView.setBackgroundColor(
                Color.parseColor(
                    UiHelper.normalizeColor(groupData?.uiProperties?.backgroundColor!!)
                )
            )
        }
    }

    /**
     * legIntToggle is set only when the visibility argument is VISIBLE, so a hidden toggle keeps
     * its old state. Consent is checked only when the local value is exactly 1; 0, -1 or a null
     * sdk leave it unchecked.
     */
    fun updateConsentUi(legIntVisibility: Int, legIntState: Int) {
        if (legIntVisibility == View.VISIBLE) legIntToggle.isChecked = legIntState == 1
        //SETTING THE CONSENT CB VALUES
        val purposeConsent = sdk?.getPurposeConsentLocal(group?.optString("groupId")!!)
        val consentChecked = purposeConsent != null && purposeConsent == 1
        consentToggle.isChecked = consentChecked
    }

    /**
     * Handles the consent action. With toggles, it flips consentToggle and saves the new value.
     * With a check pair, it acts only when the on check is clear, saving true and selecting on.
     */
    fun toggleConsentOnOff() {
        if (isSingleToggle) {
            consentToggle.isChecked = !consentToggle.isChecked
            saveConsent(consentToggle.isChecked)
            // Moves consentState to 1 unless it is above 1: from 0 it becomes 1, and from 2 or 3
            // it becomes 3.
            consentState = if (consentState > 1) 3 else 1
        } else if (consentOnCheck?.isChecked == false) {
            saveConsent(true)
            consentOnCheck!!.isChecked = true
            consentOffCheck?.isChecked = false
            consentState = 1
        }
    }



    /**
     * Callbacks from the subgroup adapter are accepted and ignored.
     */
    override fun onItemStateChanged(type: Int, isConsent: Boolean, isLegInt: Boolean) {
    }

    override fun onRefresh() {
    }

    override fun onConsentStatusChanged(consentStatus: Int) {

    }


    /**
     * Adds a DialogShowListener and a BackKeyListener, each built with this fragment and index 12,
     * to the dialog returned by super.n0.
     */
    override fun n0(savedInstanceState: Bundle?): Dialog {
        val dialog = super.n0(savedInstanceState)

        dialog.setOnShowListener(DialogShowListener(this, 12))
        dialog.setOnKeyListener(BackKeyListener(this, 12))
        return dialog
    }

    /**
     * A focused card takes buttonProperty's focus text and background colours, which must be
     * non-null. An unfocused card goes back to the description colour over offColor. Link and back
     * buttons pass the focus flag to the UiHelper style functions.
     */
    override fun onFocusChange(view: View, status: Boolean) {
        //default color
        val descGroupColor = groupData!!.uiProperties.descriptionProperty.textColor?.takeIf { it.isNotEmpty() }
            ?: "#696969"
        if (view.id == R.id.tv_sg_card_on) {
            if (status) applyOnColors(
                groupData!!.uiProperties.buttonProperty.focusTextColor!!,
                groupData!!.uiProperties.buttonProperty.focusBackgroundColor!!
            ) else
                applyOnColors(descGroupColor, offColor)
        }
        if (view.id == R.id.tv_sg_card_off) {
            if (status) applyOffColors(
                groupData!!.uiProperties.buttonProperty.focusTextColor!!,
                groupData!!.uiProperties.buttonProperty.focusBackgroundColor!!
            ) else applyOffColors(
                descGroupColor,
                offColor
            )
        }

        //policy link and partners list SDK
        if (view.id == R.id.list_of_partners_tv) {

            UiHelper.applyButtonStyle(status, partnersButton,groupData!!.uiProperties.buttonProperty)
        }

        // Set up Policy Button Colors
        if (view.id == R.id.list_of_policy_link_tv) {
            UiHelper.applyButtonStyle(status, policyLinkButton,groupData!!.uiProperties.buttonProperty)
        }
        // Set up SDK Button Colors
        if (view.id == R.id.list_of_sdks_sg_tv) {
            UiHelper.applyButtonStyle(status, sdksButton,groupData!!.uiProperties.buttonProperty)
        }

        // Back Button
        if (view.id == R.id.tv_sub_grp_back) {
            UiHelper.applyBackButtonStyle(status, groupData!!.uiProperties.buttonProperty, backButton, groupData!!.uiProperties.descriptionProperty.textColor?.takeIf { it.isNotEmpty() } ?: "#696969")

        }
    }



    /**
     * Key codes are compared after UiHelper.mapKeyCode. Only the partners, policy and SDK links
     * return true and consume the key. The back button and the BACK key close the screen but
     * return false, so the event still propagates.
     */
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // In check-pair mode, a mapped DPAD_LEFT on a card selects that side if it is not already
        // selected, saving true or false and setting consentState to 1. The status delegates are
        // then reattached and a content-change event is sent for any key reaching this branch.
        if (!isSingleToggle) {
            if (view.id == R.id.tv_sg_card_on && UiHelper.mapKeyCode(
                    keyCode, event
                ) == KeyEvent.KEYCODE_DPAD_LEFT
            ) {
                if (!consentOnCheck!!.isChecked) {
                    saveConsent(true)
                    consentOnCheck!!.isChecked = true
                    consentOffCheck!!.isChecked = false
                    consentState = 1
                }
            } else if (view.id == R.id.tv_sg_card_off && UiHelper.mapKeyCode(
                    keyCode, event
                ) == KeyEvent.KEYCODE_DPAD_LEFT
            ) {
                if (!consentOffCheck!!.isChecked) {
                    saveConsent(false)
                    consentOnCheck!!.isChecked = false
                    consentOffCheck!!.isChecked = true
                    consentState = 1
                }
            }
            // Announce the updated status texts
            sf5.n(groupStatusOnText, ToggleAccessibilityDelegate(this, 1))
            sf5.n(groupStatusOffText, ToggleAccessibilityDelegate(this, 2))
            groupStatusOnText.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
        } else {
            // In toggle mode, the same key flips consentToggle and saves it, or flips legIntToggle
            // without saving here.
            if (view.id == R.id.tv_sg_card_on && UiHelper.mapKeyCode(
                    keyCode, event
                ) == KeyEvent.KEYCODE_DPAD_LEFT
            ) {
                consentToggle.isChecked = !consentToggle.isChecked
                saveConsent(consentToggle.isChecked)
            } else if (view.id == R.id.tv_sg_card_off && UiHelper.mapKeyCode(
                    keyCode, event
                ) == KeyEvent.KEYCODE_DPAD_LEFT
            ) {
                legIntToggle.isChecked = !legIntToggle.isChecked
            }
        }
        // Partners list
        if (view.id == R.id.list_of_partners_tv && UiHelper.mapKeyCode(
                keyCode, event
            ) == KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            showVendorListDialog()
            return true
        }
        // Policy link
        if (view.id == R.id.list_of_policy_link_tv && UiHelper.mapKeyCode(
                keyCode,
                event
            ) == KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            showGroupDetailDialog()
            return true
        }
        // close subgroup
        if (view.id == R.id.tv_sub_grp_back && UiHelper.mapKeyCode(
                keyCode,
                event
            ) == KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            closeSubgroup()
        }


        // BACK from any view using this listener closes the screen on key up only, so one press
        // closes it once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            closeSubgroup()
        }

        if (view.id == R.id.list_of_sdks_sg_tv
            && UiHelper.mapKeyCode(
                keyCode, event
            ) == KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            showSdkListDialog()
            return true
        }
        return false
    }

    /**
     * Opens the group detail illustration screen for the policy link, returning early if a
     * fragment tagged right_docked_dialog is already shown. Otherwise it passes a GroupDetails
     * argument, the group JSON and this screen's groupData. Nothing opens when group is null.
     */
    fun showGroupDetailDialog() {
        val fragmentManager: sm1 = r()
        val existingFragment = fragmentManager.C("right_docked_dialog")

        if (existingFragment?.C() == true) {return } // Prevents opening multiple dialogs

        val dialog = group?.let {

            TvIllustrationDetailFragment().apply {
                val bundle = Bundle()
                bundle.putString("TVIllustration", "GroupDetails")
                h0(bundle)
                groupJson = it
            }
        }

        dialog?.apply {
            this.groupData = this@TvGroupDetailFragment.groupData
        }

        dialog?.let { ViewHelper.showFragment(it, fragmentManager, "") }
    }

    // Guards to prevent rapid repeated opens for vendor/sdk lists
    @JvmField
    var vendorLaunchPending: Boolean = false
    @JvmField
    var sdkLaunchPending: Boolean = false

    /**
     * Background for unfocused cards; its alpha byte is 00, so it paints nothing.
     */
    val offColor:String="#00FFFFFF"

    //for setting UI for cardon and card off
    fun applyOffColors(descGroupColor: String, backgroundColor: String) {

        // The checked and default states share one colour, so the tint ignores the checked state.
        // For example, #696969 tints legIntToggle and consentOffCheck the same whether checked or
        // not.
        val states = arrayOf(
            intArrayOf(
                android.R.attr.state_checked
            ), intArrayOf()
        )

        val colors = intArrayOf(
            Color.parseColor(descGroupColor), Color.parseColor(descGroupColor)
        )

        legIntToggle.buttonTintList = ColorStateList(states, colors)

        consentOffCheck!!.buttonTintList = ColorStateList(states, colors)

        //group status off text
        groupStatusOffText.setTextColor(Color.parseColor(descGroupColor))

        //Card off background color
        sgCardOff.setBackgroundColor(Color.parseColor(backgroundColor))
        UiHelper.tintTextView(groupStatusOffText, descGroupColor)

    }

    /**
     * Same scheme as applyOffColors for the consent side. It also colours the always-active status
     * text, which is read with !! and so must exist in the layout.
     */
    fun applyOnColors(descGroupColor: String, backgroundColor: String) {
        // Tint consent checkbox
        val states = arrayOf(
            intArrayOf(
                android.R.attr.state_checked
            ), intArrayOf()
        )

        val colors = intArrayOf(
           Color.parseColor(descGroupColor),  Color.parseColor(descGroupColor)
        )
        consentToggle.buttonTintList = ColorStateList(states, colors)
        consentOnCheck!!.buttonTintList = ColorStateList(states, colors)

        alwaysActiveStatusText!!.setTextColor(Color.parseColor(descGroupColor))

        groupStatusOnText.setTextColor(Color.parseColor(descGroupColor))

        //card On background change
        sgCardOn.setBackgroundColor(Color.parseColor(backgroundColor))

        //Group Status ON - text
        UiHelper.tintTextView(groupStatusOnText, descGroupColor)
    }

    //Saves the consent and updates the linked consent for non-IAB purposes
    fun saveConsent(consent: Boolean) {
        // Writes consent for the group's groupId to sdk. For groups whose isIabPurpose flag is
        // false or missing, it also calls FragmentHostHelper.updateGroupConsent with the same
        // value when context is set.
        val groupId = group!!.optString("groupId")
        OTLogger.log(
            6,
            "OneTrust",
            "Error on sending UI events, listener set was found to be null." + "This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
        )

        sdk!!.updatePurposeConsent(groupId, consent)

        if (!group!!.optBoolean("isIabPurpose")) {
            context?.let { FragmentHostHelper(it, 0).updateGroupConsent(sdk!!, groupId, consent) }
        }
    }



    /* The names the back-key handling gives this screen's actions, and the sub-group list's. */
    override fun y0() = closeSubgroup()

    override fun A0() = showGroupDetailDialog()

    override fun C0() = showVendorListDialog()

    override fun D0() = toggleLegIntOrOff()

    override fun E0() = toggleConsentOnOff()

    /** The D-pad centre key on the consent card (DpadLeftKeyListener). */
    fun toggleConsent() = toggleConsentOnOff()

    /** The D-pad centre key on the legitimate-interest card (DpadLeftKeyListener). */
    fun toggleLegInt() = toggleLegIntOrOff()

    /* What a screen reader's click on the policy, partners and SDK links does (ItemAccessibilityDelegate). */
    fun onPrimaryItemClick() = showGroupDetailDialog()

    fun onSecondaryItemClick() = showVendorListDialog()

    fun onTertiaryItemClick() = showSdkListDialog()

    /**
     * Row clicks from the adapter are ignored.
     */
    override fun onItemClick(position: Int) {
    }

    /**
     * Back press goes through closeSubgroup, so the parent adapter's listener gets the local
     * consent state before l0 runs.
     */
    override fun onBackPressed() = closeSubgroup()

    /**
     * After the base call, the policy button, both cards and the partners button are assigned to
     * X0, L0, M0 and W0; the SDK and back buttons are not.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        X0 = policyLinkButton
        L0 = sgCardOn
        M0 = sgCardOff
        W0 = partnersButton
    }
}
