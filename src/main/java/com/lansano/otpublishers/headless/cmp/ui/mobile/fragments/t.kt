/*
 * Shows a bottom-sheet detail screen for one consent group: its title and description, consent and
 * legitimate-interest switches, always-active labels, and links that open vendor-list, SDK-list
 * and illustration screens. onCreateView reads the purposeDetailsTheme section of the UI config
 * and fills its gaps from the group data's own theme. It stores the merged theme back on the group
 * data and in E1, inflates and binds the layout, and calls F0. F0 sets visibility for every view
 * from the purposeData flags, the flag x0 and the link position p1, and hands groups with
 * sub-groups to a(). Link and back taps go through onClick, and the public methods A0, z0, E0 and
 * y0 write consent through the OTPublishersHeadlessSDK in d1 and recolor switches with w0. G1 must
 * be set before the view is created; onResume dismisses the sheet when G1 or purposeData is
 * missing and otherwise re-reads every switch from the SDK's local state.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.viz.wsj.android.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.BaseBottomSheetFragment
import unnamed.ConsentPreferences
import unnamed.DialogContainer
import unnamed.PreferencesFactory
import unnamed.PurposeTheme
import unnamed.TextProperty
import unnamed.UiEventData
import unnamed.ViewUtils

/**
 * Serves as the click listener for the back arrow and for every link view bound in onCreateView.
 * It implements UI.a through the a(type) override near the end, which reacts to type 1 and type 3
 * and ignores any other value.
 */
open class t : BaseBottomSheetFragment(), View.OnClickListener, com.lansano.otpublishers.headless.UI.a {

    /**
     * Read in only two places: onCreate treats a restored instance with this still null as lacking
     * data, and onCreateView passes it as the first argument to the .o call on cmp.d. Nothing in
     * this class assigns it, so it must be set from outside before onCreate, or a restore
     * dismisses the sheet.
     */
    var w0: JSONObject? = null
    /**
     * Copied from G1?.b at the start of F0, and a null G1 counts as false. In A0, onResume, F0 and
     * a(), true selects parentGroupConsentToggle, groupConsentToggle and the legitimate-interest
     * switches, and false selects the NonIab consent switches.
     */
    var x0 = false
    /**
     * Every lateinit view is bound in onCreateView before F0 runs. Touching one earlier, or after
     * onCreateView returned null, throws UninitializedPropertyAccessException. Most links exist in
     * several copies (upper, below, parent, combined), and F0, a(), M0 and u0 choose the visible
     * copy from p1.
     */
    lateinit var groupName: TextView
    lateinit var parentConsentText: TextView
    lateinit var consentText: TextView
    lateinit var legitIntText: TextView
    lateinit var subGroupName: TextView
    lateinit var parentGroupDesc: TextView
    lateinit var groupDesc: TextView
    lateinit var showVendorsList: TextView
    lateinit var parentLegitIntText: TextView
    lateinit var showLegalText: TextView
    lateinit var alwaysActiveText: TextView
    lateinit var parentAlwaysActiveText: TextView
    lateinit var showVendorListBottom: TextView
    lateinit var showLegalTextBottom: TextView
    lateinit var iabIllustration: TextView
    lateinit var illustrationLinkParent: TextView
    lateinit var showVendorListParent: TextView
    lateinit var showLegalTextParent: TextView
    lateinit var showLegalTextParentBottom: TextView
    lateinit var showSDKListParent: TextView
    lateinit var showSDKList: TextView
    lateinit var showVendorListParentBottomCombined: TextView
    lateinit var showLegalTextParentBottomCombined: TextView
    lateinit var showSDKListParentBelow: TextView
    lateinit var showSDKListBelow: TextView
    lateinit var alwaysActiveTextNonIab: TextView
    lateinit var parentAlwaysActiveTextNonIab: TextView
    /**
     * Its RelativeLayout rule is changed in onCreateView so it sits below the larger of the parent
     * consent label and the parent always-active label.
     */
    lateinit var nestedScrollView: NestedScrollView
    /**
     * Passed with the activity to i.s on every configuration change once B1 exists; this class
     * never assigns it.
     */
    var a1: DialogContainer? = null
    /**
     * Sub-group adapter, built in a() only when c1, G1, d1 and A1 are all non-null; otherwise it
     * keeps its previous value. E0 refreshes it after applying consent to the children.
     */
    var b1: com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.h? = null
    /**
     * Set to requireContext() at the top of onCreateView. F0 recolors the legitimate-interest
     * switch only when it is non-null, and a() needs it to build b1.
     */
    var c1: Context? = null
    /**
     * Created in onCreate from the application context only when it is still null, so an SDK
     * supplied before onCreate is kept. Most uses go through ?., so a null SDK makes them skip the
     * write.
     */
    var d1: OTPublishersHeadlessSDK? = null
    /**
     * Receives a(4) when the back arrow is tapped and a(1) forwarded from the a(type) override.
     * onDestroy clears it, so no call reaches it afterwards.
     */
    @JvmField var e1: com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.l? = null
    lateinit var parentGroupConsentToggle: SwitchCompat
    lateinit var parentGroupLegitIntToggle: SwitchCompat
    lateinit var groupConsentToggle: SwitchCompat
    lateinit var groupLegIntToggle: SwitchCompat
    lateinit var groupConsentToggleNonIab: SwitchCompat
    lateinit var parentGroupConsentToggleNonIab: SwitchCompat
    lateinit var subGroupRv: RecyclerView
    lateinit var parentLayout: RelativeLayout
    lateinit var singleItemLayout: RelativeLayout
    /**
     * Description text taken in F0 from the merged theme's summary description property. It
     * decides whether groupDesc or parentGroupDesc is shown, and it is the text handed to i.a0 and
     * to the x0(description) method.
     */
    var o1: String? = null
    /**
     * Link position. F0 replaces it with purposeData.g, or with "bottom" when that is empty. Every
     * when over it handles only "top" and "bottom", so any other value leaves those link views as
     * the layout had them. The description layout rules in onCreateView test only for "top", so
     * they treat any other value like "bottom".
     */
    var p1: String = "bottom"
    lateinit var groupLayout: FrameLayout
    lateinit var back: ImageView
    lateinit var otPoweredByLogo: TextView
    /**
     * Vendor-list fragment from i.h(v1, F1). It is rebuilt on each onCreateView and on a(3), and
     * onClick shows it only when it is not already visible.
     */
    var t1: i0? = null
    /**
     * SDK-list fragment, created in onCreateView only when d1 is non-null. If it stays null, an
     * SDK-list tap builds a bundle and then does nothing with it.
     */
    var u1: b0? = null
    /**
     * Created with the fragment and passed to i.h and to every i.v event call. onDestroy sets it
     * to null, so later calls receive null.
     */
    var v1: com.lansano.otpublishers.headless.Internal.Event.a? =
        com.lansano.otpublishers.headless.Internal.Event.a()
    /**
     * w1 comes from purposeData.c in onCreateView, and x1 is copied from the same purposeData.c in
     * F0 and a(). y1 comes from purposeData.d and z1 from purposeData.i. x1 and w1 together gate
     * the legitimate-interest switch, y1 gates the consent switch, and z1 gates the SDK-list links
     * in F0 and M0.
     */
    var w1 = false
    var x1 = false
    var y1 = false
    var z1 = false
    /**
     * Group JSON parsed from the SUBGROUP_ARRAY argument, and null when that argument is absent.
     * That parse has no try, so malformed text makes the JSONObject constructor throw
     * JSONException out of onCreateView.
     */
    var A1: JSONObject? = null
    /**
     * Given a new instance in onCreateView. Until then every helper call gated on it is skipped,
     * such as w0's recoloring.
     */
    var B1: com.lansano.otpublishers.headless.Internal.Helper.i? = null
    /**
     * Map from group id to type, sent as PURPOSE_MAP in D0's bundle. D0 and G0 add entries and
     * nothing removes them, so a repeated id overwrites its type and entries from earlier taps
     * stay in the map.
     */
    val C1 = HashMap<String, String>()
    /**
     * Taken from purposeData.b. It is compared case-insensitively with "legal" and "user_friendly"
     * to decide which full-legal-text links stay visible.
     */
    var D1: String? = null
    /**
     * Merged theme, read from groupData.l after onCreateView stored the merge there. Every styling
     * method reads it through ?. or let, so a null theme leaves the views unstyled.
     */
    var E1: PurposeTheme? = null
    /**
     * Passed to the vendor-list, SDK-list and illustration fragments and to several helpers. v0
     * also looks up custom typefaces in it.
     */
    var F1: OTConfiguration? = null
    /**
     * Group data. It must be set before onCreateView, which merges the theme into it; when it is
     * null, onCreateView returns no view and onResume dismisses the sheet.
     */
    var G1: com.lansano.otpublishers.headless.cmp.ui.datamodels.g? = null
    /**
     * String form of groupData.g, passed to the SDK list as sdkLevelOptOutShow.
     */
    var H1: String? = null
    /**
     * These three are assigned together from groupData.n in onCreateView, and only when that is
     * non-null. onResume checks purposeData with isInitialized and dismisses the sheet when it was
     * never set.
     */
    lateinit var groupType: String
    lateinit var groupId: String
    lateinit var purposeData: com.lansano.otpublishers.headless.cmp.ui.datamodels.h
    /**
     * Set when the fragment is recreated with saved state but no w0. onCreateDialog then installs
     * m(2) as the show listener, and onCreateView returns no view.
     */
    var L1 = false

    /**
     * The restore check runs before anything else. A restore without data marks L1, dismisses with
     * state loss allowed and returns, so enableRetainInstance, SDK creation and the i.r call are
     * skipped for it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null && w0 == null) {
            OTLogger.b(6, "OTPCDetail",
                "Fragment restored after process death without data — dismissing")
            L1 = true
            dismissAllowingStateLoss()
            return
        }

        enableRetainInstance()

        val appContext = requireContext().applicationContext
        if (appContext != null && d1 == null) {
            d1 = OTPublishersHeadlessSDK(appContext)
        }

        com.lansano.otpublishers.headless.Internal.Helper.i.r(this, activity, "OT_PC_DETAILS")
    }

    /**
     * Both branches install a show listener: the L1 case uses m(2), and the normal case uses the
     * one built from this fragment with argument 7.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            when {
                L1 -> setOnShowListener(m(2))
                else -> setOnShowListener(
                    com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.a(this@t, 7)
                )
            }
        }

    /**
     * Builds the screen in order: the vendor-list and SDK-list fragments, A1 from the arguments,
     * the merged theme stored on G1 and in E1, the purpose fields, and then the inflated layout,
     * the bound views, F0 and the layout fixes. It returns null when L1 is set or G1 is null, and
     * the dialog then has no content view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (L1) return null
        c1 = requireContext()
        // A fresh vendor-list fragment is made on every view creation and given the SDK when one
        // exists.
        val vendorList = com.lansano.otpublishers.headless.Internal.Helper.i.h(v1, F1)
        t1 = vendorList
        d1?.let { headlessSdk ->
            vendorList.C0 = headlessSdk
            val configuration = F1
            // The SDK-list fragment carries OT_SDK_LIST as its FRAGMENT_TAG argument, the same tag
            // onClick uses when showing it.
            val sdkListArguments = Bundle().apply { putString("FRAGMENT_TAG", "OT_SDK_LIST") }
            val sdkListFragment = b0()
            sdkListFragment.setArguments(sdkListArguments)
            sdkListFragment.z0 = configuration
            u1 = sdkListFragment
            sdkListFragment.y0 = headlessSdk
        }

        B1 = com.lansano.otpublishers.headless.Internal.Helper.i()
        arguments?.let {
            val subGroupString = it.getString("SUBGROUP_ARRAY")
            it.getInt("PARENT_POSITION")
            A1 = subGroupString?.let { jsonString -> JSONObject(jsonString) }
        }

        // layoutFlag from i.a is used only as an argument to the cmp.d constructor below.
        val layoutFlag = com.lansano.otpublishers.headless.Internal.Helper.i.a(requireContext(), F1)
        val context = requireContext()
        val uiConfigReader = com.lansano.otpublishers.headless.cmp.ui.uiproperty.c(context, 0)
        val rootJson = w0
        val groupData = G1
        val subGroupJson = A1
        // The UI config may lack a purposeDetailsTheme section. purposeTheme then stays null, and
        // the group's default theme is used further down.
        val uiConfig = uiConfigReader.b()
        val themeJson = if (uiConfig != null && uiConfig.has("purposeDetailsTheme")) {
            uiConfig.getJSONObject("purposeDetailsTheme")
        } else {
            null
        }
        // Each key is copied only when present, so absent keys keep PurposeTheme's own defaults. A
        // present key whose value is not an object makes getJSONObject throw JSONException.
        var purposeTheme: PurposeTheme? = if (themeJson != null) {
            PurposeTheme().apply {
                if (themeJson.has("backgroundColor")) {
                    backgroundColor = themeJson.getString("backgroundColor")
                }
                if (themeJson.has("lineBreakColor")) {
                    lineBreakColor = themeJson.getString("lineBreakColor")
                }
                if (themeJson.has("toggleThumbColorOn")) {
                    toggleThumbColorOn = themeJson.getString("toggleThumbColorOn")
                }
                if (themeJson.has("toggleThumbColorOff")) {
                    toggleThumbColorOff = themeJson.getString("toggleThumbColorOff")
                }
                if (themeJson.has("toggleTrackColor")) {
                    toggleTrackColor = themeJson.getString("toggleTrackColor")
                }
                if (themeJson.has("backButtonColor")) {
                    backButtonColor = themeJson.getString("backButtonColor")
                }
                if (themeJson.has("groupSummary")) {
                    val groupSummary = themeJson.getJSONObject("groupSummary")
                    if (groupSummary.has("title")) {
                        val title = groupSummary.getJSONObject("title")
                        // The same title object fills both the summary title and the subtitle
                        // properties.
                        summaryTitleTextProperty =
                            com.lansano.otpublishers.headless.cmp.ui.uiproperty.c.h(title)
                        subTitleTextProperty =
                            com.lansano.otpublishers.headless.cmp.ui.uiproperty.c.h(title)
                    }
                    if (groupSummary.has("description")) {
                        summaryTitleDescriptionTextProperty =
                            com.lansano.otpublishers.headless.cmp.ui.uiproperty.c.h(
                                groupSummary.getJSONObject("description")
                            )
                    }
                }
                if (themeJson.has("consentTitle")) {
                    consentTitleTextProperty = com.lansano.otpublishers.headless.cmp.ui.uiproperty.c.h(
                        themeJson.getJSONObject("consentTitle")
                    )
                }
                if (themeJson.has("legitInterestTitle")) {
                    legitInterestTitleTextProperty = com.lansano.otpublishers.headless.cmp.ui.uiproperty.c.h(
                        themeJson.getJSONObject("legitInterestTitle")
                    )
                }
                if (themeJson.has("purposesAlwaysActiveStatus")) {
                    alwaysActiveTextProperty = com.lansano.otpublishers.headless.cmp.ui.uiproperty.c.h(
                        themeJson.getJSONObject("purposesAlwaysActiveStatus")
                    )
                }
                // The three links are read with c.f, while the text styles above are read with
                // c.h.
                if (themeJson.has("links")) {
                    val links = themeJson.getJSONObject("links")
                    if (links.has("vendorList")) {
                        vendorListLinkProperty = com.lansano.otpublishers.headless.cmp.ui.uiproperty.c.f(
                            links.getJSONObject("vendorList")
                        )
                    }
                    if (links.has("sdkList")) {
                        sdkListLinkProperty = com.lansano.otpublishers.headless.cmp.ui.uiproperty.c.f(
                            links.getJSONObject("sdkList")
                        )
                    }
                    if (links.has("fullLegalText")) {
                        fullLegalTextLinkProperty = com.lansano.otpublishers.headless.cmp.ui.uiproperty.c.f(
                            links.getJSONObject("fullLegalText")
                        )
                    }
                }
            }
        } else {
            null
        }

        // Called with the group data before its theme is read below, with true as the last
        // argument.
        com.lansano.otpublishers.headless.cmp.d(layoutFlag, 1, context)
            .o(rootJson, subGroupJson, groupData, true)

        // The merge runs only when group data exists; with none, nothing is merged and
        // onCreateView returns null further down.
        if (groupData != null) {
            val defaultTheme = groupData.l
            val linkColors = uiConfigReader.d()
            if (purposeTheme == null) {
                // With no purpose theme, linkColors.b is applied only when linkColors exists and
                // a.h returns false for that value; the vendor-list link text gets it first.
                if (linkColors != null && !com.lansano.otpublishers.headless.Internal.a.h(linkColors.b)) {
                    val linkColor = linkColors.b
                    val vendorListLink = defaultTheme.vendorListLinkProperty
                    val vendorListText = vendorListLink.b
                    vendorListText.textColor = linkColor
                    vendorListLink.b = vendorListText
                    defaultTheme.vendorListLinkProperty = vendorListLink
                    val sdkListLink = defaultTheme.sdkListLinkProperty
                    // The SDK-list and full-legal-text links each keep their own text property,
                    // and both are given linkColor below.
                    val sdkListText = sdkListLink.b
                    sdkListLink.b = sdkListText
                    defaultTheme.sdkListLinkProperty = sdkListLink
                    val fullLegalTextLink = defaultTheme.fullLegalTextLinkProperty
                    sdkListText.textColor = linkColor
                    fullLegalTextLink.b.textColor = linkColor
                    defaultTheme.fullLegalTextLinkProperty = fullLegalTextLink
                }
                // The default theme object itself becomes the result, so the color changes above
                // land on the object already held in groupData.l.
                purposeTheme = defaultTheme
            } else {
                // Values missing from the purpose details theme fall back to the group's default theme.
                var backgroundColor = purposeTheme.backgroundColor
                val defaultBackgroundColor = defaultTheme.backgroundColor
                if (com.lansano.otpublishers.headless.Internal.a.h(backgroundColor)) {
                    backgroundColor = defaultBackgroundColor
                }
                // Each color follows the same two steps: take the default when a.h flags the
                // purpose value, then write back only a non-null value that a.h does not flag.
                // Example: a flagged purpose color with default "#000000" ends as "#000000"; if
                // both are flagged, the purpose value stays as it was.
                if (backgroundColor != null && !com.lansano.otpublishers.headless.Internal.a.h(backgroundColor)) {
                    purposeTheme.backgroundColor = backgroundColor
                }
                var backButtonColor = purposeTheme.backButtonColor
                val defaultBackButtonColor = defaultTheme.backButtonProperty.a
                if (com.lansano.otpublishers.headless.Internal.a.h(backButtonColor)) {
                    backButtonColor = defaultBackButtonColor
                }
                if (backButtonColor != null && !com.lansano.otpublishers.headless.Internal.a.h(backButtonColor)) {
                    purposeTheme.backButtonColor = backButtonColor
                    // The default theme's back button property is changed in place and then
                    // assigned, so both themes share that one object afterwards.
                    val backButtonProperty = defaultTheme.backButtonProperty
                    backButtonProperty.a = backButtonColor
                    purposeTheme.backButtonProperty = backButtonProperty
                }
                var thumbColorOn = purposeTheme.toggleThumbColorOn
                val defaultThumbColorOn = defaultTheme.toggleThumbColorOn
                if (com.lansano.otpublishers.headless.Internal.a.h(thumbColorOn)) {
                    thumbColorOn = defaultThumbColorOn
                }
                if (thumbColorOn != null && !com.lansano.otpublishers.headless.Internal.a.h(thumbColorOn)) {
                    purposeTheme.toggleThumbColorOn = thumbColorOn
                }
                var thumbColorOff = purposeTheme.toggleThumbColorOff
                val defaultThumbColorOff = defaultTheme.toggleThumbColorOff
                if (com.lansano.otpublishers.headless.Internal.a.h(thumbColorOff)) {
                    thumbColorOff = defaultThumbColorOff
                }
                if (thumbColorOff != null && !com.lansano.otpublishers.headless.Internal.a.h(thumbColorOff)) {
                    purposeTheme.toggleThumbColorOff = thumbColorOff
                }
                val summaryTitle = purposeTheme.summaryTitleTextProperty
                // i.f0 merges each text property with the purpose property first and the default
                // second. The same object is then assigned back, so the field keeps its reference.
                com.lansano.otpublishers.headless.Internal.Helper.i.f0(summaryTitle, defaultTheme.summaryTitleTextProperty)
                purposeTheme.summaryTitleTextProperty = summaryTitle
                val subTitle = purposeTheme.subTitleTextProperty
                com.lansano.otpublishers.headless.Internal.Helper.i.f0(subTitle, defaultTheme.subTitleTextProperty)
                purposeTheme.subTitleTextProperty = subTitle
                val summaryDescription = purposeTheme.summaryTitleDescriptionTextProperty
                com.lansano.otpublishers.headless.Internal.Helper.i.f0(
                    summaryDescription,
                    defaultTheme.summaryTitleDescriptionTextProperty
                )
                purposeTheme.summaryTitleDescriptionTextProperty = summaryDescription
                val consentTitle = purposeTheme.consentTitleTextProperty
                com.lansano.otpublishers.headless.Internal.Helper.i.f0(consentTitle, defaultTheme.consentTitleTextProperty)
                purposeTheme.consentTitleTextProperty = consentTitle
                val legitInterestTitle = purposeTheme.legitInterestTitleTextProperty
                com.lansano.otpublishers.headless.Internal.Helper.i.f0(
                    legitInterestTitle,
                    defaultTheme.legitInterestTitleTextProperty
                )
                purposeTheme.legitInterestTitleTextProperty = legitInterestTitle
                val alwaysActive = purposeTheme.alwaysActiveTextProperty
                com.lansano.otpublishers.headless.Internal.Helper.i.f0(alwaysActive, defaultTheme.alwaysActiveTextProperty)
                purposeTheme.alwaysActiveTextProperty = alwaysActive
                // When b.a_2 is set and a.h returns false for the default always-active text, that
                // text replaces the purpose text after the f0 merge.
                if (com.lansano.otpublishers.headless.Internal.Helper.b.a_2 &&
                    !com.lansano.otpublishers.headless.Internal.a.h(defaultTheme.alwaysActiveTextProperty.text)
                ) {
                    purposeTheme.alwaysActiveTextProperty.text = defaultTheme.alwaysActiveTextProperty.text
                }
                // Each link property is replaced by what i.i returns for the purpose link, the
                // default link and linkColors, which may be null.
                purposeTheme.vendorListLinkProperty = com.lansano.otpublishers.headless.Internal.Helper.i.i(
                    purposeTheme.vendorListLinkProperty,
                    defaultTheme.vendorListLinkProperty,
                    linkColors
                )
                purposeTheme.sdkListLinkProperty = com.lansano.otpublishers.headless.Internal.Helper.i.i(
                    purposeTheme.sdkListLinkProperty,
                    defaultTheme.sdkListLinkProperty,
                    linkColors
                )
                purposeTheme.fullLegalTextLinkProperty = com.lansano.otpublishers.headless.Internal.Helper.i.i(
                    purposeTheme.fullLegalTextLinkProperty,
                    defaultTheme.fullLegalTextLinkProperty,
                    linkColors
                )
            }
            // The merged theme is stored back on the group data, and E1 is read from there just
            // below.
            groupData.l = purposeTheme
        }
        G1 = groupData

        if (groupData != null) {
            E1 = groupData.l
            groupData.n?.let { flags ->
                purposeData = flags
                // w1 is taken here from flags.c, before F0 copies the same value into x1.
                w1 = flags.c
                groupType = flags.k
                groupId = flags.h
            }
            H1 = groupData.g.toString()

            val groupDetailsView = if (B1 != null) {
                com.lansano.otpublishers.headless.Internal.Helper.i.d(
                    requireContext(),
                    inflater,
                    container,
                    R.layout.ot_preference_center_details_fragment
                )
            } else {
                null
            }

            // Views are bound first because F0 and the layout rules below touch nearly every one
            // of these fields.
            groupDetailsView?.apply {
                singleItemLayout = findViewById(R.id.main_sub_layout)
                groupName = findViewById(R.id.parent_group_name)
                parentGroupDesc = findViewById(R.id.parent_group_desc)
                subGroupName = findViewById(R.id.sub_group_name)
                groupDesc = findViewById(R.id.sub_group_desc)
                groupLayout = findViewById(R.id.group_layout)
                parentLayout = findViewById(R.id.pc_details_main_layout)
                consentText = findViewById(R.id.tv_consent)
                legitIntText = findViewById(R.id.tv_legit_Int)
                parentGroupConsentToggle = findViewById(R.id.parent_group_consent_toggle)
                groupConsentToggle = findViewById(R.id.consent_toggle)
                groupLegIntToggle = findViewById(R.id.legitInt_toggle)
                back = findViewById(R.id.back_to_pc)
                showVendorsList = findViewById(R.id.vendors_list_link)
                showLegalText = findViewById(R.id.view_legal_text)
                parentConsentText = findViewById(R.id.parent_tv_consent)
                parentLegitIntText = findViewById(R.id.parent_tv_legit_Int)
                parentGroupLegitIntToggle = findViewById(R.id.parent_group_li_toggle)
                groupConsentToggleNonIab = findViewById(R.id.consent_toggle_non_iab)
                parentGroupConsentToggleNonIab = findViewById(R.id.parent_consent_toggle_non_iab)
                subGroupRv = findViewById(R.id.rv_pc_details)
                parentAlwaysActiveText = findViewById(R.id.alwaysActiveText)
                alwaysActiveText = findViewById(R.id.alwaysActiveTextChild)
                alwaysActiveTextNonIab = findViewById(R.id.alwaysActiveText_non_iab)
                showVendorListBottom = findViewById(R.id.vendors_list_link_below)
                showLegalTextBottom = findViewById(R.id.view_legal_text_below)
                showVendorListParent = findViewById(R.id.vendors_list_link_parent)
                showLegalTextParent = findViewById(R.id.view_legal_text_parent)
                showLegalTextParentBottom = findViewById(R.id.view_legal_text_parent_below)
                showSDKListParent = findViewById(R.id.sdk_list_link)
                showSDKList = findViewById(R.id.sdk_list_link_child)
                showSDKListParentBelow = findViewById(R.id.sdk_list_link_parent_below_combined)
                showSDKListBelow = findViewById(R.id.sdk_list_link_child_below)
                showVendorListParentBottomCombined =
                    findViewById(R.id.vendors_list_link_parent_below_combined)
                showLegalTextParentBottomCombined =
                    findViewById(R.id.view_legal_text_parent_below_combined)
                parentAlwaysActiveTextNonIab = findViewById(R.id.parent_alwaysActiveText_non_iab)
                otPoweredByLogo = findViewById(R.id.view_powered_by_logo)
                iabIllustration = findViewById(R.id.view_iab_illustration)
                illustrationLinkParent = findViewById(R.id.illustration_link_parent)
                nestedScrollView = findViewById(R.id.ot_pc_detail_scroll_view)

                // Sub-group rows use a vertical LinearLayoutManager. setHasFixedSize tells the
                // RecyclerView that adapter changes do not change its size.
                subGroupRv.setHasFixedSize(true)
                subGroupRv.layoutManager = LinearLayoutManager(requireContext())

                // The back arrow and every link copy share this fragment's onClick, which tells
                // them apart by view id.
                back.setOnClickListener(this@t)
                showVendorsList.setOnClickListener(this@t)
                showLegalText.setOnClickListener(this@t)
                showLegalTextBottom.setOnClickListener(this@t)
                iabIllustration.setOnClickListener(this@t)
                illustrationLinkParent.setOnClickListener(this@t)
                showVendorListBottom.setOnClickListener(this@t)
                showVendorListParent.setOnClickListener(this@t)
                showLegalTextParent.setOnClickListener(this@t)
                showVendorListParentBottomCombined.setOnClickListener(this@t)
                showLegalTextParentBottomCombined.setOnClickListener(this@t)
                showLegalTextParentBottom.setOnClickListener(this@t)
                showSDKListParent.setOnClickListener(this@t)
                showSDKList.setOnClickListener(this@t)
                showSDKListParentBelow.setOnClickListener(this@t)
                showSDKListBelow.setOnClickListener(this@t)

                com.lansano.otpublishers.headless.Internal.Helper.b.M("OTPCDetail", groupData.a, this)

                // F0 must run after all views are bound and after E1 holds the merged theme,
                // because it styles each view and then shows or hides it.
                F0()

                // Once F0 has set visibility, the child description is placed below the larger
                // label. Example: consent label at 16px and always-active label at 14px puts it
                // below tv_consent; a tie, or a hidden consent label, puts it below the
                // always-active label. This is skipped when p1 is "top".
                if (alwaysActiveText.visibility == View.VISIBLE) {
                    if (groupDesc.visibility == View.VISIBLE && p1 != "top") {
                        val layoutParams = groupDesc.layoutParams as RelativeLayout.LayoutParams
                        if (consentText.visibility == View.VISIBLE) {
                            if (consentText.textSize > alwaysActiveText.textSize) {
                                layoutParams.addRule(
                                    RelativeLayout.BELOW,
                                    R.id.tv_consent
                                )
                            } else {
                                layoutParams.addRule(
                                    RelativeLayout.BELOW,
                                    R.id.alwaysActiveTextChild
                                )
                            }
                        } else {
                            layoutParams.addRule(
                                RelativeLayout.BELOW,
                                R.id.alwaysActiveTextChild
                            )
                        }
                        groupDesc.layoutParams = layoutParams
                    }
                }

                // The same rule for the parent labels, here applied to the scroll view instead of
                // the description.
                if (parentAlwaysActiveText.visibility == View.VISIBLE) {
                    if (parentGroupDesc.visibility == View.VISIBLE && p1 != "top") {
                        val layoutParams = nestedScrollView.layoutParams as RelativeLayout.LayoutParams
                        if (parentConsentText.visibility == View.VISIBLE) {
                            if (parentConsentText.textSize > parentAlwaysActiveText.textSize) {
                                layoutParams.addRule(
                                    RelativeLayout.BELOW,
                                    R.id.parent_tv_consent
                                )
                            } else {
                                layoutParams.addRule(
                                    RelativeLayout.BELOW,
                                    R.id.alwaysActiveText
                                )
                            }
                        } else {
                            layoutParams.addRule(
                                RelativeLayout.BELOW,
                                R.id.alwaysActiveText
                            )
                        }
                        nestedScrollView.layoutParams = layoutParams
                    }
                }

                ViewUtils.setAccessibilityHeading(groupName, true)
            }
            return groupDetailsView
        }
        return null
    }

    /**
     * Sets one parent switch to the given state, writes that state to the SDK and recolors the
     * switch. isLegitInterest picks the legitimate-interest switch; otherwise x0 picks the IAB
     * consent switch or the NonIab one. isChecked is set in code, so the click listeners on these
     * switches are not fired.
     */
    fun A0(purposeId: String, isChecked: Boolean, isLegitInterest: Boolean) {
        if (!isLegitInterest) {
            if (x0) {
                parentGroupConsentToggle.isChecked = isChecked
                d1?.updatePurposeConsent(purposeId, isChecked)
                w0(parentGroupConsentToggle, isChecked)
                return
            }
            parentGroupConsentToggleNonIab.isChecked = isChecked
            d1!!.updatePurposeConsent(purposeId, isChecked)
            w0(parentGroupConsentToggleNonIab, isChecked)
            return
        }
        parentGroupLegitIntToggle.isChecked = isChecked
        d1?.updatePurposeLegitInterest(purposeId, isChecked)
        w0(parentGroupLegitIntToggle, isChecked)
    }

    /**
     * Shows purposeData.n as link text when the group's isIabPurpose is false and C0 returns true;
     * a missing isIabPurpose key makes getBoolean throw JSONException. linkPosition "top", in any
     * case, uses linkViewTop, and anything else uses linkViewBottom. Nothing is hidden here.
     */
    fun B0(
        groupData: JSONObject,
        linkViewBottom: TextView,
        linkViewTop: TextView,
        linkPosition: String
    ) {
        if (!groupData.getBoolean("isIabPurpose")) {
            if (!purposeData.n.isNullOrEmpty() && C0(groupData)) {
                if (linkPosition.equals("top", ignoreCase = true)) {
                    linkViewTop.visibility = View.VISIBLE
                    linkViewTop.text = purposeData.n
                } else {
                    linkViewBottom.visibility = View.VISIBLE
                    linkViewBottom.text = purposeData.n
                }
            }
        }
    }

    /**
     * Dismisses instead of drawing when purposeData or G1 is missing. Otherwise every switch is
     * re-read from the SDK on each resume, so consent written while the sheet was paused shows on
     * return.
     */
    override fun onResume() {
        super.onResume()

        if (!::purposeData.isInitialized || G1 == null) {
            OTLogger.b(
                6, "OTPCDetail",
                "Required data not initialized — dismissing fragment"
            )
            dismissAllowingStateLoss()
            return
        }

        val currentPurposeId = purposeData.h

        // Only a stored value of 1 checks a switch; 0, any other value, or the null from a missing
        // SDK leaves it unchecked.
        val isSeparateChecked = d1?.getPurposeConsentLocal(currentPurposeId) == 1

        // The parent and child switches of the chosen set get the same value. The
        // legitimate-interest state is read only in the x0 branch.
        if (x0) {
            val isLegIntChecked = d1?.getPurposeLegitInterestLocal(currentPurposeId) == 1

            parentGroupConsentToggle.isChecked = isSeparateChecked
            parentGroupLegitIntToggle.isChecked = isLegIntChecked
            w0(parentGroupConsentToggle, isSeparateChecked)
            w0(parentGroupLegitIntToggle, isLegIntChecked)

            groupConsentToggle.isChecked = isSeparateChecked
            w0(groupConsentToggle, isSeparateChecked)

            groupLegIntToggle.isChecked = isLegIntChecked
            w0(groupLegIntToggle, isLegIntChecked)
        } else {
            parentGroupConsentToggleNonIab.isChecked = isSeparateChecked
            w0(parentGroupConsentToggleNonIab, isSeparateChecked)

            groupConsentToggleNonIab.isChecked = isSeparateChecked
            w0(groupConsentToggleNonIab, isSeparateChecked)
        }
    }

    /**
     * Lays out the screen for the current purposeData in a fixed order: x0, then L0's styling,
     * then link visibility by p1, then a() or the single-item views, then labels, accessibility,
     * the powered-by view and the switch listeners. Later steps overwrite visibility set by
     * earlier ones, so this order decides what finally shows.
     */
    fun F0() {
        x0 = G1?.b == true

        L0()

        with(purposeData) {
            D1 = b
            z1 = i
            // An empty position falls back to "bottom". p1 must be set before the when blocks and
            // M0 below read it.
            p1 = g.ifEmpty { "bottom" }

            // With e set, the parent SDK link depends on i: "bottom" shows only the copy below,
            // and "top" hides that copy and shows the upper one.
            if (e) {
                if (i) {
                    when (p1) {
                        "bottom" -> {
                            showSDKListParentBelow.visibility = View.VISIBLE
                        }
                        "top" -> {
                            showSDKListParentBelow.visibility = View.GONE
                            showSDKListParent.visibility = View.VISIBLE
                        }
                    }
                }
                // B0 runs only when A1 is present, and it writes into the parent vendor-list
                // copies.
                A1?.let {
                    B0(
                        it,
                        showVendorListParentBottomCombined,
                        showVendorListParent,
                        p1
                    )
                }
            } else if (!f) {
                // With neither e nor f set, M0 sets the child SDK links and B0 the child
                // vendor-list copies.
                M0()
                A1?.let { B0(it, showVendorListBottom, showVendorsList, p1) }
            }

            parentLayout.setPadding(0, 0, 0, BOTTOM_MARGIN_PADDING)
        }

        // When G1.b and purposeData.f are both set, the legitimate-interest labels are shown and
        // the vendor and legal links follow p1. u0 then hides the legal link again and may show
        // the illustration links instead.
        if (G1?.b == true && purposeData.f) {
            when (p1) {
                "bottom" -> {
                    showVendorListBottom.visibility = View.VISIBLE
                    legitIntText.visibility = View.VISIBLE
                    parentLegitIntText.visibility = View.VISIBLE
                    showVendorsList.visibility = View.GONE
                    u0(showLegalTextBottom)
                    showLegalText.visibility = View.GONE
                }
                "top" -> {
                    showVendorsList.visibility = View.VISIBLE
                    legitIntText.visibility = View.VISIBLE
                    parentLegitIntText.visibility = View.VISIBLE
                    u0(showLegalText)
                    showVendorListBottom.visibility = View.GONE
                    showLegalTextBottom.visibility = View.GONE
                }
            }
        } else {
            // Otherwise the upper vendor link is hidden when neither e nor f is set and n has
            // text, unless p1 is "top". On this path the legitimate-interest labels and the upper
            // legal link are always hidden.
            if (!purposeData.e && !purposeData.f && purposeData.n.isNotEmpty()) {
                if (p1 != "top") {
                    showVendorsList.visibility = View.GONE
                }
            }
            legitIntText.visibility = View.GONE
            parentLegitIntText.visibility = View.GONE
            showLegalText.visibility = View.GONE
            if (!purposeData.f) M0()
        }

        // o1 must be read before a() or the single-item branch, because both test it.
        o1 = E1?.summaryTitleDescriptionTextProperty?.text

        if (purposeData.e) {
            a()
        } else {
            // Single item: the group frame replaces the sub-group list, the parent header views
            // are hidden, and the title goes into subGroupName.
            singleItemLayout.setPadding(0, 0, 0, 0)
            showSDKListParent.visibility = View.GONE
            groupLayout.visibility = View.VISIBLE
            subGroupRv.visibility = View.GONE
            groupName.visibility = View.GONE

            if (!com.lansano.otpublishers.headless.Internal.a.h(o1)) {
                groupDesc.visibility = View.VISIBLE
            } else {
                groupDesc.visibility = View.GONE
            }
            parentGroupDesc.visibility = View.GONE
            parentGroupConsentToggle.visibility = View.GONE
            parentGroupLegitIntToggle.visibility = View.GONE
            parentConsentText.visibility = View.GONE
            parentLegitIntText.visibility = View.GONE
            subGroupName.text = E1?.summaryTitleTextProperty?.text
            ViewUtils.setAccessibilityHeading(subGroupName, true)
            ViewUtils.setAccessibilityHeading(groupName, true)

            // o1 is passed to i.a0 for both description views.
            if (B1 != null) {
                com.lansano.otpublishers.headless.Internal.Helper.i.a0(
                    requireContext(),
                    groupDesc,
                    o1
                )
            }

            if (B1 != null) {
                com.lansano.otpublishers.headless.Internal.Helper.i.a0(
                    requireContext(),
                    parentGroupDesc,
                    o1
                )
            }

            // For "legal" text on a group whose type is not COOKIE, all four legal-text link
            // copies are hidden.
            if (D1.equals("legal", true) && groupType != "COOKIE") {
                if (B1 != null) {
                    com.lansano.otpublishers.headless.Internal.Helper.i.a0(
                        requireContext(),
                        groupDesc,
                        o1
                    )
                }
                showLegalTextBottom.visibility = View.GONE
                showLegalTextParent.visibility = View.GONE
                showLegalText.visibility = View.GONE
                showLegalTextParentBottom.visibility = View.GONE
            }

            x1 = purposeData.c
            y1 = purposeData.d

            // With purposeData.a set, every switch and legitimate-interest label is hidden, and an
            // always-active label shows instead. x0 picks the child consent and always-active
            // labels; otherwise the non-IAB label shows, and only when the theme has always-active
            // text.
            if (purposeData.a) {
                groupConsentToggle.visibility = View.GONE
                parentGroupConsentToggle.visibility = View.GONE
                groupLegIntToggle.visibility = View.GONE
                parentGroupLegitIntToggle.visibility = View.GONE
                parentLegitIntText.visibility = View.GONE
                legitIntText.visibility = View.GONE

                if (x0) {
                    parentConsentText.visibility = View.GONE
                    parentAlwaysActiveText.visibility = View.GONE
                    alwaysActiveTextNonIab.visibility = View.GONE
                    consentText.visibility = View.VISIBLE
                    alwaysActiveText.visibility = View.VISIBLE
                } else {
                    consentText.visibility = View.GONE
                    alwaysActiveText.visibility = View.GONE
                    val alwaysActiveLabel = E1?.alwaysActiveTextProperty?.text
                    if (!alwaysActiveLabel.isNullOrEmpty()) {
                        alwaysActiveTextNonIab.visibility = View.VISIBLE
                    }
                }
            } else {
                // The child legitimate-interest switch shows only for IAB2_PURPOSE or
                // IAB2V2_PURPOSE groups with both x1 and w1 true, and both come from
                // purposeData.c. The fallback uses INVISIBLE for the switch, so it keeps its
                // space, but GONE for the labels.
                if (
                    x1 &&
                    (groupType == "IAB2_PURPOSE" || groupType == "IAB2V2_PURPOSE") &&
                    w1
                ) {
                    groupLegIntToggle.visibility = View.VISIBLE
                    legitIntText.visibility = View.VISIBLE
                } else {
                    groupLegIntToggle.visibility = View.INVISIBLE
                    legitIntText.visibility = View.GONE
                    parentGroupLegitIntToggle.visibility = View.GONE
                    parentLegitIntText.visibility = View.GONE
                }

                // With y1, the child consent switch from the set that x0 picks is shown; without
                // y1, all IAB consent switches and labels are hidden.
                if (y1) {
                    if (x0) {
                        groupConsentToggle.visibility = View.VISIBLE
                        consentText.visibility = View.VISIBLE
                    } else {
                        groupConsentToggle.visibility = View.GONE
                        consentText.visibility = View.GONE
                        groupConsentToggleNonIab.visibility = View.VISIBLE
                        parentGroupConsentToggleNonIab.visibility = View.GONE
                    }
                } else {
                    groupConsentToggle.visibility = View.GONE
                    consentText.visibility = View.GONE
                    parentGroupConsentToggle.visibility = View.GONE
                    parentConsentText.visibility = View.GONE
                }
            }
        }

        // After both branches, a consentToggleStatus of 2 in A1 hides every consent and
        // always-active label when a.h returns true for the always-active text. optInt gives 0 for
        // a missing key, so a group without that key never takes this path.
        E1?.alwaysActiveTextProperty?.let { label ->
            A1?.let {
                if (it.optInt("consentToggleStatus") == 2 &&
                    com.lansano.otpublishers.headless.Internal.a.h(label.text)
                ) {
                    parentConsentText.visibility = View.GONE
                    parentAlwaysActiveText.visibility = View.GONE
                    alwaysActiveText.visibility = View.GONE
                    consentText.visibility = View.GONE
                }
            }
        }

        // When i.U returns true for the context and the theme has a title, i.B is called once for
        // each of the six switch ids, with that title and parentLayout.
        if (com.lansano.otpublishers.headless.Internal.Helper.i.U(requireContext())) {
            val summaryTitle = E1?.summaryTitleTextProperty?.text
            if (summaryTitle != null) {
                com.lansano.otpublishers.headless.Internal.Helper.i.B(
                    requireContext(), summaryTitle, parentLayout, R.id.parent_group_consent_toggle
                )
                com.lansano.otpublishers.headless.Internal.Helper.i.B(
                    requireContext(), summaryTitle, parentLayout, R.id.parent_group_li_toggle
                )
                com.lansano.otpublishers.headless.Internal.Helper.i.B(
                    requireContext(), summaryTitle, parentLayout, R.id.consent_toggle
                )
                com.lansano.otpublishers.headless.Internal.Helper.i.B(
                    requireContext(), summaryTitle, parentLayout, R.id.legitInt_toggle
                )
                com.lansano.otpublishers.headless.Internal.Helper.i.B(
                    requireContext(), summaryTitle, parentLayout, R.id.consent_toggle_non_iab
                )
                com.lansano.otpublishers.headless.Internal.Helper.i.B(
                    requireContext(), summaryTitle, parentLayout, R.id.parent_consent_toggle_non_iab
                )
            }
        }
        // Called on every F0 with the powered-by view, the configuration and G1?.k.
        com.lansano.otpublishers.headless.Internal.Helper.b.B(
            otPoweredByLogo,
            F1,
            G1?.k
        )

        // These are click listeners, so isChecked changes made in code, as in onResume and A0, do
        // not fire them. Each s instance gets its own index, 0 to 5.
        parentGroupConsentToggle.setOnClickListener(s(this, 0))
        parentGroupConsentToggleNonIab.setOnClickListener(s(this, 1))
        parentGroupLegitIntToggle.setOnClickListener(s(this, 2))
        groupConsentToggle.setOnClickListener(s(this, 3))
        groupConsentToggleNonIab.setOnClickListener(s(this, 4))

        // The child legitimate-interest switch is checked from the SDK's local state for groupId.
        // A stored 1 selects the thumb-on color and anything else the thumb-off color. Its
        // listener is attached only when the SDK exists.
        d1?.let { headlessSdk ->
            val purposeLegitInterestLocal = headlessSdk.getPurposeLegitInterestLocal(groupId)
            groupLegIntToggle.isChecked = purposeLegitInterestLocal == 1

            E1?.let { theme ->
                if (purposeLegitInterestLocal == 1) {
                    val ctx = c1
                    if (ctx != null && B1 != null) {
                        com.lansano.otpublishers.headless.Internal.Helper.i.z(
                            ctx,
                            groupLegIntToggle,
                            theme.toggleTrackColor,
                            theme.toggleThumbColorOn
                        )
                    }
                } else {
                    val ctx = c1
                    if (ctx != null && B1 != null) {
                        com.lansano.otpublishers.headless.Internal.Helper.i.z(
                            ctx,
                            groupLegIntToggle,
                            theme.toggleTrackColor,
                            theme.toggleThumbColorOff
                        )
                    }
                }
            }

            groupLegIntToggle.setOnClickListener(s(this, 5))
        }
    }

    /**
     * Switches the screen to the form with sub-groups: the header views and the sub-group list
     * become visible, and the link copies follow purposeData.f, p1 and D1. The adapter is rebuilt,
     * and the switches are then narrowed by consentToggleStatus, groupType, x1, w1, y1 and x0. F0
     * calls it only when purposeData.e is set.
     */
    fun a() {
        subGroupRv.visibility = View.VISIBLE
        groupLayout.visibility = View.GONE
        groupName.visibility = View.VISIBLE

        if (!com.lansano.otpublishers.headless.Internal.a.h(o1)) {
            parentGroupDesc.visibility = View.VISIBLE
        } else {
            parentGroupDesc.visibility = View.GONE
        }

        parentGroupConsentToggle.visibility = View.VISIBLE
        parentGroupLegitIntToggle.visibility = View.VISIBLE
        parentConsentText.visibility = View.VISIBLE
        parentLegitIntText.visibility = View.VISIBLE

        // setPadding takes pixels. The single-item layout gets 60 px of bottom padding here, and 0
        // in F0's single-item branch.
        singleItemLayout.setPadding(0, 0, 0, 60)

        // With f set, only the parent vendor and legal link copies move, by p1; with f clear, the
        // loop over the children decides.
        if (purposeData.f) {
            when (p1) {
                "bottom" -> {
                    showVendorListParentBottomCombined.visibility = View.VISIBLE
                    showLegalTextParentBottomCombined.visibility = View.VISIBLE
                    showVendorListParent.visibility = View.GONE
                    showLegalTextParent.visibility = View.GONE
                    parentLayout.setPadding(0, 0, 0, BOTTOM_MARGIN_PADDING)
                }
                "top" -> {
                    showVendorListParent.visibility = View.VISIBLE
                    showLegalTextParent.visibility = View.VISIBLE
                    showVendorListParentBottomCombined.visibility = View.GONE
                    showLegalTextParentBottomCombined.visibility = View.GONE
                }
            }
        } else {
            // A1 without a children key makes getJSONArray throw JSONException, and a null A1
            // gives an empty array, so the loop does nothing.
            var subGroupsArray = JSONArray()
            if (purposeData.e) {
                subGroupsArray = A1?.getJSONArray("children") ?: JSONArray()
            }

            // Every child whose type contains "IAB" sets the same visibility, so one match is
            // enough and further matches change nothing. A D1 that is neither "user_friendly" nor
            // "legal" leaves the legal link copies as they were.
            for (index in 0 until subGroupsArray.length()) {
                val subGroupType = subGroupsArray.getJSONObject(index).getString("type")

                if (subGroupType.contains("IAB")) {
                    when (p1) {
                        "bottom" -> {
                            showVendorListParentBottomCombined.visibility = View.VISIBLE
                            showVendorListParent.visibility = View.GONE
                            when {
                                D1.equals("user_friendly", true) -> {
                                    showLegalTextParentBottomCombined.visibility = View.VISIBLE
                                    showLegalTextParent.visibility = View.GONE
                                }
                                D1.equals("legal", true) -> {
                                    showLegalTextParentBottomCombined.visibility = View.GONE
                                    showLegalTextParent.visibility = View.GONE
                                }
                            }
                            parentLayout.setPadding(0, 0, 0, BOTTOM_MARGIN_PADDING)
                        }
                        "top" -> {
                            showVendorListParent.visibility = View.VISIBLE
                            showVendorListParentBottomCombined.visibility = View.GONE
                            if (D1.equals("user_friendly", true)) {
                                showLegalTextParentBottomCombined.visibility = View.GONE
                                showLegalTextParent.visibility = View.VISIBLE
                            } else if (D1.equals("legal", true)) {
                                showLegalTextParentBottomCombined.visibility = View.GONE
                                showLegalTextParent.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }

        // G1.b hides the parent legal copies whatever the loop above set.
        if (G1?.b == true) {
            showLegalTextParentBottomCombined.visibility = View.GONE
            showLegalTextParent.visibility = View.GONE
        }

        // With purposeData.a, the list gets 60 px of top padding and SUBGROUP_BOTTOM_PADDING of
        // bottom padding.
        if (purposeData.a) {
            subGroupRv.setPadding(0, 60, 0, SUBGROUP_BOTTOM_PADDING)
        }

        if (B1 != null) {
            com.lansano.otpublishers.headless.Internal.Helper.i.a0(
                requireContext(),
                parentGroupDesc,
                o1
            )
        }

        // Both "legal" branches hide the same four legal links and pass o1 to the x0(description)
        // method, which shows parentGroupDesc only when there is text. The non-COOKIE branch also
        // hides the combined copy below.
        if (D1.equals("legal", true)) {
            if (purposeData.k != "COOKIE") {
                showLegalTextBottom.visibility = View.GONE
                showLegalTextParent.visibility = View.GONE
                showLegalText.visibility = View.GONE
                showLegalTextParentBottom.visibility = View.GONE
                showLegalTextParentBottomCombined.visibility = View.GONE
                x0(o1)
            } else {
                showLegalTextBottom.visibility = View.GONE
                showLegalTextParent.visibility = View.GONE
                showLegalText.visibility = View.GONE
                showLegalTextParentBottom.visibility = View.GONE
                x0(o1)
            }
        }

        // Built again each time a() runs, replacing any earlier b1, but only when all four values
        // exist; otherwise b1 keeps its previous value.
        c1?.let { ctx ->
            G1?.let { groupDetails ->
                d1?.let { headlessSdk ->
                    A1?.let { subGroupDetails ->
                        b1 = com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.h(
                            this,
                            ctx,
                            F1,
                            groupDetails,
                            headlessSdk,
                            subGroupDetails
                        )
                    }
                }
            }
        }

        subGroupRv.adapter = b1
        // x1 and y1 are set here because, on this path, F0 calls a() and never reaches its own
        // assignments of them.
        x1 = purposeData.c
        y1 = purposeData.d

        // Status 2, the special-purpose types and the feature types get no switches at all. x0
        // then picks the parent consent and always-active label pair, or the non-IAB always-active
        // label.
        if (
            A1?.optInt("consentToggleStatus") == 2 ||
            groupType == "IAB2_SPL_PURPOSE" ||
            groupType == "IAB2V2_SPL_PURPOSE" ||
            groupType == "IAB2_FEATURE" ||
            groupType == "IAB2V2_FEATURE"
        ) {
            groupConsentToggle.visibility = View.GONE
            groupConsentToggleNonIab.visibility = View.GONE
            parentGroupConsentToggle.visibility = View.GONE
            parentGroupConsentToggleNonIab.visibility = View.GONE
            groupLegIntToggle.visibility = View.GONE
            parentGroupLegitIntToggle.visibility = View.GONE
            parentLegitIntText.visibility = View.GONE
            legitIntText.visibility = View.GONE
            consentText.visibility = View.GONE

            if (x0) {
                parentConsentText.visibility = View.VISIBLE
                parentAlwaysActiveText.visibility = View.VISIBLE
                parentAlwaysActiveTextNonIab.visibility = View.GONE
            } else {
                parentConsentText.visibility = View.GONE
                parentAlwaysActiveText.visibility = View.GONE
                parentAlwaysActiveTextNonIab.visibility = View.VISIBLE
            }
        } else {
            // 25 px of bottom padding under the group name when switches may follow.
            groupName.setPadding(0, 0, 0, 25)

            // The parent legitimate-interest switch made visible at the top of a() stays visible
            // only with x1, a purpose type and w1; the child copy needs x0 as well.
            if (
                x1 &&
                (groupType == "IAB2_PURPOSE" || groupType == "IAB2V2_PURPOSE")
            ) {
                if (w1) {
                    if (x0) {
                        groupLegIntToggle.visibility = View.VISIBLE
                        legitIntText.visibility = View.VISIBLE
                    } else {
                        groupLegIntToggle.visibility = View.GONE
                        legitIntText.visibility = View.GONE
                    }
                } else {
                    groupLegIntToggle.visibility = View.GONE
                    legitIntText.visibility = View.GONE
                    parentGroupLegitIntToggle.visibility = View.GONE
                    parentLegitIntText.visibility = View.GONE
                }
            } else {
                groupLegIntToggle.visibility = View.GONE
                legitIntText.visibility = View.GONE
                parentGroupLegitIntToggle.visibility = View.GONE
                parentLegitIntText.visibility = View.GONE
            }

            // With y1 and x0, the IAB child switch shows and the parent layout gets
            // SUBGROUP_BOTTOM_PADDING. With y1 and no x0, the NonIab pair shows and the padding
            // depends on whether o1 has text. Without y1, the IAB consent switches and labels are
            // hidden and the NonIab ones keep their current visibility.
            if (y1) {
                if (x0) {
                    groupConsentToggle.visibility = View.VISIBLE
                    consentText.visibility = View.VISIBLE
                    parentLayout.setPadding(0, 0, 0, SUBGROUP_BOTTOM_PADDING)
                } else {
                    groupConsentToggle.visibility = View.GONE
                    consentText.visibility = View.GONE
                    parentGroupConsentToggle.visibility = View.GONE
                    parentConsentText.visibility = View.GONE
                    groupConsentToggleNonIab.visibility = View.VISIBLE
                    parentGroupConsentToggleNonIab.visibility = View.VISIBLE
                    if (!com.lansano.otpublishers.headless.Internal.a.h(o1)) {
                        parentGroupDesc.visibility = View.VISIBLE
                        parentLayout.setPadding(0, 0, 0, BOTTOM_MARGIN_PADDING)
                    } else {
                        parentGroupDesc.visibility = View.GONE
                        parentLayout.setPadding(0, 0, 0, 0)
                    }
                }
            } else {
                groupConsentToggle.visibility = View.GONE
                consentText.visibility = View.GONE
                parentGroupConsentToggle.visibility = View.GONE
                parentConsentText.visibility = View.GONE
            }
        }
    }

    /**
     * Routes the back arrow and every bound link by view id; an id with no branch is ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            // The sheet is dismissed before the listener is told, with the value 4.
            R.id.back_to_pc -> {
                dismiss()
                e1?.a(4)
            }
            R.id.vendors_list_link,
            R.id.vendors_list_link_below,
            R.id.vendors_list_link_parent,
            R.id.vendors_list_link_parent_below_combined -> {
                // A second tap while the vendor list is already visible, or after the fragment has
                // left its activity, does nothing.
                if (t1?.isVisible == true || activity == null) return
                try {
                    var showGeneralVendors = false
                    val groupJson = A1
                    // General vendors are shown for a group whose isIabPurpose is false or
                    // missing, since optBoolean gives false, and for which C0 returns true;
                    // otherwise D0 builds a filtered-list bundle.
                    if (groupJson != null && !groupJson.optBoolean("isIabPurpose") &&
                        C0(A1 ?: JSONObject())
                    ) {
                        showGeneralVendors = true
                    }

                    val vendorListData = if (showGeneralVendors) {
                        com.lansano.otpublishers.headless.Internal.Helper.a.a(C1, A1)
                    } else {
                        D0()
                    }

                    // Both kinds of bundle get the generalVendors flag. This fragment is set as B0
                    // on the vendor list before i.Z shows it under OT_VENDOR_LIST.
                    vendorListData.putBoolean("generalVendors", showGeneralVendors)

                    t1?.let { vendorList ->
                        vendorList.setArguments(vendorListData)
                        vendorList.B0 = this
                        activity?.let { hostActivity ->
                            com.lansano.otpublishers.headless.Internal.Helper.i.Z(
                                hostActivity, vendorList, "OT_VENDOR_LIST"
                            )
                        }
                    }
                    // The event is sent after the vendor list is shown. A JSONException from the
                    // checks above is logged, and then nothing is shown.
                    if (B1 != null) {
                        com.lansano.otpublishers.headless.Internal.Helper.i.v(
                            UiEventData(12, 1),
                            v1
                        )
                    }
                } catch (jsonExcep: JSONException) {
                    OTLogger.g("OTPCDetail", "error thrown onClick: Vendor list link $jsonExcep")
                }
            }
            R.id.sdk_list_link,
            R.id.sdk_list_link_child,
            R.id.sdk_list_link_child_below,
            R.id.sdk_list_link_parent_below_combined -> {
                // The same re-entry guard as the vendor list, using u1.
                if (u1?.isVisible == true || activity == null) return
                val bundle = Bundle()
                try {
                    val subGroupIdArray = ArrayList<String>()
                    // Ids are collected with d.p, first from A1 and then from each sub-group when
                    // sub-groups are shown. A1 must be non-null here.
                    com.lansano.otpublishers.headless.cmp.ui.helper.d.p(subGroupIdArray, A1!!)

                    // Under b.a_2 the ShowSubgroup flag is ignored, and sub-groups count as shown
                    // when children has at least one entry. Example: three children gives true; an
                    // empty or missing array gives false.
                    var showSubgroup = A1?.optBoolean("ShowSubgroup", false)
                    if (com.lansano.otpublishers.headless.Internal.Helper.b.a_2) {
                        showSubgroup = if (A1?.has("children") == true) {
                            (A1?.getJSONArray("children")?.length() ?: 0) > 0
                        } else {
                            false
                        }
                    }

                    // The same flag picks the key names: children, groupName and groupId under
                    // b.a_2, and SubGroups, GroupName and CustomGroupId otherwise.
                    val subGroupsKey =
                        if (com.lansano.otpublishers.headless.Internal.Helper.b.a_2) "children" else "SubGroups"
                    if (A1?.has(subGroupsKey) == true && showSubgroup == true) {
                        A1?.getJSONArray(
                            if (!com.lansano.otpublishers.headless.Internal.Helper.b.a_2) "SubGroups" else "children"
                        )?.let { subGroupsArray ->
                            for (index in 0 until subGroupsArray.length()) {
                                com.lansano.otpublishers.headless.cmp.ui.helper.d.p(
                                    subGroupIdArray,
                                    subGroupsArray.getJSONObject(index)
                                )
                            }
                        }
                    }

                    // The list is sent in its toString form, so ids g1 and g2 arrive as "[g1,
                    // g2]".
                    bundle.putString("OT_GROUP_ID_LIST", subGroupIdArray.toString())
                    // getString throws JSONException when the key is absent. The catch logs it,
                    // and the bundle, holding only the entries added before the failure, is still
                    // attached to u1.
                    bundle.putString(
                        "GroupName",
                        A1?.getString(
                            if (!com.lansano.otpublishers.headless.Internal.Helper.b.a_2) "GroupName" else "groupName"
                        )
                    )
                    bundle.putString(
                        "CustomGroupId",
                        A1?.getString(
                            if (!com.lansano.otpublishers.headless.Internal.Helper.b.a_2) "CustomGroupId" else "groupId"
                        )
                    )
                    // The SDK list also gets the opt-out text plus the title, always-active text
                    // and color from the merged theme; each is null when the theme lacks it.
                    bundle.putString("sdkLevelOptOutShow", H1)
                    bundle.putString("SDK_LIST_VIEW_TITLE", E1?.sdkListLinkProperty?.b?.text)
                    bundle.putString("ALWAYS_ACTIVE_TEXT", E1?.alwaysActiveTextProperty?.text)
                    bundle.putString("ALWAYS_ACTIVE_TEXT_COLOR", E1?.alwaysActiveTextProperty?.textColor)
                } catch (jsonExcep: JSONException) {
                    com.lansano.otpublishers.headless.Internal.Helper.d.e(
                        "error in passing sdklist : ",
                        jsonExcep.message,
                        "OTPCDetail"
                    )
                }
                u1?.setArguments(bundle)
                u1?.let {
                    com.lansano.otpublishers.headless.Internal.Helper.i.Z(requireActivity(), it, "OT_SDK_LIST")
                }
            }
            // The illustration fragment is built by d.b from F1, A1 and G1 and given the SDK. A1,
            // G1 and d1 must all be present, or the tap does nothing.
            R.id.view_iab_illustration,
            R.id.illustration_link_parent -> {
                A1?.let { groupJson ->
                    G1?.let { groupDetails ->
                        d1?.let { headlessSdk ->
                            val illustrationFragment = com.lansano.otpublishers.headless.cmp.ui.helper.d.b(
                                F1, groupJson, groupDetails
                            )
                            illustrationFragment.C0 = headlessSdk
                            if (!illustrationFragment.isVisible) {
                                com.lansano.otpublishers.headless.Internal.Helper.i.Z(
                                    requireActivity(),
                                    illustrationFragment,
                                    "OT_IAB_ILLUSTRATION_DETAILS_TAG"
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the filtered vendor-list bundle. This screen's groupId and groupType go into C1 when
     * A1 is an IAB purpose that is not an IAB2 or IAB2V2 stack, and G0 adds the IAB children.
     * Example: groupId pur3, type IAB2_PURPOSE and no children gives PURPOSE_MAP
     * "{pur3=IAB2_PURPOSE}". A null A1 gives an empty bundle, and a JSONException is logged and
     * leaves out both keys.
     */
    fun D0(): Bundle = Bundle().apply {
        try {
            A1?.let {
                if (!it.optString("type").equals("IAB2_STACK", true) &&
                    !it.optString("type").equals("IAB2V2_STACK", true) &&
                    it.getBoolean("isIabPurpose")
                ) {
                    C1[groupId] = groupType
                }
                G0()
                putBoolean("IS_FILTERED_VENDOR_LIST", true)
                putString("PURPOSE_MAP", C1.toString())
            }
        } catch (e: JSONException) {
            com.lansano.otpublishers.headless.Internal.Helper.d.e(
                "error in parsing vendorlist link on setCategoriesForVendorList: ",
                e.message,
                "OTPCDetail"
            )
        }
    }

    /**
     * Adds every child whose isIabPurpose is true to C1, under its groupId with its type, and
     * skips the other children. A child lacking isIabPurpose, groupId or type throws
     * JSONException, which D0 catches; children handled before it stay in C1.
     */
    fun G0() {
        A1?.also {
            if (it.has("children") && it.getJSONArray("children").length() > 0) {
                val childrenArray = it.getJSONArray("children")
                repeat(childrenArray.length()) { index ->
                    val childJson = childrenArray.getJSONObject(index)
                    if (childJson.getBoolean("isIabPurpose")) {
                        val childGroupId = childJson.getString("groupId")
                        val childGroupType = childJson.getString("type")
                        C1[childGroupId] = childGroupType
                    }
                }
            }
        }
    }

    /**
     * Writes the consent to the SDK, sends a UI event carrying the purpose id and status 1 or 0,
     * then recolors the switch. toggle must be non-null; the SDK write and the event happen before
     * it is dereferenced.
     */
    fun z0(purposeId: String, isChecked: Boolean, toggle: SwitchCompat?) {
        OTLogger.b(3, "OTPCDetail", "Updating consent of parent :$isChecked")
        d1?.updatePurposeConsent(purposeId, isChecked)
        val eventData = UiEventData(7, 1)
        eventData.itemId = purposeId
        eventData.status = if (isChecked) 1 else 0
        if (B1 != null) {
            com.lansano.otpublishers.headless.Internal.Helper.i.v(eventData, v1)
        }
        w0(toggle!!, isChecked)
    }

    /**
     * z1 decides whether any SDK-list link shows, and when it is false all four are hidden. When
     * it is true, "bottom" shows the child copy below, and "top" shows the upper parent and child
     * copies and hides both copies below.
     */
    fun M0() {
        if (z1) {
            when (p1) {
                "bottom" -> {
                    showSDKListBelow.visibility = View.VISIBLE
                    showSDKListParent.visibility = View.GONE
                    showSDKList.visibility = View.GONE
                }
                "top" -> {
                    showSDKListParent.visibility = View.VISIBLE
                    showSDKList.visibility = View.VISIBLE
                    showSDKListParentBelow.visibility = View.GONE
                    showSDKListBelow.visibility = View.GONE
                }
            }
        } else {
            showSDKListParent.visibility = View.GONE
            showSDKList.visibility = View.GONE
            showSDKListParentBelow.visibility = View.GONE
            showSDKListBelow.visibility = View.GONE
        }
    }

    /**
     * Sets every SDK listed under parentGroupId to isChecked through the SDK. Before reading the
     * group's SDK list, it runs the profile setup three times, once for each preference object
     * opened below.
     */
    fun y0(parentGroupId: String, isChecked: Boolean) {
        val context = requireContext()
        JSONObject()
        // Each preference file gets its active profile's preferences set up before the group's SDKs are read.
        val defaultUserPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
            0
        )
        val useCmpPreferences = com.lansano.otpublishers.headless.Internal.Helper.b.a_2
        // return@defaultUser leaves the block once the CMP-prefixed setup has run, so the
        // OTT_USER_ setup after it is skipped.
        run defaultUser@{
            // This path needs b.a_2 and d.h returning true for OT_ENABLE_MULTI_PROFILE. The
            // profile id comes from o(activeProfileId), or from n() when that gives null, and
            // d.b's result for it is passed with defaultUserPreferences to Preferences.c.
            if (useCmpPreferences) {
                val preferences = (if (useCmpPreferences) PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0)
                else PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences()
                if (com.lansano.otpublishers.headless.Internal.Helper.d.h(
                        false, preferences, "OT_ENABLE_MULTI_PROFILE"
                    )
                ) {
                    val activeProfileId = defaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    val builder = com.lansano.otpublishers.headless.Internal.Helper.d.c(
                        3,
                        "activeprofileId = ", activeProfileId, "OTCMP",
                        "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
                    )
                    val profileHelper = com.lansano.otpublishers.headless.Internal.profile.b(context)
                    val profileId = profileHelper.o(activeProfileId)
                    val profilePreferences = com.lansano.otpublishers.headless.Internal.Helper.d.b(
                        builder, profileId ?: profileHelper.n(), context, 0
                    )
                    com.lansano.otpublishers.headless.Internal.Preferences.c(defaultUserPreferences, profilePreferences)
                    return@defaultUser
                }
            }
            // Reached when the first path did not return. It repeats the check and builds the name
            // from the OTT_USER_ prefix.
            val preferences = (if (com.lansano.otpublishers.headless.Internal.Helper.b.a_2)
                PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0)
            else PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences()
            if (com.lansano.otpublishers.headless.Internal.Helper.d.h(
                    false, preferences, "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId = defaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                val builder = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
                val profileHelper = com.lansano.otpublishers.headless.Internal.profile.b(context)
                val profileId = profileHelper.o(activeProfileId)
                val profilePreferences = com.lansano.otpublishers.headless.Internal.Helper.d.b(
                    builder, profileId ?: profileHelper.n(), context, 0
                )
                com.lansano.otpublishers.headless.Internal.Preferences.c(defaultUserPreferences, profilePreferences)
            }
        }

        // This pass and the next hand the opened preferences to d.g, rather than passing a second
        // preference object to Preferences.c.
        val ottPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER",
            0
        )
        val useCmpPreferencesForOtt = com.lansano.otpublishers.headless.Internal.Helper.b.a_2
        run ottUser@{
            if (useCmpPreferencesForOtt) {
                val preferences = (if (useCmpPreferencesForOtt) PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0)
                else PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences()
                if (com.lansano.otpublishers.headless.Internal.Helper.d.h(
                        false, preferences, "OT_ENABLE_MULTI_PROFILE"
                    )
                ) {
                    val activeProfileId = ottPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    val builder = com.lansano.otpublishers.headless.Internal.Helper.d.c(
                        3,
                        "activeprofileId = ", activeProfileId, "OTCMP",
                        "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
                    )
                    val profileHelper = com.lansano.otpublishers.headless.Internal.profile.b(context)
                    val profileId = profileHelper.o(activeProfileId)
                    com.lansano.otpublishers.headless.Internal.Helper.d.g(
                        builder, profileId ?: profileHelper.n(), context, 0, ottPreferences
                    )
                    return@ottUser
                }
            }
            val preferences = (if (com.lansano.otpublishers.headless.Internal.Helper.b.a_2)
                PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0)
            else PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences()
            if (com.lansano.otpublishers.headless.Internal.Helper.d.h(
                    false, preferences, "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId = ottPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                val builder = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
                val profileHelper = com.lansano.otpublishers.headless.Internal.profile.b(context)
                val profileId = profileHelper.o(activeProfileId)
                com.lansano.otpublishers.headless.Internal.Helper.d.g(
                    builder, profileId ?: profileHelper.n(), context, 0, ottPreferences
                )
            }
        }

        // Third pass, over the .OT_CMP_DEFAULT_USER file, with the same two paths as the pass
        // before it.
        val cmpPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference" + ".OT_CMP_DEFAULT_USER",
            0
        )
        val useCmpPreferencesForCmp = com.lansano.otpublishers.headless.Internal.Helper.b.a_2
        run cmpUser@{
            if (useCmpPreferencesForCmp) {
                val preferences = (if (useCmpPreferencesForCmp) PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0)
                else PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences()
                if (com.lansano.otpublishers.headless.Internal.Helper.d.h(
                        false, preferences, "OT_ENABLE_MULTI_PROFILE"
                    )
                ) {
                    val activeProfileId = cmpPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    val builder = com.lansano.otpublishers.headless.Internal.Helper.d.c(
                        3,
                        "activeprofileId = ", activeProfileId, "OTCMP",
                        "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
                    )
                    val profileHelper = com.lansano.otpublishers.headless.Internal.profile.b(context)
                    val profileId = profileHelper.o(activeProfileId)
                    com.lansano.otpublishers.headless.Internal.Helper.d.g(
                        builder, profileId ?: profileHelper.n(), context, 0, cmpPreferences
                    )
                    return@cmpUser
                }
            }
            val preferences = (if (com.lansano.otpublishers.headless.Internal.Helper.b.a_2)
                PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0)
            else PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences()
            if (com.lansano.otpublishers.headless.Internal.Helper.d.h(
                    false, preferences, "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId = cmpPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                val builder = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
                val profileHelper = com.lansano.otpublishers.headless.Internal.profile.b(context)
                val profileId = profileHelper.o(activeProfileId)
                com.lansano.otpublishers.headless.Internal.Helper.d.g(
                    builder, profileId ?: profileHelper.n(), context, 0, cmpPreferences
                )
            }
        }

        // The group-to-SDK JSON from b.d0 is parsed only when a.h returns false for it. Example:
        // {"grp":["sdkA","sdkB"]} with parentGroupId grp gives two updateSDKConsentStatus calls. A
        // missing group leaves the array empty, and malformed JSON is logged with no SDK updated.
        val groupWiseSDKsJson = com.lansano.otpublishers.headless.Internal.Helper.b.d0(context)
        var sdksJSONArray = JSONArray()
        if (!com.lansano.otpublishers.headless.Internal.a.h(groupWiseSDKsJson)) {
            try {
                val groupWiseSDKs = JSONObject(groupWiseSDKsJson)
                if (groupWiseSDKs.has(parentGroupId)) {
                    sdksJSONArray = JSONArray(groupWiseSDKs.get(parentGroupId).toString())
                }
            } catch (e: JSONException) {
                com.lansano.otpublishers.headless.Internal.Helper.d.f(
                    "Error while fetching Sdks by group : ", e, 6, "SdkListHelper"
                )
            }
        }
        // Each element is passed in its string form; with no SDK in d1 the loop changes nothing.
        repeat(sdksJSONArray.length()) { index ->
            try {
                d1?.updateSDKConsentStatus(
                    sdksJSONArray.get(index)
                        .toString(),
                    isChecked
                )
            } catch (e: JSONException) {
                com.lansano.otpublishers.headless.Internal.Helper.d.e(
                    "Error while Updating consent of SDK ",
                    e.message,
                    "OTPCDetail"
                )
            }
        }
    }

    /**
     * Acts only for groups with sub-groups (purposeData.e). It applies the parent switch's current
     * checked state and isParentActive to every entry of A1's children through ConsentPreferences,
     * then refreshes b1. Without an SDK the consent step is skipped but the refresh still runs; a
     * non-null A1 without children throws JSONException.
     */
    fun E0(parentSwitch: SwitchCompat, isParentActive: Boolean) {
        if (purposeData.e) {
            d1?.let {
                ConsentPreferences(requireContext()).applyGroupsConsent(
                    A1?.getJSONArray("children")
                        ?: JSONArray(),
                    parentSwitch.isChecked,
                    isParentActive,
                    it
                )
            }
            b1?.notifyDataSetChanged()
        }
    }

    /**
     * Passes the switch to i.z with the theme's track color and the thumb-on or thumb-off color,
     * chosen by isActive. Nothing happens before onCreateView has set B1, and missing theme colors
     * are passed as null.
     */
    fun w0(switch: SwitchCompat, isActive: Boolean) {
        if (isActive) {
            if (B1 != null) {
                com.lansano.otpublishers.headless.Internal.Helper.i.z(
                    requireContext(),
                    switch,
                    E1?.toggleTrackColor,
                    E1?.toggleThumbColorOn
                )
            }
        } else {
            if (B1 != null) {
                com.lansano.otpublishers.headless.Internal.Helper.i.z(
                    requireContext(),
                    switch,
                    E1?.toggleTrackColor,
                    E1?.toggleThumbColorOff
                )
            }
        }
    }

    /**
     * Shows parentGroupDesc only for a non-null description that a.h does not flag, and passes
     * that description to i.a0 first; otherwise the view is hidden.
     */
    fun x0(description: String?) {
        if (description != null && !com.lansano.otpublishers.headless.Internal.a.h(description)) {
            if (B1 != null) {
                com.lansano.otpublishers.headless.Internal.Helper.i.a0(requireContext(), parentGroupDesc, description)
            }
            parentGroupDesc.visibility = View.VISIBLE
        } else {
            parentGroupDesc.visibility = View.GONE
        }
    }

    /**
     * When G1.b is true, the given legal link is hidden. With purposeData.l the child illustration
     * link then shows, and the parent one too when b.S returns false for A1's children, which is
     * null when A1 or the key is missing. When G1.b is false, the legal link is shown.
     */
    fun u0(legalLinkTextView: TextView) {
        if (G1?.b == true) {
            legalLinkTextView.visibility = View.GONE
            if (purposeData.l) {
                iabIllustration.visibility = View.VISIBLE
                if (!com.lansano.otpublishers.headless.Internal.Helper.b.S(A1?.optJSONArray("children"))) {
                    illustrationLinkParent.visibility = View.VISIBLE
                }
            }
        } else {
            legalLinkTextView.visibility = View.VISIBLE
        }
    }

    /**
     * Applies one text property to a view only when the property's visibility is 0; otherwise the
     * view keeps its layout styling. The text goes through i.a0, and the color through b.a with
     * gray as the first argument; only a non-empty color is applied.
     */
    fun v0(view: TextView, textProperty: TextProperty) {
        if (textProperty.visibility == 0) {
            if (B1 != null) {
                com.lansano.otpublishers.headless.Internal.Helper.i.a0(requireContext(), view, textProperty.text)
            }
            val textColor = textProperty.textColor
            if (!textColor.isNullOrEmpty()) {
                view.setTextColor(
                    com.lansano.otpublishers.headless.Internal.Helper.b.a(Color.GRAY, textProperty.textColor)
                )
            }
            // A custom typeface from F1 wins when a.h does not flag the font name and F1 exists.
            // Otherwise the style from f.a is applied to the family in fontProperty.b, or to the
            // view's current typeface when that family is flagged.
            val fontProperty = textProperty.fontProperty
            val configuration = F1
            val customFontName = fontProperty.e
            val customTypeface = if (!com.lansano.otpublishers.headless.Internal.a.h(customFontName) &&
                configuration != null
            ) {
                configuration.getOtTypeFaceMap(customFontName)
            } else {
                null
            }
            if (customTypeface != null) {
                view.typeface = customTypeface
            } else {
                val style = com.lansano.otpublishers.headless.cmp.ui.uiproperty.f.a(view, fontProperty.d)
                if (!com.lansano.otpublishers.headless.Internal.a.h(fontProperty.b)) {
                    view.typeface = Typeface.create(fontProperty.b, style)
                } else {
                    view.typeface = Typeface.create(view.typeface, style)
                }
            }
            // The size string is parsed with toFloat and set in the platform's default sp unit, so
            // "14" gives 14 sp. A non-numeric value throws NumberFormatException, which L0's catch
            // ends.
            val textSize = fontProperty.c
            if (textSize != null && textSize.isNotEmpty()) {
                view.setTextSize(textSize.toFloat())
            }
            com.lansano.otpublishers.headless.Internal.Helper.i.J(view, textProperty.textAlignment)
        }
    }

    /**
     * Styles every bound view from E1, and does nothing when E1 is null. All of it sits in one
     * try, so an exception at any step logs once and skips every later step, including K0, the
     * back arrow, J0 and I0.
     */
    fun L0() {
        try {
            E1?.let {
                // The background uses b.a with white as the first argument and the theme's
                // background color.
                parentLayout.setBackgroundColor(
                    com.lansano.otpublishers.headless.Internal.Helper.b.a(Color.WHITE, it.backgroundColor)
                )
                v0(groupName, it.summaryTitleTextProperty)
                v0(subGroupName, it.subTitleTextProperty)
                v0(consentText, it.consentTitleTextProperty)
                v0(parentConsentText, it.consentTitleTextProperty)
                v0(legitIntText, it.legitInterestTitleTextProperty)
                v0(parentLegitIntText, it.legitInterestTitleTextProperty)
                v0(parentGroupDesc, it.summaryTitleDescriptionTextProperty)
                v0(groupDesc, it.summaryTitleDescriptionTextProperty)
                v0(alwaysActiveText, it.alwaysActiveTextProperty)
                v0(parentAlwaysActiveText, it.alwaysActiveTextProperty)
                v0(alwaysActiveTextNonIab, it.alwaysActiveTextProperty)
                v0(parentAlwaysActiveTextNonIab, it.alwaysActiveTextProperty)
                v0(showVendorsList, it.vendorListLinkProperty.b)
                v0(showVendorListBottom, it.vendorListLinkProperty.b)
                v0(showVendorListParent, it.vendorListLinkProperty.b)
                v0(showVendorListParentBottomCombined, it.vendorListLinkProperty.b)
                v0(showSDKList, it.sdkListLinkProperty.b)
                v0(showSDKListParent, it.sdkListLinkProperty.b)
                v0(showSDKListBelow, it.sdkListLinkProperty.b)
                v0(showSDKListParentBelow, it.sdkListLinkProperty.b)
                v0(showLegalTextParentBottom, it.fullLegalTextLinkProperty.b)
                v0(showLegalTextParent, it.fullLegalTextLinkProperty.b)
                v0(showLegalText, it.fullLegalTextLinkProperty.b)
                v0(showLegalTextBottom, it.fullLegalTextLinkProperty.b)
                // Both illustration links are styled with the full-legal-text link property.
                v0(iabIllustration, it.fullLegalTextLinkProperty.b)
                v0(illustrationLinkParent, it.fullLegalTextLinkProperty.b)
                v0(showLegalTextParentBottomCombined, it.fullLegalTextLinkProperty.b)
                H0()
                val fullLegalTextLink = it.fullLegalTextLinkProperty
                // i.E gets each legal link and the value of the link property's a(); the
                // illustration links get no such call.
                com.lansano.otpublishers.headless.Internal.Helper.i.E(showLegalTextParentBottom, fullLegalTextLink.a())
                com.lansano.otpublishers.headless.Internal.Helper.i.E(showLegalTextParent, fullLegalTextLink.a())
                com.lansano.otpublishers.headless.Internal.Helper.i.E(showLegalText, fullLegalTextLink.a())
                com.lansano.otpublishers.headless.Internal.Helper.i.E(showLegalTextBottom, fullLegalTextLink.a())
                com.lansano.otpublishers.headless.Internal.Helper.i.E(
                    showLegalTextParentBottomCombined,
                    fullLegalTextLink.a()
                )
                K0()
                // The back arrow is tinted through b.a with gray first, and its content
                // description is the value of backButtonProperty.a().
                back.setColorFilter(
                    com.lansano.otpublishers.headless.Internal.Helper.b.a(Color.GRAY, it.backButtonProperty.a)
                )
                back.contentDescription = it.backButtonProperty.a()
                J0()
                // I0 runs after the v0 calls and reads each link's text as it stands at that
                // moment.
                I0()
            }
        } catch (e: Exception) {
            com.lansano.otpublishers.headless.Internal.Helper.d.e(
                "Error while applying Styles to PC Details view, err : ",
                e.message,
                "OneTrust"
            )
        }
    }

    /**
     * When G1?.k?.w has text, a delegate built from it is set on both illustration links, all four
     * SDK-list links and all four vendor-list links. The legal-text links get none, and nothing is
     * set when the text is null or empty.
     */
    fun H0() {
        val linkAccessibilityText = G1?.k?.w
        if (!linkAccessibilityText.isNullOrEmpty()) {
            ViewUtils.setAccessibilityDelegate(
                iabIllustration,
                com.lansano.otpublishers.headless.cmp.ui.extensions.d(linkAccessibilityText, 1)
            )
            ViewUtils.setAccessibilityDelegate(
                illustrationLinkParent,
                com.lansano.otpublishers.headless.cmp.ui.extensions.d(linkAccessibilityText, 1)
            )
            ViewUtils.setAccessibilityDelegate(
                showSDKListParentBelow,
                com.lansano.otpublishers.headless.cmp.ui.extensions.d(linkAccessibilityText, 1)
            )
            ViewUtils.setAccessibilityDelegate(
                showSDKListBelow,
                com.lansano.otpublishers.headless.cmp.ui.extensions.d(linkAccessibilityText, 1)
            )
            ViewUtils.setAccessibilityDelegate(
                showSDKListParent,
                com.lansano.otpublishers.headless.cmp.ui.extensions.d(linkAccessibilityText, 1)
            )
            ViewUtils.setAccessibilityDelegate(
                showSDKList,
                com.lansano.otpublishers.headless.cmp.ui.extensions.d(linkAccessibilityText, 1)
            )
            ViewUtils.setAccessibilityDelegate(
                showVendorListParentBottomCombined,
                com.lansano.otpublishers.headless.cmp.ui.extensions.d(linkAccessibilityText, 1)
            )
            ViewUtils.setAccessibilityDelegate(
                showVendorListParent,
                com.lansano.otpublishers.headless.cmp.ui.extensions.d(linkAccessibilityText, 1)
            )
            ViewUtils.setAccessibilityDelegate(
                showVendorListBottom,
                com.lansano.otpublishers.headless.cmp.ui.extensions.d(linkAccessibilityText, 1)
            )
            ViewUtils.setAccessibilityDelegate(
                showVendorsList,
                com.lansano.otpublishers.headless.cmp.ui.extensions.d(linkAccessibilityText, 1)
            )
        }
    }

    /**
     * Sets a content description on all fifteen link views from i.k, given each view's current
     * text and G1?.k?.b0, which may be null.
     */
    fun I0() {
        val linkDescription = G1?.k?.b0
        listOf(
            showVendorsList,
            showVendorListBottom,
            showVendorListParent,
            showVendorListParentBottomCombined,
            showSDKList,
            showSDKListParent,
            showSDKListBelow,
            showSDKListParentBelow,
            showLegalTextParentBottom,
            showLegalTextParent,
            showLegalText,
            showLegalTextBottom,
            showLegalTextParentBottomCombined,
            iabIllustration,
            illustrationLinkParent
        ).forEach { textView ->
            textView.contentDescription = com.lansano.otpublishers.headless.Internal.Helper.i.k(
                textView.text.toString(),
                linkDescription
            )
        }
    }

    /**
     * The four consent switches take the consent title text, and the two legitimate-interest
     * switches take the legitimate-interest title. With a null theme both are null.
     */
    fun K0() {
        val consentLabel = E1?.consentTitleTextProperty?.text
        val legitInterestLabel = E1?.legitInterestTitleTextProperty?.text
        parentGroupConsentToggle.contentDescription = consentLabel
        groupConsentToggle.contentDescription = consentLabel
        groupConsentToggleNonIab.contentDescription = consentLabel
        parentGroupConsentToggleNonIab.contentDescription = consentLabel
        groupLegIntToggle.contentDescription = legitInterestLabel
        parentGroupLegitIntToggle.contentDescription = legitInterestLabel
    }

    /**
     * Underlines the link views by OR-ing the underline flag into their paint flags. Existing
     * flags are kept, and repeated calls leave the result unchanged.
     */
    fun J0() {
        showLegalText.paintFlags = showLegalText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        showLegalTextBottom.paintFlags =
            showLegalTextBottom.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        iabIllustration.paintFlags = iabIllustration.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        illustrationLinkParent.paintFlags =
            illustrationLinkParent.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        showLegalTextParent.paintFlags = showLegalTextParent.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        showLegalTextParentBottom.paintFlags =
            showLegalTextParentBottom.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        showLegalTextParentBottomCombined.paintFlags =
            showLegalTextParentBottom.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        showVendorsList.paintFlags = showVendorsList.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        showVendorListBottom.paintFlags = showVendorListBottom.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        showVendorListParent.paintFlags = showVendorListParent.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        showVendorListParentBottomCombined.paintFlags =
            showVendorListParentBottomCombined.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        showSDKList.paintFlags = showSDKList.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        showSDKListParent.paintFlags = showSDKListParent.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        showSDKListParentBelow.paintFlags = showSDKListParentBelow.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        showSDKListBelow.paintFlags = showSDKListBelow.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    /**
     * Type 1 dismisses the sheet and forwards 1 to e1. Type 3 builds a new vendor-list fragment in
     * t1 and gives it d1, which must be non-null then. The two checks are separate ifs, and any
     * other type does nothing.
     */
    override fun a(type: Int) {
        if (type == 1) {
            dismiss()
            e1?.a(type)
        }
        if (type == 3) {
            val vendorList = com.lansano.otpublishers.headless.Internal.Helper.i.h(v1, F1)
            t1 = vendorList
            vendorList.C0 = d1!!
        }
    }

    /**
     * Once the view has been created and B1 is set, i.s is called with the activity and a1 on
     * every configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (B1 != null) {
            com.lansano.otpublishers.headless.Internal.Helper.i.s(activity, a1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listeners are cleared when the fragment is destroyed, so it does not keep
        // references to callers that are gone. Events sent after this point are dropped.
        v1 = null
        e1 = null
    }

    /**
     * Padding values in pixels, passed to setPadding in F0 and a().
     */
    companion object {
        private const val SUBGROUP_BOTTOM_PADDING = 100
        private const val BOTTOM_MARGIN_PADDING = 80

        @JvmStatic
        fun C0(groupJSON: JSONObject): Boolean {
            val isGeneralVendor =
                com.lansano.otpublishers.headless.Internal.Helper.b.S(groupJSON.optJSONArray("generalVendorsIds"))

            // Example: a group without children for which b.S returns false gives true here. If
            // b.S returns true, the loop below is skipped and the final line returns false.
            if (!groupJSON.has("children") && !isGeneralVendor) {
                return true
            }

            var isAtleastOneValidGeneralVendor = false

            // A group with children but no isIabPurpose key makes getBoolean throw JSONException.
            // An IAB group with children skips the loop and returns !isGeneralVendor.
            if (groupJSON.has("children") && !groupJSON.getBoolean("isIabPurpose")) {
                val childJSONArray: JSONArray = groupJSON.getJSONArray("children")

                repeat(childJSONArray.length()) { index ->
                    val childJson = childJSONArray.getJSONObject(index)
                    // repeat is inline, so this return leaves C0 itself, not just the lambda. A
                    // child without isIabPurpose throws JSONException.
                    if (childJson.getBoolean("isIabPurpose")) return false

                    if (!com.lansano.otpublishers.headless.Internal.Helper.b.S(
                            childJson.optJSONArray("generalVendorsIds")
                        )
                    ) {
                        isAtleastOneValidGeneralVendor = true
                    }
                }
            }
            // Example: a non-IAB group for which b.S is true, with two non-IAB children where b.S
            // is false only for the second, returns true. If b.S were true for both children, it
            // would return false.
            return !isGeneralVendor || isAtleastOneValidGeneralVendor
        }
    }
}
