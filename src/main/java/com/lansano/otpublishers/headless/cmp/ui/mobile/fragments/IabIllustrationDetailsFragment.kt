/*
 * Shows one group's IAB illustrations in a bottom sheet dialog: a title, the group name, a back
 * button and a vertical list built by IllustrationDetailsAdapter. A caller must first assign
 * otPublishersSdk (onCreate dismisses the dialog without it), illustrationGroupJson and the shared
 * companion pcData. onCreateView picks a preference file, parses the stored vendor JSON into
 * pcData's detailsGroup and merges in the defaults. It then uses that styling and the group JSON
 * to bind the views and the adapter. The back button closes the dialog, and a configuration change
 * re-fits the bottom sheet.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogHelper
import com.lansano.otpublishers.headless.Internal.Helper.UiHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences
import com.lansano.otpublishers.headless.Internal.CmpUtils
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.cmp.CmpJsonParser
import com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupData
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.IllustrationDetailsAdapter
import com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.DialogShowListener
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperties
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.TextStyleProperty
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.UiConfigReader
import com.viz.wsj.android.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.ConsentPreferences
import unnamed.PreferenceStore as SharedPreferenceStore
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue as UiProperty

open class IabIllustrationDetailsFragment(
) : unnamed.BaseBottomSheetFragment(), View.OnClickListener {

    /**
     * Merged styling for this screen, copied from pcData.detailsGroup in onCreateView. It stays
     * null when no vendor data or no pcData was present, and then every styling step and the
     * adapter set-up are skipped.
     */
    private var detailsProperty: ConsentPreferences? = null
    /**
     * The lateinit views below are bound in onCreateView; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit  var iabIllustrationTitle: TextView
    lateinit var iabIllustrationGroupName: TextView
    lateinit var illustrationDetailBack: ImageView
    lateinit var vendorDetailHeader: RelativeLayout
    lateinit var vendorDetailContent: RelativeLayout
    lateinit var vdLinearLyt: LinearLayout
    @JvmField var otConfiguration: OTConfiguration? = null
    var uiHelper: UiHelper? = null
    /**
     * Holds the summary description text colour, not a background, and is passed to the adapter as
     * its colour code, with "#000000" used when unset.
     */
    private var backgroundColor: String? = null
    private var fragmentContext: Context? = null

    /**
     * Read by onConfigurationChanged. As a lateinit field it must be assigned before that call
     * runs.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog

    lateinit var illustrationDetails: RecyclerView
    /**
     * Supplied by the caller. Its "groupName" fills the group-name view and its "iabIllustrations"
     * array feeds the list. When it is null, neither is filled.
     */
    var illustrationGroupJson: JSONObject? = null
    lateinit var pcUIProperty: ButtonUiProperties

    /**
     * Must be assigned before onCreate; otherwise the dialog is dismissed at once.
     */
    var otPublishersSdk: OTPublishersHeadlessSDK? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so the fields the caller assigned
        // survive recreation.
        retainInstance = true
        if (otPublishersSdk == null) {
            dismiss()
        }

        UiHelper.setFragmentTag(this, activity, "OT_IAB_ILLUSTRATION_DETAILS_TAG")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Kept so the parser and the adapter get the same context the view was created with.
        fragmentContext = context
        val displayType =
            UiHelper.getDisplayType(requireContext(), otConfiguration)
        val currentContext = requireContext()
        val defaultPreferences = currentContext.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
            Context.MODE_PRIVATE
        )
        // Starts as the default preference file. It is replaced by a profile file only when
        // multi-profile is enabled, so it is never null at the `!!` read below.
        var sharedPreferences: SharedPreferences? = defaultPreferences
        var profilePreferences: SharedPreferences? = null
        var fallbackProfilePreferences: SharedPreferences? = null
        var isMultiProfile = false
        // With multi-profile enabled, vendor data is read from the active profile's preferences
        if (CommonUtils.useCmpPreferences && ErrorLogHelper.getBoolean(
                false,
                (if (CommonUtils.useCmpPreferences) SharedPreferenceStore(".OT_CMP_DEFAULT_USER", currentContext, 0)
                else SharedPreferenceStore("OTT_DEFAULT_USER", currentContext, 0)).getPreferences(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeProfileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.b(
                3,
                "OTCMP",
                "activeprofileId = $activeProfileId"
            )
            profilePreferences = ProfilePreferences(
                currentContext,
                defaultPreferences,
                activeProfileId,
                0
            )
            isMultiProfile = true
        } else if (ErrorLogHelper.getBoolean(
                false,
                (if (CommonUtils.useCmpPreferences) SharedPreferenceStore(".OT_CMP_DEFAULT_USER", currentContext, 0)
                else SharedPreferenceStore("OTT_DEFAULT_USER", currentContext, 0)).getPreferences(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            // Reached only when multi-profile is on and useCmpPreferences is off, for example
            // useCmpPreferences=false with the flag true. This profile store is built with 1
            // instead of 0 as its last argument.
            val activeProfileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            fallbackProfilePreferences = ProfilePreferences(
                currentContext,
                defaultPreferences,
                activeProfileId,
                1
            )
            isMultiProfile = true
        }
        // Picks the store that matches the branch taken above; with the flag off, the default file
        // stays in use.
        if (CommonUtils.useCmpPreferences && isMultiProfile) {
            sharedPreferences = profilePreferences
        } else if (isMultiProfile) {
            sharedPreferences = fallbackProfilePreferences
        }
        val vendorDetails = sharedPreferences!!.getString("OT_CMP_VENDOR_DATA", "")
        // Both stored vendor data and pcData are needed before parsing. Without either,
        // detailsProperty and pcUIProperty stay unset.
        if (vendorDetails != null && vendorDetails.isNotEmpty() && pcData != null) {
            val vendorJson = JSONObject(vendorDetails)
            val uiConfigReader = UiConfigReader(requireContext(), 0)
            // pcData is a shared static, so it must be assigned before this view is created. It is
            // checked for null above, so parsing is skipped when it is unset.
            val groupData = pcData
            val defaultDetailsProperty = uiConfigReader.readDetailsProperty()
            val jsonParser = CmpJsonParser(displayType, 1, fragmentContext)
            // The parsed group replaces detailsGroup on the shared pcData object, so every holder
            // of that object sees the new value.
            groupData!!.detailsGroup = jsonParser.parse(vendorJson, true, groupData)
            // Parsed values are merged over the defaults read from UiConfigReader together with
            // its config.
            groupData.detailsGroup =
                UiHelper.mergeProperties(
                    defaultDetailsProperty,
                    groupData.detailsGroup,
                    uiConfigReader.readConfig()
                )
            detailsProperty = groupData.detailsGroup

            pcData?.let {
                // Assigned in the same block that sets detailsProperty. This is why the styling
                // block below, which runs only when detailsProperty is non-null, can read this
                // lateinit safely.
                pcUIProperty = it.buttonUiProperties
            }
        }

        // Use an AppCompat-themed inflater when required, otherwise the given inflater
        val themedInflater: LayoutInflater = if (CmpUtils.needsAppCompatTheme(
                requireContext()
            )
        ) {
            val contextWrapper = ContextThemeWrapper(
                requireContext(),
                R.style.Theme_AppCompat_Light_NoActionBar
            )
            inflater.cloneInContext(contextWrapper)
        } else {
            inflater
        }

        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        var fragmentView = themedInflater.inflate(
            R.layout.ot_iab_illustrations_details_fragment,
            container, false
        )

        iabIllustrationTitle = fragmentView!!.findViewById(R.id.iab_illustration_title)
        iabIllustrationGroupName = fragmentView.findViewById(R.id.iab_group_name)
        vendorDetailHeader = fragmentView.findViewById(R.id.iab_illustration_detail_header)
        vendorDetailContent = fragmentView.findViewById(R.id.iab_illustration_detail_RL)
        illustrationDetailBack = fragmentView.findViewById(R.id.iab_illustration_detail_back)
        vdLinearLyt = fragmentView.findViewById(R.id.iab_illustration_linearLyt)
        illustrationDetails = fragmentView.findViewById(R.id.iab_illustration_details_list)

        pcData?.let {
            CommonUtils.setViewTags(
                "IabIllustrations",
                it.name,
                fragmentView
            )
        }

        uiHelper = UiHelper()
        // A JSONException from any step is logged, and the styling steps after it are skipped.
        try {
            detailsProperty?.let {
                it.detailsSummaryDescriptionTextProperty.textColor?.let {
                    backgroundColor = it
                }
                it.backgroundColorCode?.let {
                    // One parsed colour is applied to the header, the content area and the linear
                    // layout, so they match.
                    val color = Color.parseColor(it)
                    vendorDetailContent.setBackgroundColor(color)
                    vendorDetailHeader.setBackgroundColor(color)
                    vdLinearLyt.setBackgroundColor(color)
                }

                // Tints the back icon when a colour is given and sets its accessibility
                // description.
                it.backButtonProperty?.let {
                    it.colorValue?.let {
                        illustrationDetailBack.setColorFilter(Color.parseColor(it))
                    }
                    illustrationDetailBack.contentDescription = it.description()
                }

                val summaryTitleProperty = pcUIProperty.summaryTitleTextProperty
                val summaryItemProperty = pcUIProperty.purposeItemTextProperty

                applyTextStyle(iabIllustrationTitle, summaryTitleProperty)
                applyTextStyle(iabIllustrationGroupName, summaryItemProperty)
            }
        } catch (e: JSONException) {
            ErrorLogHelper.logError(
                "Error while applying styles to Illustration details, err : ",
                e.message,
                "OneTrust"
            )
        }

        illustrationGroupJson?.let {
            val groupName = it.optString("groupName")
            iabIllustrationGroupName.text = groupName
            ViewCompat.setAccessibilityHeading(iabIllustrationGroupName, true)
            var illustrationDetailsArray: JSONArray? = null
            // Checked first because getJSONArray throws on a missing key; a group without the key
            // leaves the array null.
            if (it.has("iabIllustrations")) {
                illustrationDetailsArray = it.getJSONArray("iabIllustrations")
            }

            pcData?.let {
                it.title?.let { iabIllustrationTitle.text = it; ViewCompat.setAccessibilityHeading(iabIllustrationTitle, true) }
            }

            // The list is built when the array has entries or pcData reports hasDetails. In the
            // second case, an empty array is used in place of a null one.
            if (!CommonUtils.isNullOrEmpty(illustrationDetailsArray) || pcData?.hasDetails == true) {
                fragmentContext?.let { safeContext ->
                    illustrationDetailsArray = illustrationDetailsArray ?: JSONArray()
                    // The adapter also needs detailsProperty and pcData. If either is null, the
                    // RecyclerView keeps no adapter.
                    detailsProperty?.let { summaryData ->
                        pcData?.let { pcData ->
                            illustrationDetails.layoutManager = LinearLayoutManager(
                                safeContext,
                                RecyclerView.VERTICAL,
                                false
                            )
                            // Example: with no summary description colour, the adapter receives
                            // "#000000".
                            val colorCode = backgroundColor ?: "#000000"
                            val finalPcData = detailsProperty
                            val cmpUiConfig = otConfiguration
                            val finalSummaryData = summaryData
                            val finalSafeContext = safeContext
                            illustrationDetails.adapter =
                                IllustrationDetailsAdapter(
                                    finalSafeContext,
                                    illustrationDetailsArray!!,
                                    colorCode,
                                    finalPcData,
                                    cmpUiConfig,
                                    finalSummaryData,
                                    pcData
                                )
                        }
                    }

                }
            }
        }
        // Routes the back icon's clicks to onClick, which dismisses the dialog.
        illustrationDetailBack.setOnClickListener(this)

        return fragmentView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Adds a show listener to the dialog the base class builds. The listener gets this
        // fragment and the value 6.
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(
                DialogShowListener(this@IabIllustrationDetailsFragment, 6)
            )
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.iab_illustration_detail_back) {
            dismiss()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // uiHelper is set in onCreateView, so a configuration change before the view exists does
        // not touch the bottom sheet.
        uiHelper?.let {
            UiHelper.adjustBottomSheet(activity, bottomSheetDialog)
        }
    }

    /**
     * Styles a text view only when the property has a non-empty text colour. In that case it sets
     * the colour, the font name, an optional size and then the configured font. Example: a
     * textSize of "16" becomes 16f and is assigned through textSize, which TextView reads as
     * scaled pixels. An empty size string leaves the size unchanged.
     */
    fun applyTextStyle(textView: TextView?, uiProperty: UiProperty) {
        textView?.let {
            uiProperty.textColor?.let { textColor ->
                if (textColor.isNotEmpty()) {
                    it.setTextColor(Color.parseColor(textColor))
                    UiHelper.setFontName(it, uiProperty.fontFamily)
                    (uiProperty.textStyle as TextStyleProperty).textSize?.let { textSize ->
                        textSize.takeIf { it.isNotEmpty() }?.toFloat()
                            ?.let { it1 -> it.textSize = it1 }
                    }
                    // applyFont runs only after onCreateView has created uiHelper.
                    if (uiHelper != null) {
                        UiHelper.applyFont(
                            it, uiProperty.textStyle as TextStyleProperty, otConfiguration
                        )
                    }
                }
            }
        }
    }

    /** The preference center's data (the shared value below), as the dialog set-up reads it. */
    val pcData: GroupData?
        get() = Companion.pcData

    /**
     * One value is shared by every instance. onCreateView writes the merged detailsGroup back into
     * it, so each instance reads that result.
     */
    companion object {
        @JvmField var pcData: GroupData? = null
    }
}
