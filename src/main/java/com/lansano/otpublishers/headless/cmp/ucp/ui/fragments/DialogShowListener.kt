/*
 * Configures a bottom-sheet dialog at the moment it is shown, with the position code chosen at
 * construction picking which fragment type target is cast to and which setup runs. In most
 * branches the shown DialogInterface is cast to BottomSheetDialog and stored in a field of that
 * fragment. The dialog is then passed to a UiHelper setup call, made non-cancelable, often given a
 * title from the fragment's data and, in many branches, given a key listener. The caller must pair
 * position with the matching fragment type, because each branch casts target unconditionally and a
 * mismatch throws ClassCastException.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.fragments

import android.content.DialogInterface
import android.util.DisplayMetrics
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lansano.otpublishers.headless.Internal.Helper.UiHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.CmpUtils
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PurposeData
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorListData
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.ConsumeKeyListener
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvVendorListFilterFragment2
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvVendorListFilterFragment
import com.viz.wsj.android.R
import unnamed.BottomSheetDialog
import unnamed.xw

/**
 * Any position outside 0 to 18, including a negative one, falls to the last branch, which expects
 * a TvIllustrationDetailFragment.
 */
class DialogShowListener(@JvmField val target: xw, @JvmField val position: Int) :
    DialogInterface.OnShowListener {

    /**
     * A null di passes the nullable casts in branches 0, 1, 3 and 9, where the later calls are
     * then skipped through ?.; the non-null casts used by other branches throw on null.
     */
    override fun onShow(di: DialogInterface?) {
        when (position) {
            0 -> {
                // This cast throws ClassCastException when target is not a UcPurposesFragment, as
                // does the matching cast in every other branch.
                val purposesFragment = target as UcPurposesFragment

                purposesFragment.apply {
                    // The dialog is stored in the fragment's callback field first, and the helper
                    // call and listener setup below then read that field rather than di.
                    callback = di as BottomSheetDialog?

                    if (helper != null) UiHelper.setupDialog(activity, callback)
                    // With both cancel paths turned off, neither the back key nor a tap outside
                    // dismisses the sheet, and key events go to the listener set below.
                    callback?.setCancelable(false)
                    callback?.setCanceledOnTouchOutside(false)

                    // The second BackKeyListener argument is its own code, not the position; it
                    // matches position here, but not in every branch.
                    callback?.setOnKeyListener(BackKeyListener(purposesFragment, 0))
                }
            }

            1 -> {
                val ucpBottomSheetFragment = target as UcpBottomSheetFragment

                ucpBottomSheetFragment.apply {
                    // In this branch the dialog is stored in a field named eventListener, and
                    // UiHelper setup runs only when otConfig is non-null, whereas branch 0 checks
                    // helper.
                    eventListener = di as BottomSheetDialog?

                    otConfig?.let {
                        UiHelper.setupDialog(activity, eventListener)
                    }
                    eventListener?.setCancelable(false)
                    eventListener?.setCanceledOnTouchOutside(false)

                    eventListener?.setOnKeyListener(BackKeyListener(ucpBottomSheetFragment, 1))
                }
            }

            2 -> {
                val ageGateFragment = (target as com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.AgeGateFragment)

                ageGateFragment.apply {
                    // This cast is non-null, so a null di throws here; this branch also turns off
                    // only setCancelable and leaves touch-outside cancelling at its default.
                    this.dialog = di as BottomSheetDialog
                    UiHelper.setupDialog(this.activity, this.dialog)
                    this.dialog.setCancelable(false)

                    // A ConsumeKeyListener with code 0 is used here instead of a BackKeyListener,
                    // as branch 13 does with code 1.
                    this.dialog.setOnKeyListener(ConsumeKeyListener(0))
                }
            }

            3 -> {
                val cmpBannerFragment = (target as com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.OTBannerFragment)
                cmpBannerFragment.apply {
                    bottomSheetDialog = di as BottomSheetDialog?
                    if (UiHelper.isContextAvailable(
                            context,
                            "OT_BANNER" + "onCreateDialog"
                        )
                    ) {
                        // The sheet height is adjusted for the current orientation only when the
                        // context check passes, so a detached fragment skips it.
                        adjustBottomSheetHeight(resources.configuration.orientation)
                    }

                    val bottomSheet = bottomSheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)

                    bottomSheetDialog?.setCancelable(false)
                    val currentContext = context
                    // The title is set only when a context exists and shouldSetDialogTitle allows
                    // it; it comes from the header of the view model's current PurposeData, and a
                    // null at any step gives a null title.
                    if (currentContext != null && UiHelper.shouldSetDialogTitle(currentContext)) {
                        bottomSheetDialog?.setTitle(
                            (viewModelLazy.value.data.value as PurposeData?)?.headerProperty?.title
                        )
                    }
                    // Position 3 passes code 2 to BackKeyListener, so the listener codes from here
                    // on are offset from the positions until branch 8.
                    bottomSheetDialog?.setOnKeyListener(BackKeyListener(cmpBannerFragment, 2))
                }
            }
            4 -> {
                val cmpPreferenceCenterFragment = (target as com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.CmpPreferenceCenterFragment)
                cmpPreferenceCenterFragment.apply {
                    bottomSheetDialog = di as BottomSheetDialog
                    // Setup is gated on helper being non-null, while cancelability, title and key
                    // listener are applied either way.
                    if (helper != null) {
                        (UiHelper.setupDialog(activity, bottomSheetDialog))
                    }
                    bottomSheetDialog.setCancelable(false)

                    // The title is taken from the Name key of groupJson, and only when groupJson
                    // is set.
                    groupJson?.let {
                        bottomSheetDialog.setTitle(
                            it.optString(
                                "Name"
                            )
                        )
                    }
                    bottomSheetDialog.setOnKeyListener(
                        BackKeyListener(
                            cmpPreferenceCenterFragment,
                            3
                        )
                    )
                }
            }
            5 -> {
                val vendorsListFragment = (target as com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.VendorsListFragment)
                vendorsListFragment.apply {
                    bottomSheetDialog = di as BottomSheetDialog
                    if (helper != null) (UiHelper.setupDialog(activity, bottomSheetDialog))
                    bottomSheetDialog.setCancelable(false)

                    // The vendor title reads the lowercase name key, unlike the Name key used in
                    // branch 4.
                    vendorJson?.let {
                        bottomSheetDialog.setTitle(
                            it.optString("name")
                        )
                    }
                    // Position 5 passes code 4, following the same one-lower offset as branches 3
                    // and 4.
                    bottomSheetDialog.setOnKeyListener(BackKeyListener(vendorsListFragment, 4))
                }
            }
            6 -> {
                val iabIllustrationDetailsFragment = (target as com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.IabIllustrationDetailsFragment)
                iabIllustrationDetailsFragment.apply {
                    val sheetDialog = di as BottomSheetDialog
                    bottomSheetDialog = sheetDialog
                    // run on uiHelper only gates the call on uiHelper being non-null; the static
                    // UiHelper.setupDialog does not use its receiver.
                    uiHelper?.run { UiHelper.setupDialog(activity, sheetDialog) }
                    sheetDialog.setCancelable(false)

                    // The title is set only when both pcData and its name are non-null.
                    pcData?.let {
                        it.name?.let { groupName ->
                            sheetDialog.setTitle(groupName)
                        }
                    }
                    sheetDialog.setOnKeyListener(
                        BackKeyListener(
                            iabIllustrationDetailsFragment,
                            5
                        )
                    )
                }
            }
            7 -> {
                val purposeDetailFragment = (target as com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.PurposeDetailFragment)
                purposeDetailFragment.apply {
                    // A safe cast here, so a di that is not a BottomSheetDialog leaves
                    // dialogContainer null and every step inside the let below is skipped.
                    dialogContainer = di as? BottomSheetDialog
                    dialogContainer?.let {
                        if (commonHelper != null) (UiHelper.setupDialog(activity, it))
                        it.setCancelable(false)

                        subGroupJson?.let { json ->
                            it.setTitle(
                                json.optString(
                                    "groupName"
                                )
                            )
                        }

                        // Position 7 passes code 6 to BackKeyListener.
                        it.setOnKeyListener(BackKeyListener(purposeDetailFragment, 6))
                    }
                }
            }
            8 -> {
                val purposeListFilterFragment = (target as com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.PurposeListFilterFragment)
                purposeListFilterFragment.apply {
                    configHolder = di as BottomSheetDialog
                    // Setup here takes fragmentContext through setupDialogWithContext instead of
                    // an activity, as branch 10 also does.
                    UiHelper.setupDialogWithContext(fragmentContext, configHolder)
                    configHolder.setCancelable(false)
                    configHolder.setCanceledOnTouchOutside(false)
                    // From position 8 on, the BackKeyListener codes equal the positions again.
                    configHolder.setOnKeyListener(BackKeyListener(purposeListFilterFragment, 8))
                }
            }
            9 -> {
                val sdkListFilterFragment = (target as com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.SdkListFilterFragment)
                sdkListFilterFragment.apply {
                    dialog = di as BottomSheetDialog?
                    UiHelper.setupDialog(activity, dialog)
                    dialog?.setCancelable(false)
                    dialog?.setCanceledOnTouchOutside(false)
                    // requireArguments throws IllegalStateException when the fragment has no
                    // arguments bundle, and the key check keeps a missing SDK_LIST_VIEW_TITLE from
                    // replacing the title.
                    if (requireArguments().containsKey("SDK_LIST_VIEW_TITLE")) {
                        dialog?.setTitle(requireArguments().getString("SDK_LIST_VIEW_TITLE"))
                    }
                    dialog?.setOnKeyListener(BackKeyListener(sdkListFilterFragment, 9))
                }
            }
            10 -> {
                val listFilterFragment = (target as com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.ListFilterFragment)
                listFilterFragment.apply {
                    // The dialog is kept in the fragment's cachedState field before the calls
                    // below read it.
                    cachedState = (di as BottomSheetDialog)
                    UiHelper.setupDialogWithContext(fragmentContext, cachedState)
                    cachedState.setCancelable(false)
                    cachedState.setCanceledOnTouchOutside(false)
                    cachedState.setOnKeyListener(BackKeyListener(listFilterFragment, 10))
                }
            }

            11 -> {
                val cmpTabFragment = (target as com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.CmpTabFragment)
                cmpTabFragment.apply {
                    (di as BottomSheetDialog).also {
                        // requireActivity throws IllegalStateException if the fragment is not
                        // attached to an activity at show time.
                        UiHelper.setupDialog(requireActivity(), it)
                        it.setCancelable(false)
                        // The title below comes from the header content text of the view model's
                        // current VendorListData, and is left unset when any link in that chain is
                        // null.
                        it.setCanceledOnTouchOutside(false)
                        (viewModelLazy.value.vendorListData.value as VendorListData?)?.listHeader?.content?.let { header ->
                            it.setTitle(header.text)
                        }
                        it.setOnKeyListener(BackKeyListener(cmpTabFragment, 11))
                    }
                }
            }

            12 -> {
                val tvGroupDetailFragment = (target as com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvGroupDetailFragment)
                tvGroupDetailFragment.apply {
                    (di as BottomSheetDialog).also {
                        // The activity check skips setup for a detached fragment, while the dialog
                        // is still made non-cancelable.
                        if (activity != null) {
                            UiHelper.setupDialog(activity, it)
                        }
                        it.setCancelable(false)
                        it.setCanceledOnTouchOutside(false)
                        // The title is taken from groupName and only when group is set.
                        group?.let { group ->
                            it.setTitle(group.optString("groupName"))
                        }
                    }
                }
            }

            13 -> {
                val tvParentContainerFragment = (target as com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvParentContainerFragment)
                tvParentContainerFragment.apply {
                    // The stored dialog goes to setupFullHeight before its design_bottom_sheet
                    // frame is looked up to get the BottomSheetBehavior.
                    bottomSheetDialog = di as BottomSheetDialog?
                    setupFullHeight(bottomSheetDialog)

                    // The !! throws NullPointerException when di was null, since the nullable cast
                    // above lets null through.
                    bottomSheetLayout = this.bottomSheetDialog!!.findViewById(R.id.design_bottom_sheet)
                    bottomSheetLayout?.let {
                        bottomSheetBehavior = BottomSheetBehavior.from(it)
                    }

                    bottomSheetDialog!!.setCancelable(false)
                    bottomSheetDialog!!.setCanceledOnTouchOutside(false)
                    // Hideable but not draggable, so the sheet can be set to the hidden state yet
                    // the user cannot drag it; the !! throws if no design_bottom_sheet frame was
                    // found.
                    bottomSheetBehavior!!.apply {
                        isHideable = true
                        isDraggable = false
                    }

                    // A fresh DisplayMetrics has heightPixels 0 and is filled only when an
                    // activity exists; with a 1080-pixel-high display the peek height below
                    // becomes 1080, the full height, and it is 0 when no activity is present.
                    val metrics = DisplayMetrics()
                    if (activity != null) {
                        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
                    } else {
                        OTLogger.log(6, "OneTrust", "TV: getActivity() returned null")
                    }

                    bottomSheetBehavior!!.peekHeight = metrics.heightPixels

                    bottomSheetDialog!!.setOnKeyListener(ConsumeKeyListener(1))
                }
            }

            14 -> {
                val vendorQrCodeFragment = (target as com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorQrCodeFragment)
                vendorQrCodeFragment.apply {
                    (di as BottomSheetDialog).also {
                        // Setup runs only when isContextAvailable accepts the activity, and the
                        // string is passed along with it.
                        if (UiHelper.isContextAvailable(
                                activity,
                                "OT_PConCreateDialog"
                            )
                        ) {
                            UiHelper.setupDialog(requireActivity(), it)
                        }
                        it.setCancelable(false)
                        it.setCanceledOnTouchOutside(false)
                        // The title is set only when CmpUtils.isNullOrEmpty rejects vendorName, so
                        // a missing name leaves it untitled.
                        if (!CmpUtils.isNullOrEmpty(this.vendorName)) {
                            it.setTitle(this.vendorName)
                        }
                    }
                }
            }

            15 -> {
                val tvVendorListFilterFragment = (target as com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvVendorListFilterFragment)
                // filterProperty is read through the class name, not from the instance, and a null
                // property gives a null title.
                val filterProperty = TvVendorListFilterFragment.filterProperty
                (di as BottomSheetDialog).also {
                    if (UiHelper.isContextAvailable(
                            tvVendorListFilterFragment.activity,
                            "OT_PConCreateDialog"
                        )
                    ) {
                        UiHelper.setupDialog(tvVendorListFilterFragment.requireActivity(), it)
                    }
                    it.setCancelable(false)
                    it.setCanceledOnTouchOutside(false)
                    // No key listener is set in this branch or in branches 16 to 18 and the last
                    // one.
                    it.setTitle(filterProperty?.title)
                }
            }

            // This branch only sets up and locks the dialog, with no title.
            16 -> {
                val sdkListFragment = (target as com.lansano.otpublishers.headless.cmp.ui.tv.fragments.SdkListFragment)
                (di as BottomSheetDialog).also {
                    if (UiHelper.isContextAvailable(
                            sdkListFragment.activity,
                            "OT_SDK_LISTonCreateDialog"
                        )
                    ) {
                        UiHelper.setupDialog(sdkListFragment.requireActivity(), it)
                    }
                    it.setCancelable(false)
                    it.setCanceledOnTouchOutside(false)
                }
            }

            17 -> {
                val tvVendorListFilterFragment2 = (target as com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvVendorListFilterFragment2)
                (di as BottomSheetDialog).also {
                    if (UiHelper.isContextAvailable(
                            tvVendorListFilterFragment2.activity,
                            "OT_PConCreateDialog"
                        )
                    ) {
                        UiHelper.setupDialog(tvVendorListFilterFragment2.requireActivity(), it)
                    }
                    it.setCancelable(false)
                    it.setCanceledOnTouchOutside(false)
                    // The title comes from listUiProperty, read through the class name as in
                    // branch 15.
                    it.setTitle(TvVendorListFilterFragment2.listUiProperty?.title)
                }
            }

            18 -> {
                val navigationCallback = (target as com.lansano.otpublishers.headless.cmp.ui.tv.fragments.NavigationCallback)
                (di as BottomSheetDialog).also {
                    if (UiHelper.isContextAvailable(
                            navigationCallback.activity,
                            "OT_VENDOR_LISTonCreateDialog"
                        )
                    ) {
                        UiHelper.setupDialog(navigationCallback.requireActivity(), it)
                    }
                    it.setCancelable(false)
                    it.setCanceledOnTouchOutside(false)

                    // vendorTitle is the header content text of vendorListUiProperty, or null when
                    // any part is missing.
                    val vendorTitle = navigationCallback.vendorListUiProperty?.let {
                        val vendorList = it.listHeader?.content
                        return@let if (vendorList != null) vendorList.text else null
                    } as String?

                    it.setTitle(String.format("%s - %s", vendorTitle, navigationCallback.vendorListUiProperty?.headerText))
                }
            }

            else -> {
                // Reached for every position not matched above.
                val tvIllustrationDetailFragment = (target as com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvIllustrationDetailFragment)
                (di as BottomSheetDialog).also {
                    if (UiHelper.isContextAvailable(
                            tvIllustrationDetailFragment.activity,
                            "OT_PConCreateDialog"
                        )
                    ) {
                        UiHelper.setupDialog(
                            tvIllustrationDetailFragment.requireActivity(),
                            it
                        )
                    }
                    it.setCancelable(false)
                    it.setCanceledOnTouchOutside(false)
                }
            }
        }
    }
}
