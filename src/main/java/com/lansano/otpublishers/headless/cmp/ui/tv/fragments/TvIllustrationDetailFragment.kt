/*
 * Shows the detail dialog for one consent group: a title, a description and a list of IAB
 * illustrations. The text comes from groupJson, and colours, sizes and back-button styling come
 * from groupData.uiProperty. L inflates the layout, binds the lateinit views, registers the back
 * button's focus and click listeners and then calls populateViews. Both data fields are therefore
 * read at that moment, and a null field makes its parts be skipped rather than fail. V sizes and
 * places the dialog window, X applies layout direction and accessibility focusability, and
 * onFocusChange restyles the back button whenever its focus changes.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Internal.CmpUtils
import com.lansano.otpublishers.headless.Internal.Helper.AccessibilityHelper
import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogHelper
import com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.BackKeyListener
import com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.DialogShowListener
import com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupData
import com.lansano.otpublishers.headless.cmp.ui.helper.UiHelper
import com.lansano.otpublishers.headless.cmp.ui.helper.setFocusLeftCompat
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.TextStyleProperty
import com.viz.wsj.android.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.FragmentClickListener
import unnamed.IllustrationAdapter
import unnamed.mj0
import unnamed.sf5
import unnamed.xw

/**
 * Registered as the focus listener only for the back button, in L.
 */
class TvIllustrationDetailFragment : s0(), View.OnFocusChangeListener {

    // UI Views
    lateinit var tvCategoryName: TextView
    lateinit var tvCategoryDesc: TextView
    lateinit var grpDetailLyt: LinearLayout
    lateinit var subGrpBack: ImageButton
    lateinit var subGrpList: RecyclerView

    // Data
    var groupJson: JSONObject? = null
    /**
     * When this is null, all styling is skipped, and so is the illustration list, even if
     * groupJson holds illustrations, because setupIllustrationList also needs it.
     */
    var groupData: GroupData? = null

    override fun K(savedInstanceState: Bundle?) {
        super.K(savedInstanceState)
        p0(0, R.style.OTRightSlideSheetStyle)
    }

    override fun L(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val context = s()

        // When there is no context to test, the layout is inflated with the plain inflater.
        val view = context?.let {
            if (CmpUtils.isThemeWrapperNeeded(it)) {
                inflater.cloneInContext(mj0(it, R.style.Theme_AppCompat_Light_NoActionBar))
                    .inflate(R.layout.ot_pc_illustration_detail_tv, container, false)
            } else {
                inflater.inflate(R.layout.ot_pc_illustration_detail_tv, container, false)
            }
        } ?: inflater.inflate(R.layout.ot_pc_illustration_detail_tv, container, false)

        tvCategoryName = view.findViewById(R.id.tv_category_title)
        tvCategoryDesc = view.findViewById(R.id.subgroup_list_title)
        subGrpList = view.findViewById(R.id.tv_subgroup_list)
        grpDetailLyt = view.findViewById(R.id.tv_grp_detail_lyt)

        subGrpBack = view.findViewById(R.id.tv_illustration_sub_grp_back)
        // Declares that adapter changes never change the RecyclerView's own size, which lets it
        // skip relayout of itself.
        subGrpList.setHasFixedSize(true)

        subGrpList.layoutManager = LinearLayoutManager(c0())

        subGrpBack.onFocusChangeListener = this
        subGrpBack.setOnClickListener(FragmentClickListener(this, 16))

        // Must run after the lateinit views above are bound, because populateViews writes to them;
        // calling it earlier throws UninitializedPropertyAccessException.
        populateViews()

        return view
    }

    override fun V() {
        super.V()

        // Configure dialog window layout at runtime
        r0?.window?.let { window ->
            val params = window.attributes

            // Gravity is START when UiHelper reports RTL, and END otherwise.
            params.gravity = if (UiHelper.isRtl) Gravity.START else Gravity.END

            // The width is a fixed dimension resource, while the height fills the screen.
            params.width =
                w().getDimensionPixelSize(R.dimen.ot_detail_dialog_width)

            params.height = ViewGroup.LayoutParams.MATCH_PARENT

            // The attributes object is assigned back, because changes to the copy do not reach the
            // window until it is set again.
            window.attributes = params
            UiHelper.applyWindowFlags(window)

            // Apply background color
            groupData?.let { groupData ->
                val bgColor = groupData.uiProperty.backgroundColor?.let {
                    UiHelper.normalizeColor(it)
                }
                // Without a backgroundColor the window keeps its own; an unparseable normalized
                // value throws IllegalArgumentException.
                bgColor?.let { window.decorView.setBackgroundColor(Color.parseColor(it)) }
            }
        }
    }

    override fun X(view: View, savedInstanceState: Bundle?) {
        UiHelper.applyLayoutDirection(view, s())
        setFocusLeftCompat(subGrpBack, R.id.tv_illustration_sub_grp_back)

        // The description becomes focusable only with accessibility on, so D-pad focus can land on
        // it for reading.
        if (AccessibilityHelper.isAccessibilityEnabled(c0())) {
            tvCategoryDesc.isFocusable = true
            tvCategoryDesc.isFocusableInTouchMode = true

        }
    }

    fun populateViews() {
        groupData?.let { groupData ->
            // Populate group title
            AccessibilityHelper.setText(
                c0(), tvCategoryName, groupData.groupName
            )
            // The alignment changes only when the helper asks for it; otherwise the layout's own
            // alignment stays.
            if (CommonUtils.shouldAlignTextToStart(c0())) tvCategoryName.setTextAlignment(
                View.TEXT_ALIGNMENT_VIEW_START
            )
            sf5.o(tvCategoryName, true)

            // Populate group description
            groupJson?.let { group ->
                AccessibilityHelper.setText(
                    c0(), tvCategoryDesc, group.optString("groupName")
                )
                if (CommonUtils.shouldAlignTextToStart(c0())) tvCategoryDesc.setTextAlignment(
                    View.TEXT_ALIGNMENT_VIEW_START
                )
                sf5.o(tvCategoryDesc, true)
            }
        }

        groupData?.let { groupData ->
            subGrpBack.visibility = View.VISIBLE

            // Set the content description
            subGrpBack.contentDescription = groupData.uiProperty.backButtonText.text
        }


        // Apply styling
        groupData?.let { groupData ->
            // Determine the primary color, with a default
            val primaryColor = groupData.uiProperty.statusProperty.color
            // A fallback used when the status colour is null or empty. Both title colours use it
            // when their own configured colour is empty.
            val colorToUse = if (!primaryColor.isNullOrEmpty()) primaryColor else "#E8E8E8" // Fallback if null

            // Configured title text properties
            val configuredGroupNameProperty = groupData.uiProperty.summaryTitleTextProperty
            val configuredGroupDescProperty = groupData.uiProperty.purposeTitleTextProperty

            // Font sizes
            val nameSizeStr = (configuredGroupNameProperty.property as TextStyleProperty).textSize
                ?.takeUnless { CmpUtils.isEmptyValue(it) }
            if (nameSizeStr != null) tvCategoryName.textSize =
                nameSizeStr.toFloat()

            val descSizeStr = (configuredGroupDescProperty.property as TextStyleProperty).textSize
                ?.takeUnless { CmpUtils.isEmptyValue(it) }
            if (descSizeStr != null) tvCategoryDesc.textSize =
                descSizeStr.toFloat()

            // Font colors
            val nameColor = configuredGroupNameProperty.color
                .takeUnless { CmpUtils.isEmptyValue(it) } ?: colorToUse
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, for
            // example a colour without a leading '#'.
            tvCategoryName.setTextColor(Color.parseColor(nameColor))

            val descColor = configuredGroupDescProperty.color
                .takeUnless { CmpUtils.isEmptyValue(it) } ?: colorToUse
            tvCategoryDesc.setTextColor(Color.parseColor(descColor))

            // Apply Background and Button Focus
            grpDetailLyt.setBackgroundColor(
                CommonUtils.parseColorOrDefault(
                    Color.GRAY, groupData.uiProperty.backgroundColor
                )
            )

            val arrowColor = groupData.uiProperty.statusProperty.color
                .let { if (it.isNullOrEmpty()) "#E8E8E8" else it }
            // Applies the unfocused style at first; onFocusChange later switches it with the real
            // focus state.
            UiHelper.applyButtonFocus(
                false,
                groupData.uiProperty.backButtonProperty,
                subGrpBack,
                arrowColor
            )

        }

        // This is set outside the groupData checks, so it applies even when no group data is
        // present.
        subGrpBack.nextFocusDownId = R.id.tv_category_desc

        // Show the illustrations list
        groupJson?.let { json ->
            if (json.has("iabIllustrations")) {
                // getJSONArray throws JSONException when the value is not an array; the error is
                // logged and the list stays without an adapter. An empty array becomes null via
                // takeIf, so no adapter is set either.
                try {
                    val illustrations = json
                        .getJSONArray("iabIllustrations")
                        .takeIf { !CommonUtils.isEmptyArray(it) }

                    illustrations?.let {
                        setupIllustrationList(it)
                    }
                } catch (e: JSONException) {
                    ErrorLogHelper.logError(
                        "Error parsing iab illustrations: ",
                        e.message, "TVIllustration"
                    )
                }
            }
        }
    }

    override fun n0(savedInstanceState: Bundle?): Dialog {
        val dialog = super.n0(savedInstanceState)
        dialog.setOnShowListener(DialogShowListener(this, 19))
        dialog.setOnKeyListener(BackKeyListener(this, 18))
        return dialog
    }

    /**
     * Only the back button's id is handled; focus changes on other views are ignored. It uses the
     * same "#E8E8E8" fallback as populateViews, so the focused and unfocused styles share one
     * arrow colour.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (v.id) {
            R.id.tv_illustration_sub_grp_back -> {
                groupData?.let { groupData ->
                    val arrowColor = groupData.uiProperty.statusProperty.color
                        .let { if (it.isNullOrEmpty()) "#E8E8E8" else it }

                    UiHelper.applyButtonFocus(
                        hasFocus,
                        groupData.uiProperty.backButtonProperty,
                        subGrpBack,
                        arrowColor
                    )

                }
            }
        }
    }

    /**
     * Does nothing without groupData.
     */
    fun setupIllustrationList(illustrations: JSONArray) {

        groupData?.let { groupData ->
            val arrowColor = groupData.uiProperty.statusProperty.color
            // This overwrites the description colour set in populateViews, now using the status
            // colour with Color.GRAY as the default.
            tvCategoryDesc.setTextColor(CommonUtils.parseColorOrDefault(Color.GRAY, arrowColor))

            // Only a null colour falls back to "#E8E8E8"; an empty string is passed to the adapter
            // unchanged.
            val adapter = IllustrationAdapter(
                c0(), illustrations, arrowColor ?: "#E8E8E8"
            )
            subGrpList.adapter = adapter

        }


    }
}
