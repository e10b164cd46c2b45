/*
 * Shows a TV side panel that lets the user choose purpose filters for an SdkListFragment and hands
 * the choice back through updatePurposes. onCreateView inflates the panel and hides its
 * vendor-type rows. It styles the title, header and buttons from the shared companion properties,
 * and fills the list with a MultiTypeListAdapter built from preference-center groups read from the
 * active profile's SharedPreferences. onStart places and sizes the dialog window, and
 * onViewCreated adds accessibility and focus listeners. Key presses then decide the result: apply
 * sends selectedFilters, clear empties the selection, and back restores the opening snapshot if a
 * clear happened.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Internal.ContextUtils
import com.lansano.otpublishers.headless.Internal.Helper.AccessibilityHelper
import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils
import com.lansano.otpublishers.headless.Internal.Helper.LogHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences
import com.lansano.otpublishers.headless.cmp.api.PreferenceCenterGroupHelper
import com.lansano.otpublishers.headless.cmp.ui.helper.TvUiHelper as UiHelper
import com.lansano.otpublishers.headless.cmp.ui.helper.setFocusLeftCompat
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.MultiTypeListAdapter
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperties
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.FilterUiProperties
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.PcUiProperty
import com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.BackKeyListener
import com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.DialogShowListener
import com.viz.wsj.android.R
import org.json.JSONArray
import org.json.JSONObject
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity as BannerConfig
import unnamed.BaseBottomSheetFragment
import unnamed.PreferenceStore
import androidx.appcompat.view.ContextThemeWrapper as ThemeContextWrapper

/**
 * Registers itself as the key and focus listener of the apply button, clear button and back icon,
 * so onKey and onFocusChange tell them apart by view id.
 */
class TvVendorListFilterFragment : k(), View.OnKeyListener, View.OnFocusChangeListener {
    companion object {
        /**
         * Shared by every instance through the companion; onCreateView, onStart, onViewCreated,
         * onFocusChange and onKey read its colors, texts and button style each time they run, and
         * each use falls back to its own default or passes null on when it is unset.
         */
        @JvmField
        var uiProperty: ButtonUiProperties? = null
        /**
         * Normally filled by the cmpConfig setter; supplies the title, purpose header text and
         * apply button text.
         */
        @JvmField
        var filterProperty: FilterUiProperties? = null
        /**
         * Snapshot of the selection taken at the end of onCreateView; a back key hands it to the
         * listener after a clear, which undoes that clear. Because it lives in the companion, the
         * most recently created view overwrites it.
         */
        var originalFilters = arrayListOf<String>()

        /** The UI properties under the SDK list's name for them (the same as uiProperty). */
        var uiProperties: ButtonUiProperties?
            get() = uiProperty
            set(value) {
                uiProperty = value
            }

        /** The SDK list's texts: the filter takes its title, purpose header and apply button. */
        var cmpConfig: PcUiProperty? = null
            set(value) {
                field = value
                // Setting cmpConfig always replaces filterProperty as well, so assigning null
                // clears both.
                filterProperty = value?.filterProperty
            }

        /** The purposes chosen when the filter opens. */
        var selectedPurposes: ArrayList<String> = arrayListOf()
    }

    /** The purposes chosen when the filter opens; the filter starts from them. */
    var purposeList: ArrayList<String>
        get() = selectedFilters ?: ArrayList()
        set(value) {
            // Stores a copy, so later changes to the caller's list do not reach the selection; the
            // getter returns a fresh empty list when selectedFilters is null.
            selectedFilters = ArrayList(value)
        }

    /** The SDK list the chosen purposes are handed to (the same as listener). */
    var updateSdkListDetail: SdkListFragment?
        get() = listener
        set(value) {
            listener = value
        }

    /**
     * Bound in onCreateView after inflation and used by onViewCreated, onFocusChange and onKey.
     */
    private lateinit var backIcon: ImageButton
    private lateinit var applyButton: Button
    private lateinit var clearButton: Button
    private lateinit var filterTitle: TextView
    private lateinit var typeHeader: TextView
    private lateinit var googleVendorItem: LinearLayout
    private lateinit var iabVendorItem: LinearLayout
    private lateinit var typeDivider: View
    private lateinit var purposeHeader: TextView
    lateinit var filterList: RecyclerView
    @JvmField
    var hostContext: BannerConfig? = null
    @JvmField
    var filterAdapter: MultiTypeListAdapter? = null
    @JvmField
    var listener: SdkListFragment? = null
    @JvmField
    var filtersCleared: Boolean = false
    @JvmField
    var selectedFilters: ArrayList<String>? = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Captured before any view exists, because onCreateView depends on it.
        hostContext = activity

        setStyle(STYLE_NORMAL, R.style.OTRightSlideSheetStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without a host activity the layout is returned as inflated, with no views bound or
        // styled.
        val host = hostContext
            ?: return inflater.inflate(R.layout.ot_tv_purpose_filter, container, false)

        // Inflate with an AppCompat theme when the host needs one
        val fragmentView = if (ContextUtils.requiresAppCompatTheme(host)) {
            inflater.cloneInContext(ThemeContextWrapper(host, R.style.Theme_AppCompat_Light_NoActionBar))
                .inflate(R.layout.ot_tv_purpose_filter, container, false)
        } else {
            inflater.inflate(R.layout.ot_tv_purpose_filter, container, false)
        }

        filterTitle = fragmentView.findViewById(R.id.ot_tv_filter_title)
        filterList = fragmentView.findViewById(R.id.ot_tv_filter_list)
        clearButton = fragmentView.findViewById(R.id.ot_tv_filter_clear)
        applyButton = fragmentView.findViewById(R.id.ot_tv_filter_apply)

        // focus by default to title
        filterTitle.requestFocus()

        backIcon = fragmentView.findViewById(R.id.tv_vl_filter_back)

        val filterLayout = fragmentView.findViewById<LinearLayout>(R.id.ot_tv_filter_layout)
        filterLayout.setBackgroundColor(
            CommonUtils.parseColor(
                Color.BLACK,
                uiProperty?.backgroundColor,
            ),
        )

        typeHeader = fragmentView.findViewById(R.id.ot_tv_filter_type_header)
        googleVendorItem = fragmentView.findViewById(R.id.ot_tv_filter_google_vendor_item)
        iabVendorItem = fragmentView.findViewById(R.id.ot_tv_filter_iab_vendor_item)
        typeDivider = fragmentView.findViewById(R.id.ot_tv_filter_type_divider)
        purposeHeader = fragmentView.findViewById(R.id.ot_tv_filter_purpose_header)

        // The vendor-type section (Google row, IAB row and divider) is always hidden; only the
        // purpose header and list are shown.
        typeHeader.visibility = View.GONE
        googleVendorItem.visibility = View.GONE
        iabVendorItem.visibility = View.GONE
        typeDivider.visibility = View.GONE
        purposeHeader.text = filterProperty?.purposeHeaderText
        purposeHeader.visibility = View.VISIBLE

        // Only these three controls route keys and focus changes to this fragment; list rows are
        // not registered here.
        applyButton.setOnKeyListener(this)
        clearButton.setOnKeyListener(this)

        applyButton.onFocusChangeListener = this
        clearButton.onFocusChangeListener = this

        backIcon.setOnKeyListener(this)
        backIcon.onFocusChangeListener = this

        val ufilterFocusBorderColor = uiProperty?.buttonProperty
        val filterTitleTextColor =
            (uiProperty?.textProperty?.color as String?)?.takeIf { it.isNotEmpty() } ?: "#696969"

        // Both buttons start in their unfocused style; onFocusChange switches them as focus moves.
        UiHelper.applyButtonFocusStyle(false, applyButton, ufilterFocusBorderColor)
        UiHelper.applyButtonFocusStyle(false, clearButton, ufilterFocusBorderColor)
        filterTitle.text = filterProperty?.titleText
        filterTitle.setTextColor(CommonUtils.parseColor(0, filterTitleTextColor))
        purposeHeader.setTextColor(CommonUtils.parseColor(0, filterTitleTextColor))
        UiHelper.applyBackIconFocusStyle(false, ufilterFocusBorderColor, backIcon, filterTitleTextColor)

        try {
            val cancelTextColor = uiProperty?.clearButtonText
            clearButton.text = cancelTextColor

            val rejectAll = filterProperty?.applyButtonProperty?.text
            applyButton.text = rejectAll

            // Guarantees a list for the adapter and for the snapshot taken after the try block.
            if (selectedFilters == null) {
                selectedFilters = ArrayList()
            }

            // The adapter is created only when uiProperty is set; the property itself is handed to
            // it for styling.
            filterAdapter = uiProperty?.let { property ->
                val context = hostContext!!
                val defaultPreferences = context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                    Context.MODE_PRIVATE,
                )

                // Read from the active profile's preferences when multi-profile is enabled
                var cmpProfilePreferences: SharedPreferences? = null
                var profilePreferences: SharedPreferences? = null
                var isMultiProfile = false
                // Chooses which preferences hold the groups. Example: with useCmpStorage false and
                // "true" stored under OT_ENABLE_MULTI_PROFILE in OTT_DEFAULT_USER, the else branch
                // builds profilePreferences for the active profile id; with the key absent the
                // string "false" is parsed and defaultPreferences is used.
                if (CommonUtils.useCmpStorage &&
                    CommonUtils.parseBoolean(
                        PreferenceStore(".OT_CMP_DEFAULT_USER", context, 0).sharedPreferences()
                            .getString("OT_ENABLE_MULTI_PROFILE", false.toString()),
                    )
                ) {
                    val profileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    OTLogger.log(3, "OTCMP", "activeprofileId = $profileId")
                    cmpProfilePreferences = ProfilePreferences(context, defaultPreferences, profileId, 0)
                    isMultiProfile = true
                } else {
                    val store = if (CommonUtils.useCmpStorage) {
                        PreferenceStore(".OT_CMP_DEFAULT_USER", context, 0)
                    } else {
                        PreferenceStore("OTT_DEFAULT_USER", context, 0)
                    }
                    if (CommonUtils.parseBoolean(
                            store.sharedPreferences().getString("OT_ENABLE_MULTI_PROFILE", false.toString()),
                        )
                    ) {
                        val profileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        profilePreferences = ProfilePreferences(context, defaultPreferences, profileId, 1)
                        isMultiProfile = true
                    }
                }
                // The CMP profile view is chosen only when both CMP storage and multi-profile are
                // on; any other multi-profile case uses profilePreferences, and everything else
                // uses the default user file.
                val preferences = when {
                    CommonUtils.useCmpStorage && isMultiProfile -> cmpProfilePreferences
                    isMultiProfile -> profilePreferences
                    else -> defaultPreferences
                }

                val checkedSDKGroups = CommonUtils.readGroupConsent(preferences, preferences)
                val sdkLiStatusMap = preferences!!.getString("OT_CMP_LI_STATUS_MAP", null)

                // Missing or empty strings become empty objects; malformed JSON throws, and the
                // catch below leaves filterAdapter unset.
                val prevSelectSDKList =
                    if (checkedSDKGroups.isNullOrEmpty()) JSONObject() else JSONObject(
                        checkedSDKGroups,
                    )
                val prevLISDKStatusMap =
                    if (sdkLiStatusMap.isNullOrEmpty()) JSONObject() else JSONObject(
                        sdkLiStatusMap,
                    )

                val emptyGroups = JSONArray()
                val storedGroups = preferences.getString("OT_CMP_PC_GROUPS", "")
                // An empty or missing OT_CMP_PC_GROUPS value gives an empty array, so the list
                // shows no rows; otherwise processGroups turns the stored groups into the
                // adapter's rows.
                val prefCenterList =
                    if (storedGroups.isNullOrEmpty()) emptyGroups else JSONArray(storedGroups)
                val processedPrefCenterList =
                    PreferenceCenterGroupHelper.processGroups(prefCenterList)

                // Unlike the title color, an empty string is not replaced here; only a null color
                // falls back to black.
                val mobileListTextColor = (uiProperty?.textProperty?.color as String?) ?: "#000000"

                // Receives selectedFilters by reference and this fragment, so the adapter and the
                // fragment start from the same selection object.
                MultiTypeListAdapter(
                    processedPrefCenterList,
                    mobileListTextColor,
                    selectedFilters,
                    this,
                    property,
                )
            }

            // A vertical, non-reversed list, laid out with the fragment's own context.
            filterList.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false,
            )

            filterList.adapter = filterAdapter
        } catch (exception: Exception) {
            // Failures are only logged; the view is still returned, possibly with an empty list.
            LogHelper.logException(
                "error while populating SDK List fields", exception.message, "TVVendorListFilter",
            )
        }

        // Copied after the null guard, so later edits to selectedFilters don't touch it. Example:
        // open with ["p1"], press clear, then back, and the listener receives ["p1"] again.
        originalFilters = ArrayList(selectedFilters!!)

        return fragmentView
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.let {
            val attributes = it.attributes
            // The panel hugs the start or end edge, has a fixed width from dimens, and spans the
            // full height.
            attributes.gravity = if (UiHelper.alignPanelToStart) Gravity.START else Gravity.END
            attributes.width = resources.getDimensionPixelSize(R.dimen.ot_detail_dialog_width)
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = attributes
            UiHelper.separatePanelsOnPhone(it)
            // The decor background is repainted only when a non-empty background color is
            // configured.
            uiProperty?.backgroundColor?.let { backgroundColor ->
                if (backgroundColor.isNotEmpty())
                    it.decorView.setBackgroundColor(
                        CommonUtils.parseColor(
                            Color.BLACK,
                            UiHelper.resolveColor(backgroundColor),
                        ),
                    )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        UiHelper.setLayoutDirection(view, hostContext)

        setFocusLeftCompat(backIcon, R.id.tv_vl_filter_back)

        val host = hostContext
        // Accessibility setup runs when there is no host or when an accessibility manager is
        // available.
        if (host == null || AccessibilityHelper.getAccessibilityManager(host) != null) {
            ViewCompat.setAccessibilityHeading(filterTitle, true)
            ViewCompat.setAccessibilityHeading(purposeHeader, true)

            // Each control gets its own ListAccessibilityDelegate, told apart by the second
            // argument.
            applyButton.accessibilityDelegate = ListAccessibilityDelegate(this, 0)
            clearButton.accessibilityDelegate = ListAccessibilityDelegate(this, 1)
            backIcon.contentDescription = uiProperty?.backButtonDescription?.text()
            backIcon.accessibilityDelegate = ListAccessibilityDelegate(this, 2)

            // Announce the filter title and its description
            hostContext?.let { context ->
                if (AccessibilityHelper.isTalkBackOn(context)) {
                    val filterTitleText = filterTitle.text
                    val filterSubTitleText = uiProperty?.filterDescription
                    AccessibilityHelper.announceText(context, "$filterTitleText. ${filterSubTitleText}")
                }
            }
        }
        // Both listeners are added every time the view is created and hold this fragment.
        filterList.addOnLayoutChangeListener(FilterListFocusListener(this, 0))
        view.viewTreeObserver.addOnGlobalFocusChangeListener(FilterFocusListener(this, 0))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Dialog-level show and key handling are delegated to listeners that receive this
            // fragment.
            setOnShowListener(DialogShowListener(this@TvVendorListFilterFragment, 15))
            setOnKeyListener(BackKeyListener(this@TvVendorListFilterFragment, 14))
        }
    }

    /**
     * Restyles whichever of the three registered controls gained or lost focus; other ids are
     * ignored.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val filterFocusBorderColor = uiProperty?.buttonProperty
        when {
            v.id == R.id.ot_tv_filter_clear -> {
                UiHelper.applyButtonFocusStyle(hasFocus, clearButton, filterFocusBorderColor)
            }

            v.id == R.id.ot_tv_filter_apply -> {
                UiHelper.applyButtonFocusStyle(hasFocus, applyButton, filterFocusBorderColor)
            }

            // The back icon is restyled only when a button style exists, and here it gets the raw
            // text color, without the grey fallback used in onCreateView.
            v.id == R.id.tv_vl_filter_back && filterFocusBorderColor != null -> {
                val filterTitleTextColor = uiProperty?.textProperty?.color as String?
                UiHelper.applyBackIconFocusStyle(hasFocus, filterFocusBorderColor, backIcon, filterTitleTextColor)
            }
        }
    }

    /**
     * Branches are checked in order, so a back key released on any registered view is handled
     * before the back-icon branch; true consumes the event and false lets it pass on.
     */
    override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        return when {
            view.id == R.id.ot_tv_filter_clear && UiHelper.keyAction(keyCode, keyEvent) == 21 -> {
                // Clear the filter selection and refresh the filter list
                filterAdapter?.state = ArrayList<String>()
                filterAdapter?.notifyDataSetChanged()
                selectedFilters = ArrayList()
                // Marks the clear so a later back key can restore the opening selection.
                filtersCleared = true
                hostContext?.let {
                    // An empty message is announced when no clear announcement is configured.
                    AccessibilityHelper.announceAccessibilityMessage(it, uiProperty?.clearAnnouncement.orEmpty())
                }
                true
            }
            view.id == R.id.ot_tv_filter_apply && UiHelper.keyAction(keyCode, keyEvent) == 21 -> {
                // Close the filter and apply the filter selection
                filtersCleared = false
                selectedFilters?.let {
                    listener?.updatePurposes(
                        it,
                    )
                }
                dismiss()
                true
            }
            keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP -> {
                // After a clear, back sends the snapshot to undo it; without a clear nothing is
                // sent and the listener keeps what it had.
                if (filtersCleared) {
                    listener?.updatePurposes(
                        originalFilters,
                    )
                }
                dismiss()
                true
            }
            view.id == R.id.tv_vl_filter_back && UiHelper.keyAction(keyCode, keyEvent) == 21 -> {
                // The on-screen back icon acts like the back key: after a clear it restores the
                // snapshot, then it closes the panel.
                if (filtersCleared) {
                    listener?.updatePurposes(
                        originalFilters,
                    )
                }
                dismiss()
                true
            }
            else -> false
        }
    }
}
