package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.Internal.Helper.UiHelper
import com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.BackKeyListener
import com.viz.wsj.android.R

class BottomSheetShowListener(
    val fragment: PcFragment,
    val originalDialog: BottomSheetDialog
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        // The cast assumes this listener is attached only to a BottomSheetDialog; any other dialog
        // throws ClassCastException.
        val shownDialog: BottomSheetDialog = di as BottomSheetDialog

        // Update the fragment's reference for subsequent use.
        fragment.bottomSheetDialog = shownDialog

        // The sheet is resized only when the dialog flag is set and a banner config is present.
        if (UiHelper.hasDialogFlag(
                fragment.activity,
                "OT_PConCreateDialog"
            ) && fragment.bannerConfig != null
        ) {
            UiHelper.adjustBottomSheet(fragment.requireActivity(), fragment.bottomSheetDialog)
        }

        // Set the dialog to not cancel on outside touch or back press
        fragment.bottomSheetDialog.setCancelable(false)
        fragment.bottomSheetDialog.setCanceledOnTouchOutside(false)


        fragment.pcUiProperty?.let {
            fragment.bottomSheetDialog.setTitle(it.title)
        }

        // Make the bottom sheet container transparent
        val designBottomSheet = originalDialog.findViewById<View>(R.id.design_bottom_sheet)
        // A fully transparent container lets the fragment's own layout background show instead of
        // the default sheet color.
        designBottomSheet?.setBackgroundColor(Color.parseColor("#00000000"))

        // Handle key events on the dialog
        fragment.bottomSheetDialog.setOnKeyListener(BackKeyListener(fragment, 7))
    }
}
