/*
 * Routes values from a callback by a kind fixed at construction, and builds the vendor list screen
 * of VendorsListFragment when handed a VendorListData. Kinds 0, 1 and any unlisted kind pass a
 * vendor id string to selectVendor with "google", "general" or "iab". Kinds 3 to 5 hand a list to
 * the fragment's IAB, Google or general adapter, and kind 6 sets the consent switch. setUpUi reads
 * filter state from the fragment's view model, styles the header, footer, search view, switch,
 * buttons and title, adds tabs and creates adapters in the order IAB, Google, general, picks the
 * first list to show from filterTypeData, and ends with setupTabLayout. The adapters it creates
 * get their own VendorsListHandler instances (kinds 7, 0 and 1), so per-vendor callbacks come back
 * through invoke.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils
import com.lansano.otpublishers.headless.Internal.Helper.PreferencesHolder
import com.lansano.otpublishers.headless.Internal.Helper.UiHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorListData
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.s as ToggleCheckedListener
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.c0 as VendorListAdapter
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.z as VendorListAdapter2
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.TextStyleProperty
import com.viz.wsj.android.R
import unnamed.ClickActionListener
import unnamed.ViewUtils

/**
 * The kind never changes after construction and alone picks the branch of invoke, so one instance
 * serves exactly one kind of value.
 */
class VendorsListHandler(
    private val fragment: VendorsListFragment,
    private val kind: Int
) : a() {
    /**
     * The value must match the kind: a String for 0, 1 and the else branch, a VendorListData for
     * 2, a List for 3 to 5 and a Boolean for 6; a null or wrongly typed value throws at the cast.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> VendorsListFragment.selectVendor(fragment, value as String, "google")
            1 -> VendorsListFragment.selectVendor(fragment, value as String, "general")
            2 -> setUpUi(value as VendorListData)
            // The adapter is read from the fragment when the list arrives, so whichever adapter
            // setUpUi assigned most recently gets the list.
            3 -> (value as List<*>).also { list ->
                val adapter = fragment.iabVendorAdapter
                adapter.v(list)
            }
            4 -> (value as List<*>).also { list ->
                val adapter = fragment.googleVendorAdapter
                adapter.v(list)
            }
            5 -> (value as List<*>).also { list ->
                val adapter = fragment.generalVendorAdapter
                adapter.v(list)
            }
            // Only the checked state is set here; listeners already attached to the switch still
            // see the change.
            6 -> {
                val checked = value as Boolean
                fragment.binding.content.consentSwitch.isChecked = checked
            }
            else -> VendorsListFragment.selectVendor(fragment, value as String, "iab")
        }
    }

    private fun setUpUi(data: VendorListData) {
        val uiHelper = fragment.uiHelper
        val iabEnabled = data.isIABEnabled
        val filterIcon = fragment.binding.content.filterIcon
        val uiText = data.uiText
        val buttonProperties = data.buttonProperties
        val filterIconProperty = uiText.filterIconProperty
        val viewModel = fragment.viewModel
        val filterDescription: String
        // Because && binds tighter than ||, the filter counts as active when the purpose map is
        // non-empty while IAB is selected, or when the general filter map is non-empty while the
        // filter type is "general". Example: IAB not selected, empty purpose map, filter type
        // "GENERAL" and one general entry gives active.
        if ((CommonUtils.requireValue(viewModel.vendorsByPurposeData) as Map<*, *>).isNotEmpty() &&
            viewModel.isIabSelected ||
            (CommonUtils.requireValue(viewModel.generalVendorsFilterData) as Map<*, *>).isNotEmpty() &&
            "general".equals(
                CommonUtils.requireValue(viewModel.filterTypeData) as String,
                ignoreCase = true
            )
        ) {
            val drawable = filterIcon.drawable
            // The tint goes on the current drawable before updateFilterIcon runs; a non-empty
            // iconUrl below then loads a new image into the same view.
            drawable.setTint(Color.parseColor(data.filterTintColor))
            fragment.updateFilterIcon(true, data)
            val selectedVendors = CommonUtils.requireValue(viewModel.vendorsByPurposeData) as Map<*, *>
            // The logged size is always the purpose map's, even when the general map made the
            // filter active.
            OTLogger.log(3, "VendorsList", "selectedFilterMap = " + selectedVendors.size)
            // With the filter active the description starts with filterIconProperty.fontFamily;
            // otherwise it starts with alternateText. Null becomes an empty string in both cases.
            filterDescription = filterIconProperty.fontFamily ?: ""
        } else {
            fragment.updateFilterIcon(false, data)
            filterDescription = filterIconProperty.alternateText ?: ""
        }
        // Example: a prefix "A" and text "B" give "A  B"; with both null the description is just
        // the two spaces.
        filterIcon.setContentDescription(filterDescription + "  " + (filterIconProperty.text ?: ""))
        if (!buttonProperties.iconUrl.isNullOrEmpty()) {
            UiHelper.loadImage(filterIcon, buttonProperties.iconUrl!!)
        }

        val content = fragment.binding.content
        val bottomBar = content.bottomBar
        val confirmButton = content.confirmButton
        val requireContext = fragment.requireContext()
        uiHelper.applyBottomBarStyle(bottomBar, requireContext)
        val otConfiguration = fragment.otConfiguration
        // 0 is the value of View.VISIBLE. The confirm button and the bottom bar show only when a
        // configuration exists and asks for confirm-my-choice. When hidden, the bar becomes
        // INVISIBLE and keeps its space, while the button becomes GONE.
        if (otConfiguration != null) {
            val isShowConfirmMyChoice = otConfiguration.isShowConfirmMyChoice
            confirmButton.visibility = if (isShowConfirmMyChoice) 0 else View.GONE
            bottomBar.visibility = if (isShowConfirmMyChoice) 0 else View.INVISIBLE
        } else {
            confirmButton.visibility = View.GONE
            bottomBar.visibility = View.INVISIBLE
        }
        val backgroundColor = viewModel.backgroundColor
        // The header and the bottom bar share the view model's background color, with -1 passed as
        // the fallback; the footer uses footerColor with -7829368 instead.
        CommonUtils.parseColorOrDefault(
            -1,
            backgroundColor
        ).also {
            content.headerContainer
                .setBackgroundColor(it)
        }
        CommonUtils.parseColorOrDefault(
            -1,
            backgroundColor
        ).also {
            bottomBar.setBackgroundColor(it)
        }
        CommonUtils.parseColorOrDefault(
            -7829368,
            data.footerColor
        ).also {
            content.footerContainer
                .setBackgroundColor(it)
        }
        content.vendorsRecyclerView.setLayoutManager(LinearLayoutManager(fragment.requireContext()))
        val tabLayout = fragment.binding.content.tabLayout
        // Tab visibility changes only when IAB is enabled. The row is hidden when there is no
        // Google vendor data for the current language and the general vendors flag is off, which
        // leaves IAB as the only tab. When IAB is off, the visibility is left as it was.
        if (iabEnabled) {
            val hasGoogleVendors = viewModel.vendorHelper.hasData(viewModel.currentLanguage())
            val generalVendorsConfigured = (viewModel.preferenceProvider.preferences as PreferencesHolder).store
                .sharedPrefs()
                .getBoolean("OT_GENERAL_VENDORS_CONFIGURED", false)
            tabLayout.visibility = if (!hasGoogleVendors && !generalVendorsConfigured) View.GONE else View.VISIBLE
        }
        val consentSwitch = fragment.binding.content.consentSwitch
        // The checked-change listener is attached before the switch is set to true further down,
        // so if the switch was off, that assignment goes through this listener.
        consentSwitch.setOnCheckedChangeListener(ToggleCheckedListener(5, fragment, data))
        fragment.binding.content.backButton.setOnClickListener(VendorListClickListener(fragment, 0))
        fragment.binding.content.confirmButton.setOnClickListener(VendorListClickListener(fragment, 1))
        consentSwitch.setOnClickListener(ClickActionListener(24, fragment, fragment.binding.content))
        fragment.binding.content.filterIcon.setOnClickListener(VendorListClickListener(fragment, 2))
        // Expanding the search view and then clearing focus leaves the query field open but not
        // focused.
        fragment.binding.content.searchView.run {
            setIconifiedByDefault(false)
            onActionViewExpanded()
            clearFocus()
            setOnQueryTextListener(SearchQueryListener(fragment))
            setOnCloseListener(FilterSelectionListener(fragment))
        }
        fragment.binding.content.searchView.apply {
            val searchProperties = data.searchUiProperty
            if (!searchProperties.queryHint.isNullOrEmpty()) {
                setQueryHint(searchProperties.queryHint)
            }
            // Each search color is applied only when its string is non-empty; otherwise the view
            // keeps its current color.
            if (!searchProperties.textColor.isNullOrEmpty()) {
                CommonUtils.parseColorOrDefault(
                    -7829368,
                    searchProperties.textColor
                ).also {
                    findViewById<EditText>(R.id.search_src_text)
                        .setTextColor(it)
                }
            }
            if (!searchProperties.hintColor.isNullOrEmpty()) {
                CommonUtils.parseColorOrDefault(
                    -7829368,
                    searchProperties.hintColor
                ).also {
                    findViewById<EditText>(R.id.search_src_text)
                        .setHintTextColor(it)
                }
            }
            // On right-to-left layouts the query text is aligned to the view's start edge.
            val searchTextView = findViewById<TextView>(R.id.search_src_text)
            if (CommonUtils.isRtl(searchTextView.context)) {
                searchTextView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            }
            findViewById<TextView>(R.id.search_src_text).also {
                // The search label's textStyle is cast to TextStyleProperty here, so any other
                // type throws.
                CommonUtils.applyTextStyle(
                    it,
                    searchProperties.searchLabel.textStyle as TextStyleProperty,
                    otConfiguration
                )
            }
            if (!searchProperties.searchIconColor.isNullOrEmpty()) {
                CommonUtils.parseColorOrDefault(
                    -7829368,
                    searchProperties.searchIconColor
                ).also {
                    findViewById<ImageView>(
                        R.id.search_mag_icon
                    ).setColorFilter(it, PorterDuff.Mode.SRC_IN)
                }
            }
            if (!searchProperties.closeIconColor.isNullOrEmpty()) {
                CommonUtils.parseColorOrDefault(
                    -7829368,
                    searchProperties.closeIconColor
                ).also {
                    findViewById<ImageView>(
                        R.id.search_close_btn
                    ).setColorFilter(it, PorterDuff.Mode.SRC_IN)
                }
            }
            // The edit frame's background resource is replaced at the end of this block by the
            // GradientDrawable built from the search properties.
            val searchEditFrame = findViewById<View>(R.id.search_edit_frame)
            searchEditFrame.setBackgroundResource(R.drawable.ot_search_border)
            val borderWidth = searchProperties.borderWidth
            val borderColor = searchProperties.borderColor
            val bgColor = searchProperties.bgColor
            val radius = searchProperties.radius
            val createRectangle = GradientDrawable()
            // Each border property is logged through logIfMissing and then applied only when
            // non-null, so a missing value leaves the drawable's default for that attribute.
            CommonUtils.logIfMissing(borderWidth, "borderWidth")
            if (borderWidth != null) {
                createRectangle.setStroke(
                    borderWidth.toInt(),
                    CommonUtils.parseColorOrDefault(-7829368, borderColor)
                )
            }
            createRectangle.shape = GradientDrawable.RECTANGLE
            CommonUtils.logIfMissing(bgColor, "bgColor")
            if (bgColor != null) {
                createRectangle.setColor(CommonUtils.parseColorOrDefault(-7829368, bgColor))
            }
            CommonUtils.logIfMissing(radius, "radius")
            // An empty radius string leaves square corners; "8" gives an 8f corner radius, and a
            // non-numeric string throws from toFloat.
            if (radius != null) {
                val cornerRadius = radius.takeIf { it.isNotEmpty() }
                if (cornerRadius != null) {
                    createRectangle.cornerRadius = cornerRadius.toFloat()
                }
            }
            searchEditFrame.background = createRectangle
            // On right-to-left layouts the frame's layout direction is forced to RTL so its
            // children are mirrored.
            if (CommonUtils.isRtl(searchEditFrame.context)) {
                searchEditFrame.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }
        }
        val backButton = fragment.binding.content.backButton
        consentSwitch.contentDescription = data.consentSwitchDescription
        // Every setUpUi call turns the switch on, whatever its state was before.
        consentSwitch.isChecked = true
        val onColor = data.switchOnColor
        val offColor = data.switchOffColor
        uiHelper.applySwitchStyle(fragment.requireContext(), consentSwitch, onColor, offColor)
        val buttonProperty = data.buttonProperty
        // companyName takes the button background color from colorData when it is non-empty,
        // otherwise colorData's name, and goes to applyButtonProperties below.
        val companyName =
            CommonUtils.requireValue(viewModel.colorData).buttonProperty.backgroundColor.takeIf { !it.isNullOrEmpty() }
                ?: CommonUtils.requireValue(viewModel.colorData).name
        // buttonProperty.textColor overrides data.buttonColor when non-empty. If both are empty,
        // the button keeps its text color. Color.parseColor throws IllegalArgumentException on a
        // malformed string.
        var iconColor = data.buttonColor
        val textStyle = buttonProperty.textStyle
        CommonUtils.applyButtonTextStyle(confirmButton, textStyle, otConfiguration)
        confirmButton.text = buttonProperty.text
        CommonUtils.setFontFamily(confirmButton, textStyle.fontFamily)
        val textColor = buttonProperty.textColor
        if (!textColor.isNullOrEmpty()) iconColor = textColor
        if (!iconColor.isNullOrEmpty()) {
            confirmButton.setTextColor(Color.parseColor(iconColor))
        }
        UiHelper.applyButtonProperties(
            confirmButton.context,
            confirmButton,
            buttonProperty,
            companyName,
            buttonProperty.buttonStyle
        )
        // The back arrow is tinted with backButtonColor, falling back to -12303292, using SRC_IN
        // so only the icon's opaque pixels take the color.
        backButton.setColorFilter(
            CommonUtils.parseColorOrDefault(
                -12303292,
                data.backButtonColor
            ),
            PorterDuff.Mode.SRC_IN
        )
        backButton.contentDescription = uiText.closeDescription.text
        val titleText = fragment.binding.content.titleText
        val titleTextProperty = data.otPreferences.titleProperty
        CommonUtils.parseColorOrDefault(
            -7829368,
            titleTextProperty.textColor
        ).also {
            titleText.setTextColor(it)
        }
        CommonUtils.setFontFamily(titleText, titleTextProperty.textStyle.fontFamily)
        CommonUtils.applyTextStyle(titleText, titleTextProperty.textStyle, otConfiguration)
        titleText.text = titleTextProperty.text
        // The title and header backgrounds use the same view model color as the header container,
        // so the whole top area matches.
        CommonUtils.parseColorOrDefault(-1, viewModel.backgroundColor)
            .also { titleText.setBackgroundColor(it) }
        ViewUtils.setHeading(titleText, true)
        val headerText = fragment.binding.content.headerText
        CommonUtils.parseColorOrDefault(
            -1,
            viewModel.backgroundColor
        ).also { headerText.setBackgroundColor(it) }
        CommonUtils.applyHeaderStyle(
            headerText,
            data.headerTextColor,
            data.headerTextSize,
            otConfiguration,
            false,
            8
        )
        // The IAB tab is always added, with tag 0. The Google tab (tag 1) is added only when
        // vendorHelper has data for the current language, and the general tab (tag 2) only when
        // the general vendors flag is set. The tags identify each tab however many tabs exist.
        fragment.iabVendorAdapter = VendorListAdapter2(
            data,
            otConfiguration,
            ItemToggleListener(fragment, 1),
            VendorsListHandler(fragment, 7)
        )
        val iabVendorTabItem = tabLayout.newTab()
        iabVendorTabItem.setText(data.iabTab)
        iabVendorTabItem.tag = 0
        tabLayout.addTab(iabVendorTabItem)
        if (viewModel.vendorHelper.hasData(viewModel.currentLanguage())) {
            fragment.googleVendorAdapter = VendorListAdapter2(
                data,
                otConfiguration,
                ItemToggleListener(fragment, 2),
                VendorsListHandler(fragment, 0),
                0.toByte()
            )
            val googleTabItem = tabLayout.newTab()
            googleTabItem.setText(data.googleTab)
            googleTabItem.tag = 1
            tabLayout.addTab(googleTabItem)
        }
        if ((viewModel.preferenceProvider.preferences as PreferencesHolder).store
                .sharedPrefs()
                .getBoolean("OT_GENERAL_VENDORS_CONFIGURED", false)
        ) {
            val generalTabItem = tabLayout.newTab()
            generalTabItem.setText(data.generalTab)
            generalTabItem.tag = 2
            tabLayout.addTab(generalTabItem)
            // Set default mode to general if IAB is disabled
            if (!iabEnabled) {
                viewModel.filterTypeData.k("general")
            }
            // The general adapter also gets the OT_GENERAL_VENDORS_TOGGLE_CONFIGURED flag, which
            // defaults to false when the preference is absent.
            val isModificationBlocked = (viewModel.preferenceProvider.preferences as PreferencesHolder).store
                .sharedPrefs()
                .getBoolean("OT_GENERAL_VENDORS_TOGGLE_CONFIGURED", false)
            fragment.generalVendorAdapter = VendorListAdapter(
                data,
                otConfiguration,
                isModificationBlocked,
                ItemToggleListener(fragment, 0),
                VendorsListHandler(fragment, 1)
            )
        }
        val filterTypeData = viewModel.filterTypeData
        if ("general".equals(CommonUtils.requireValue(filterTypeData) as String, ignoreCase = true)) {
            // When added, the general tab is always the last tab. Example: IAB, Google and general
            // give 3 tabs, so index 2 is selected. Without the general flag, the last tab is the
            // IAB or Google one.
            val generalTabIndex = (tabLayout.getTabCount() - 1)
            tabLayout.getTabAt(generalTabIndex)
                ?.also {
                    // A tab returned by getTabAt is normally attached; the throw covers a tab
                    // whose parent is null.
                    val parent = it.parent
                        ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
                    parent.selectTab(it, true)
                }
            fragment.showGeneralVendors(data)
        } else if ("google".equals(CommonUtils.requireValue(filterTypeData) as String, ignoreCase = true)) {
            fragment.showGoogleVendors()
        } else {
            fragment.showIabVendors(data)
        }

        // This runs after the initial tab selection, so setupTabLayout sees that tab as the
        // selected position.
        setupTabLayout(tabLayout, data)
    }

    /**
     * The selected tab's background color comes from selectedTabProperty.backgroundColor, with 0
     * as the fallback. Text colors for selected and unselected tabs come from their own
     * properties.
     */
    private fun setupTabLayout(tabLayout: TabLayout, data: VendorListData) {
        val uiText = data.uiText
        val textColorSelected =
            CommonUtils.parseColorOrDefault(0, uiText.selectedTabProperty.backgroundColor)

        // The TabLayout's first child is the strip holding the tab views, so strip child i is the
        // view of tab i.
        val tabStrip = tabLayout.getChildAt(0) as ViewGroup
        tabLayout.setTabTextColors(
            CommonUtils.parseColorOrDefault(0, uiText.unselectedTabProperty.textColor),
            CommonUtils.parseColorOrDefault(0, uiText.selectedTabProperty.textColor)
        )

        val selectedTabPosition = tabLayout.getSelectedTabPosition()
        val tabCount = tabLayout.getTabCount()

        // Each tab gets its own mutated copy of ot_tab_button_bg with color 0 under SRC_IN. mutate
        // keeps the filter from spreading to other drawables loaded from the same resource. With
        // no context, the loop does nothing.
        for (i in 0 until tabCount) {
            fragment.context?.also {
                val tabChildAt = tabStrip.getChildAt(i)

                val tab: Drawable? = ContextCompat.getDrawable(
                    it,
                    R.drawable.ot_tab_button_bg
                )
                val drawable: Drawable? = tab?.mutate()

                drawable?.setColorFilter(
                    0,
                    PorterDuff.Mode.SRC_IN
                )
                tabChildAt.setBackground(drawable)
            }
        }

        // A position of -1 means no tab is selected, and then no tab gets the selected color.
        if (selectedTabPosition != -1) {
            fragment.context?.also {
                val selectedTabChild = tabStrip.getChildAt(selectedTabPosition)
                val selectedTab: Drawable? = ContextCompat.getDrawable(
                    it,
                    R.drawable.ot_tab_button_bg
                )
                val selectedDrawable: Drawable? = selectedTab?.mutate()
                selectedDrawable?.setColorFilter(textColorSelected, PorterDuff.Mode.SRC_IN)
                selectedTabChild.setBackground(selectedDrawable)
            }
        }

        // The listener receives the same selected color and strip used above, so later tab changes
        // can be restyled the same way.
        tabLayout.addOnTabSelectedListener(
            TabSelectionListener(
                fragment,
                data,
                textColorSelected,
                tabStrip
            )
        )
    }
}
