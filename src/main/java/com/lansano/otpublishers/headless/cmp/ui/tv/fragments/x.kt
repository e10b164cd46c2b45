/*
 * Shows a side sheet on TV that lets the user narrow the vendor list by vendor type and by IAB
 * purposes, then sends the choice to the vendor-list fragment. onCreate captures the activity.
 * onCreateView binds and styles the views and builds the purpose adapter from stored
 * preference-center groups. onViewCreated adds accessibility and focus listeners, and onStart
 * sizes and places the window. Text and colors come from the two companion-object properties,
 * which every instance shares. The purpose selection lives in selectedItems, which the Clear key
 * resets and the Apply key sends.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.viz.wsj.android.R
import org.json.JSONArray
import org.json.JSONObject
import androidx.core.view.ViewCompat as AccessibilityUtil
import unnamed.BaseBottomSheetFragment
import androidx.fragment.app.FragmentActivity as HostActivity
import unnamed.PreferencesFactory
import androidx.appcompat.view.ContextThemeWrapper as ThemeContextWrapper

/**
 * Bottom-sheet filter for the vendor list on TV: picks a vendor type (GOOGLE or IAB) and, for IAB,
 * a set of purpose filters, and hands both to listener.applyFilters when Apply is pressed. Key and focus
 * events from the buttons and type rows are routed back here through onKey and onFocusChange.
 */
class x : TvVendorListFilterFragment2(), View.OnKeyListener,
    View.OnFocusChangeListener {

    /**
     * Bound from the inflated layout in onCreateView; when context is null that method returns
     * before binding, so these stay uninitialized and reading one throws.
     */
    lateinit var filterTitle: TextView
    lateinit var filterList: RecyclerView
    lateinit var btnClear: Button
    lateinit var btnApply: Button
    lateinit var backIcon: ImageButton
    lateinit var typeHeader: TextView
    lateinit var googleVendorItem: LinearLayout
    lateinit var googleVendorCheckBox: CheckBox
    lateinit var googleVendorText: TextView
    lateinit var iabVendorItem: LinearLayout
    lateinit var iabVendorCheckBox: CheckBox
    lateinit var iabVendorText: TextView
    lateinit var purposeHeader: TextView
    lateinit var typeDivider: View
    /**
     * Set from getActivity() in onCreate; a null value makes onCreateView skip binding, and makes
     * the preference lookup and accessibility setup skip too.
     */
    @JvmField
    var context: HostActivity? = null
    /**
     * Receives applyFilters when Apply is pressed; if it is null the sheet still closes but
     * nothing is sent.
     */
    @JvmField
    var listener: TvVendorListFragment? = null
    /**
     * Reads always return the inherited selectedPurposes, never the backing field; writes store
     * the new map in both.
     */
    var selectedItems: HashMap<String, String>? = HashMap()
        get() = selectedPurposes
        set(value) {
            field = value
            selectedPurposes = value
        }
    /**
     * Only consulted in onCreateView when showTypeFilter is true: "GOOGLE" in any letter case
     * preselects the Google row, and every other value preselects IAB. Apply derives the type from
     * the checkbox, not from this field.
     */
    var vendorType: String = "IAB"
    /**
     * When false, the type header, both type rows and the divider are hidden, and neither select
     * method runs, so the checkboxes keep their inflated state.
     */
    var showTypeFilter: Boolean = false
    /**
     * Created in onCreateView from the stored purpose groups; the Clear key swaps its n map and
     * refreshes it.
     */
    @JvmField
    var vendorAdapter: com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.o? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept so later lifecycle methods and key handlers can reach the host activity; it stays
        // null if the fragment is not attached.
        context = getActivity()
        setStyle(0, R.style.OTRightSlideSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without an activity the layout is returned unbound and unstyled.
        val ctx = context ?: return inflater.inflate(R.layout.ot_tv_purpose_filter, container, false)
        // When a.i(ctx) is true the inflater is cloned with an AppCompat light no-action-bar
        // theme, so the layout inflates under that theme; otherwise the caller's inflater is used
        // as is.
        val localInflater = if (com.lansano.otpublishers.headless.Internal.a.i(ctx)) {
            inflater.cloneInContext(ThemeContextWrapper(ctx, R.style.Theme_AppCompat_Light_NoActionBar))
        } else {
            inflater
        }
        val rootView = localInflater.inflate(R.layout.ot_tv_purpose_filter, container, false)

        filterTitle = rootView.findViewById(R.id.ot_tv_filter_title)
        filterList = rootView.findViewById(R.id.ot_tv_filter_list)
        btnClear = rootView.findViewById(R.id.ot_tv_filter_clear)
        btnApply = rootView.findViewById(R.id.ot_tv_filter_apply)
        backIcon = rootView.findViewById(R.id.tv_vl_filter_back)
        typeHeader = rootView.findViewById(R.id.ot_tv_filter_type_header)
        googleVendorItem = rootView.findViewById(R.id.ot_tv_filter_google_vendor_item)
        googleVendorCheckBox = rootView.findViewById(R.id.ot_tv_filter_google_vendor_cb)
        googleVendorText = rootView.findViewById(R.id.ot_tv_filter_google_vendor_text)
        iabVendorItem = rootView.findViewById(R.id.ot_tv_filter_iab_vendor_item)
        iabVendorCheckBox = rootView.findViewById(R.id.ot_tv_filter_iab_vendor_cb)
        iabVendorText = rootView.findViewById(R.id.ot_tv_filter_iab_vendor_text)
        purposeHeader = rootView.findViewById(R.id.ot_tv_filter_purpose_header)
        typeDivider = rootView.findViewById(R.id.ot_tv_filter_type_divider)

        // The root background comes from ButtonUiProperties' backgroundColor, with Color.BLACK as
        // the other argument to the helper.
        rootView.findViewById<LinearLayout>(R.id.ot_tv_filter_layout)
            .setBackgroundColor(com.lansano.otpublishers.headless.Internal.Helper.CommonUtils.parseColor(Color.BLACK, ButtonUiProperties?.backgroundColor))

        // Requests initial focus on the title rather than on a button or a type row.
        filterTitle.requestFocus()

        // The type section appears only when showTypeFilter is set; the select call then fixes
        // both checkboxes and whether the purpose section shows.
        if (showTypeFilter) {
            typeHeader.visibility = View.VISIBLE
            googleVendorItem.visibility = View.VISIBLE
            iabVendorItem.visibility = View.VISIBLE
            if (vendorType.equals("GOOGLE", true)) {
                selectGoogleVendor()
            } else {
                selectIabVendor()
            }
        } else {
            typeHeader.visibility = View.GONE
            googleVendorItem.visibility = View.GONE
            iabVendorItem.visibility = View.GONE
            typeDivider.visibility = View.GONE
        }

        // The fragment itself handles keys and focus for all five controls; onKey and
        // onFocusChange tell them apart by view id.
        btnApply.setOnKeyListener(this)
        btnClear.setOnKeyListener(this)
        btnApply.onFocusChangeListener = this
        btnClear.onFocusChangeListener = this
        backIcon.setOnKeyListener(this)
        backIcon.onFocusChangeListener = this
        googleVendorItem.setOnKeyListener(this)
        googleVendorItem.onFocusChangeListener = this
        iabVendorItem.setOnKeyListener(this)
        iabVendorItem.onFocusChangeListener = this

        // One configured text color string is reused for the title, headers, divider, type rows,
        // checkbox tints and back icon.
        val secondaryText = ButtonUiProperties?.textProperty?.textColor as String?
        with(ButtonUiProperties?.buttonProperty) {
            if (this != null) {
                com.lansano.otpublishers.headless.cmp.ui.helper.TvUiHelper.applyButtonFocusStyle(false, btnApply, this)
                com.lansano.otpublishers.headless.cmp.ui.helper.TvUiHelper.applyButtonFocusStyle(false, btnClear, this)
            }
        }
        filterTitle.setTextColor(com.lansano.otpublishers.headless.Internal.Helper.b.a(0, secondaryText))
        with(ButtonUiProperties?.buttonProperty) {
            if (this != null) {
                com.lansano.otpublishers.headless.cmp.ui.helper.TvUiHelper.applyBackIconFocusStyle(false, this, backIcon, secondaryText)
            }
        }
        typeHeader.setTextColor(com.lansano.otpublishers.headless.Internal.Helper.b.a(0, secondaryText))
        purposeHeader.setTextColor(com.lansano.otpublishers.headless.Internal.Helper.b.a(0, secondaryText))
        typeDivider.setBackgroundColor(com.lansano.otpublishers.headless.Internal.Helper.b.a(Color.GRAY, secondaryText))
        googleVendorText.setTextColor(com.lansano.otpublishers.headless.Internal.Helper.b.a(Color.GRAY, secondaryText))
        iabVendorText.setTextColor(com.lansano.otpublishers.headless.Internal.Helper.b.a(Color.GRAY, secondaryText))
        googleVendorCheckBox.buttonTintList =
            ColorStateList.valueOf(com.lansano.otpublishers.headless.Internal.Helper.b.a(Color.GRAY, secondaryText))
        iabVendorCheckBox.buttonTintList =
            ColorStateList.valueOf(com.lansano.otpublishers.headless.Internal.Helper.b.a(Color.GRAY, secondaryText))

        // Everything from here to the adapter setup runs inside one try, so a failure in text
        // assignment, preference reading or JSON parsing is logged and the partly configured view
        // is still returned.
        try {
            btnClear.text = ButtonUiProperties?.clearButtonText
            // Falls back to "Apply" when the configured text is missing or blank, for example "  "
            // gives "Apply"; the other labels are assigned as configured, null included.
            btnApply.text = VendorListUiText?.applyFilterButton?.text?.takeIf { it.isBlank().not() } ?: "Apply"
            filterTitle.text = VendorListUiText?.filterVendorListTitle
            iabVendorText.text = VendorListUiText?.iabVendorsTitle
            googleVendorText.text = VendorListUiText?.googleVendorsTitle
            typeHeader.text = VendorListUiText?.vendorsTypeHeader
            purposeHeader.text = VendorListUiText?.purposesHeader

            // Because reads come from selectedPurposes, this puts a new empty map there when it is
            // null, so the adapter gets a map.
            if (selectedItems == null) {
                selectedItems = HashMap()
            }

            // Skipped entirely when context is null, which leaves the list without an adapter.
            context?.let { ctx1 ->
                var commonPref: com.lansano.otpublishers.headless.Internal.Preferences.a? = null

                // Starts from the default user store; the two blocks below may replace it with a
                // per-profile store.
                var mPrefs: SharedPreferences = ctx1.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                    Context.MODE_PRIVATE
                )
                val jsonObject = JSONObject()
                val vendorListObject = JSONObject()

                var isLegacyMode = false
                // With b.a_2 set, the first check reads the multi-profile switch from the
                // ".OT_CMP_DEFAULT_USER" store and, if b.Z accepts it, opens the active profile's
                // preferences with 0 as the last argument.
                if (com.lansano.otpublishers.headless.Internal.Helper.b.a_2) {
                    val commonPrefJson = PreferencesFactory(".OT_CMP_DEFAULT_USER", ctx1, 0).getPreferences()

                    val otEnableMultiProfile = commonPrefJson.getString(
                        "OT_ENABLE_MULTI_PROFILE",
                        false.toString()
                    )

                    // activeProfileID is an empty string when no profile id is stored.
                    if (com.lansano.otpublishers.headless.Internal.Helper.b.Z(otEnableMultiProfile)) {
                        val activeProfileID = mPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                        OTLogger.b(
                            Log.DEBUG,
                            "OTCMP",
                            "activeprofileId = $activeProfileID"
                        )
                        commonPref = com.lansano.otpublishers.headless.Internal.Preferences.a(
                            ctx1,
                            mPrefs,
                            activeProfileID,
                            0
                        )
                        isLegacyMode = true
                    }
                }

                // Runs only when the first block built no profile store. With b.a_2 off it reads
                // "OTT_DEFAULT_USER", and with it on it rereads ".OT_CMP_DEFAULT_USER". A switch
                // that b.Z accepts opens the profile store with 1 as the last argument. For
                // example, with b.a_2 on and b.Z rejecting the switch, both blocks read the same
                // store and mPrefs stays the default store.
                if (!isLegacyMode) {
                    val commonPreference = if (!com.lansano.otpublishers.headless.Internal.Helper.b.a_2) {
                        PreferencesFactory("OTT_DEFAULT_USER", ctx1, 0)
                    } else {
                        PreferencesFactory(".OT_CMP_DEFAULT_USER", ctx1, 0)
                    }
                    val commonPrefJson = commonPreference.getPreferences()
                    val otEnableMultiProfile = commonPrefJson.getString(
                        "OT_ENABLE_MULTI_PROFILE",
                        false.toString()
                    )

                    if (com.lansano.otpublishers.headless.Internal.Helper.b.Z(otEnableMultiProfile)) {
                        val activeProfileID = mPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                        commonPref = com.lansano.otpublishers.headless.Internal.Preferences.a(
                            ctx1,
                            mPrefs,
                            activeProfileID,
                            1
                        )
                        isLegacyMode = true
                    }
                }

                // Both branches do the same swap: once a profile store was built it replaces
                // mPrefs for every read below. commonPref is always non-null when isLegacyMode is
                // true, so the fallback to mPrefs is not reached.
                if (isLegacyMode && com.lansano.otpublishers.headless.Internal.Helper.b.a_2) {
                    mPrefs = commonPref ?: mPrefs
                } else if (isLegacyMode) {
                    mPrefs = commonPref ?: mPrefs
                }

                val savedVendorVsPurposeConsent =
                    com.lansano.otpublishers.headless.Internal.Helper.b.f(
                        mPrefs,
                        mPrefs
                    )

                val bannerLSPY = mPrefs.getString("OT_CMP_LI_STATUS_MAP", null)

                if (!savedVendorVsPurposeConsent.isNullOrEmpty()) {
                    JSONObject(savedVendorVsPurposeConsent)
                }

                if (!bannerLSPY.isNullOrEmpty()) {
                    JSONObject(bannerLSPY)
                }

                // A missing or empty OT_CMP_PC_GROUPS value yields an empty array, so
                // processIabPurposes gets an array rather than null.
                val pcData = JSONArray()
                val savedPCData = mPrefs.getString("OT_CMP_PC_GROUPS", "")

                val groupsData = if (!savedPCData.isNullOrEmpty()) {
                    JSONArray(savedPCData)
                } else {
                    pcData
                }

                // Derives the purpose rows for the list from the stored preference-center groups.
                val filterData = com.lansano.otpublishers.headless.cmp.api.PreferenceCenterGroupHelper.processIabPurposes(groupsData)

                // "#696969" is used when no text color is configured.
                val secondaryTextColor =
                    ButtonUiProperties?.textProperty?.textColor as String? ?: "#696969"
                // The adapter receives the current selection map and this fragment; the Clear key
                // later replaces its n map.
                vendorAdapter = com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.o(
                    filterData, secondaryTextColor,
                    selectedItems ?: HashMap(), this, ButtonUiProperties
                )

                with(filterList) {
                    // Fixed size is turned on only when i.h0(ctx) is false; nested scrolling is
                    // off and rows stack vertically.
                    setHasFixedSize(!com.lansano.otpublishers.headless.Internal.Helper.i.h0(ctx1))
                    isNestedScrollingEnabled = false
                    layoutManager = LinearLayoutManager(ctx1, RecyclerView.VERTICAL, false)
                    adapter = vendorAdapter
                }
            }
        } catch (e: Exception) {
            // Logs the message with the tag "TVVendorListFilter" instead of rethrowing, so the
            // sheet still opens.
            com.lansano.otpublishers.headless.Internal.Helper.d.e(
                "error while populating VL fields",
                e.message,
                "TVVendorListFilter"
            )
        }


        // Returned even after a caught failure, so views set before the failure keep their values.
        return rootView
    }

    /**
     * Runs once the dialog window exists, placing it at START or END per
     * TvUiHelper.alignPanelToStart, at the ot_detail_dialog_width dimension and full height.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                gravity = if (com.lansano.otpublishers.headless.cmp.ui.helper.TvUiHelper.alignPanelToStart) Gravity.START else Gravity.END
                width = getResources().getDimensionPixelSize(R.dimen.ot_detail_dialog_width)
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            com.lansano.otpublishers.headless.cmp.ui.helper.e.f(window)
            // A null or empty backgroundColor leaves the decor view as it is; otherwise the value
            // goes through e.b and is parsed as a color.
            VendorListUiText?.backgroundColor?.let { headerColor ->
                if (headerColor.isNotEmpty()) {
                    window.decorView.setBackgroundColor(
                        Color.parseColor(com.lansano.otpublishers.headless.cmp.ui.helper.e.b(headerColor))
                    )
                }
            }
        }
    }

    /**
     * Runs after onCreateView has bound the views, so backIcon and the other lateinit views are
     * available here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        com.lansano.otpublishers.headless.cmp.ui.helper.e.e(view, context)
        com.lansano.otpublishers.headless.cmp.ui.helper.d.k(backIcon, R.id.tv_vl_filter_back)
        // The delegates, heading flags, back-icon description and spoken title are set only when
        // an accessibility manager is returned; the focus listeners below are added in every case.
        if (context?.let { com.lansano.otpublishers.headless.Internal.Helper.UiHelper.getAccessibilityManager(it) } != null) {
            AccessibilityUtil.setAccessibilityHeading(filterTitle, true)

            // Each control gets its own w delegate, told apart by an index from 0 to 4.
            btnApply.accessibilityDelegate = w(this, 0)

            btnClear.accessibilityDelegate = w(this, 1)

            backIcon.contentDescription = ButtonUiProperties?.backButtonDescription?.text()
            backIcon.accessibilityDelegate = w(this, 2)

            // When i.i0(ctx) is true, the title text, ". " and filterDescription are joined into
            // one string and passed to i.A.
            context?.let { ctx ->
                if (com.lansano.otpublishers.headless.Internal.Helper.i.i0(ctx)) {
                    com.lansano.otpublishers.headless.Internal.Helper.i.A(
                        ctx,
                        "${filterTitle.text}. ${ButtonUiProperties?.filterDescription}"
                    )
                }
            }

            AccessibilityUtil.setAccessibilityHeading(typeHeader, true)
            AccessibilityUtil.setAccessibilityHeading(purposeHeader, true)

            googleVendorItem.accessibilityDelegate = w(this, 3)

            iabVendorItem.accessibilityDelegate = w(this, 4)
        }

        // Both listeners get this fragment and 1, and are attached only after the views exist, so
        // they see the laid-out list.
        filterList.addOnLayoutChangeListener(FilterListFocusListener(this, 1))

        view.viewTreeObserver.addOnGlobalFocusChangeListener(FilterFocusListener(this, 1))
    }

    /**
     * Show and key handling of the dialog itself go to a and b, each given this fragment and a
     * number.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.a(this, 17))

        dialog.setOnKeyListener(com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.b(this, 16))

        return dialog
    }

    /**
     * Each branch matches one view id, so a single call styles at most one control. Clear and
     * Apply are restyled even when btnUiProps is null, while the back icon is skipped then.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val btnUiProps = ButtonUiProperties?.buttonProperty

        if (v.id == R.id.ot_tv_filter_clear) {
            com.lansano.otpublishers.headless.cmp.ui.helper.e.o(hasFocus, btnClear, btnUiProps)
        }

        if (v.id == R.id.ot_tv_filter_apply) {
            com.lansano.otpublishers.headless.cmp.ui.helper.e.o(hasFocus, btnApply, btnUiProps)
        }

        if (v.id == R.id.tv_vl_filter_back && btnUiProps != null) {
            com.lansano.otpublishers.headless.cmp.ui.helper.e.l(
                hasFocus, btnUiProps, backIcon,
                ButtonUiProperties?.textProperty?.textColor as String?
            )
        }

        // Apply focus for google vendor item
        if (v.id == R.id.ot_tv_filter_google_vendor_item) {
            applyFocusColors(hasFocus, googleVendorItem, googleVendorText, googleVendorCheckBox)
        }

        // Apply focus for IAB vendor item
        if (v.id == R.id.ot_tv_filter_iab_vendor_item) {
            applyFocusColors(hasFocus, iabVendorItem, iabVendorText, iabVendorCheckBox)
        }
    }

    /**
     * Every handled case acts only when e.a maps the key event to 21, and then consumes it by
     * returning true; other keys and other views reach the final return.
     */
    override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        // Clear button action
        if (view.id == R.id.ot_tv_filter_clear) {
            if (com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, keyEvent) == 21) {
                // Clear gives the adapter a fresh empty map and replaces selectedItems as well;
                // rows checked afterwards hand the adapter's map to selectedItems again, so Apply
                // sends what is checked.
                vendorAdapter?.n = HashMap(HashMap())
                vendorAdapter?.notifyDataSetChanged()
                selectedItems = HashMap()

                // The clear announcement is passed to i.u only when both the activity and the
                // configured text exist.
                context?.let { ctx ->
                    ButtonUiProperties?.clearAnnouncement?.let {
                        com.lansano.otpublishers.headless.Internal.Helper.i.u(ctx, it)
                    }
                }

                // Consuming the event keeps the key from also reaching default handling.
                return true
            }
        }

        // Apply button action
        if (view.id == R.id.ot_tv_filter_apply) {
            if (com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, keyEvent) == 21) {
                // The type comes from the Google checkbox, not the vendorType field: checked gives
                // "GOOGLE" and unchecked gives "IAB".
                val vendorType = if (googleVendorCheckBox.isChecked) "GOOGLE" else "IAB"
                // A null selection or a null listener skips the callback, but the sheet still
                // closes.
                selectedItems?.let {
                    listener?.applyFilters(vendorType, it)
                }
                dismiss()
                return true
            }
        }

        // Back icon action
        if (view.id == R.id.tv_vl_filter_back) {
            if (com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, keyEvent) == 21) {
                // Back closes without calling the listener, so choices made in this sheet are not
                // applied.
                dismiss()
                return true
            }
        }

        // Google vendor item action
        if (view.id == R.id.ot_tv_filter_google_vendor_item) {
            if (com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, keyEvent) == 21) {
                // Selecting a row is not a toggle: pressing the checked row again leaves it
                // checked.
                selectGoogleVendor()
                return true
            }
        }

        // IAB vendor item action
        if (view.id == R.id.ot_tv_filter_iab_vendor_item) {
            if (com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, keyEvent) == 21) {
                selectIabVendor()
                return true
            }
        }

        // Returning false leaves every event not consumed above to default handling.
        return false
    }

    /** Closes the filter without applying it (its back control). */
    fun dismissFilterDialog() {
        dismiss()
    }

    /**
     * Keeps the two checkboxes mutually exclusive. Google vendors get no purpose filter here, so
     * the divider, purpose header, list and Clear button are hidden.
     */
    fun selectGoogleVendor() {
        googleVendorCheckBox.isChecked = true
        iabVendorCheckBox.isChecked = false
        typeDivider.visibility = View.GONE
        purposeHeader.visibility = View.GONE
        filterList.visibility = View.GONE
        btnClear.visibility = View.GONE
    }

    /**
     * Mirror of selectGoogleVendor: checks IAB, unchecks Google, and shows the purpose section and
     * Clear again.
     */
    fun selectIabVendor() {
        iabVendorCheckBox.isChecked = true
        googleVendorCheckBox.isChecked = false
        typeDivider.visibility = View.VISIBLE
        purposeHeader.visibility = View.VISIBLE
        filterList.visibility = View.VISIBLE
        btnClear.visibility = View.VISIBLE
    }

    /**
     * Shared by all instances and read on every view build and focus change, so values assigned
     * here apply to each sheet built after the assignment; a null property makes every chain
     * through it yield null.
     */
    companion object {
        /**
         * Source of all labels and of the window background color used in onStart.
         */
        @JvmField
        var VendorListUiText: com.lansano.otpublishers.headless.cmp.ui.uiproperty.VendorListUiText? = null

        /**
         * Source of colors, the Clear text, the clear announcement and the back and filter
         * descriptions.
         */
        @JvmField
        var ButtonUiProperties: com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperties? = null

        // Common method to set colors for vendor items
        @JvmStatic
        fun applyFocusColors(
            hasFocus: Boolean,
            layout: LinearLayout,
            textView: TextView,
            checkBox: CheckBox
        ) {
            // Read on every call, so changes to ButtonUiProperties apply at the next focus change.
            val mainBgColor =
                ButtonUiProperties?.a
            val secondaryTextColor =
                ButtonUiProperties?.textProperty?.textColor as String?
            if (hasFocus) {
                // Focused rows take the button focus colors, and the checkbox tint uses the same
                // focus text color as the label; Color.TRANSPARENT is the first helper argument in
                // this state.
                val ftbp = ButtonUiProperties?.buttonProperty?.focusColor
                val ftbcp =
                    ButtonUiProperties?.buttonProperty?.focusTextColor
                layout.setBackgroundColor(com.lansano.otpublishers.headless.Internal.Helper.b.a(Color.TRANSPARENT, ftbp))
                textView.setTextColor(com.lansano.otpublishers.headless.Internal.Helper.b.a(Color.TRANSPARENT, ftbcp))
                checkBox.buttonTintList = ColorStateList.valueOf(
                    com.lansano.otpublishers.headless.Internal.Helper.b.a(
                        Color.TRANSPARENT,
                        ftbcp
                    )
                )
            } else {
                // Unfocused rows go back to the base colors, with Color.BLACK and Color.GRAY as
                // the first helper arguments, the same pairing onCreateView uses for the type-row
                // text and tint.
                layout.setBackgroundColor(com.lansano.otpublishers.headless.Internal.Helper.b.a(Color.BLACK, mainBgColor))
                textView.setTextColor(com.lansano.otpublishers.headless.Internal.Helper.b.a(Color.GRAY, secondaryTextColor))
                checkBox.buttonTintList = ColorStateList.valueOf(
                    com.lansano.otpublishers.headless.Internal.Helper.b.a(
                        Color.GRAY,
                        secondaryTextColor
                    )
                )
            }
        }
    }
}
