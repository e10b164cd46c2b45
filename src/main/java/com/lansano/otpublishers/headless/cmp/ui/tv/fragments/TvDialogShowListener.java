package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.content.DialogInterface;
import android.util.DisplayMetrics;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lansano.otpublishers.headless.Internal.Helper.UiHelper;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.ConsumeKeyListener;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.FilterUiProperties;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.VendorListUiText;
import com.viz.wsj.android.R;

/**
 * Sets up the dialog of a TV consent screen once it shows: it cannot be cancelled by touch or
 * back, and is sized to the screen. position tells the screen: 13 the TV container (a full-height
 * sheet that cannot be dragged, keys consumed by the dialog itself), 15 the purpose filter of the
 * SDK list, 16 the SDK list, 17 the purpose filter of the vendor list; the target must be that
 * screen.
 */
public final class TvDialogShowListener implements DialogInterface.OnShowListener {
    public final Object target;
    public final int position;

    public TvDialogShowListener(Object target, int position) {
        this.target = target;
        this.position = position;
    }

    @Override
    public void onShow(DialogInterface shown) {
        BottomSheetDialog dialog = (BottomSheetDialog) shown;
        switch (position) {
            case 13: {
                TvParentContainerFragment container = (TvParentContainerFragment) target;
                container.bottomSheetDialog = dialog;
                container.setupFullHeight(dialog);
                container.bottomSheetLayout = dialog.findViewById(R.id.design_bottom_sheet);
                if (container.bottomSheetLayout != null) {
                    container.bottomSheetBehavior = BottomSheetBehavior.from(container.bottomSheetLayout);
                }
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                BottomSheetBehavior<?> behavior = container.bottomSheetBehavior;
                if (behavior != null) {
                    behavior.setHideable(true);
                    // The sheet only moves from code.
                    behavior.setDraggable(false);
                    DisplayMetrics metrics = new DisplayMetrics();
                    if (container.getActivity() != null) {
                        container.requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    } else {
                        OTLogger.log(6, "OneTrust", "TV: getActivity() returned null");
                    }
                    behavior.setPeekHeight(metrics.heightPixels);
                }
                dialog.setOnKeyListener(new ConsumeKeyListener(1));
                return;
            }
            case 15: {
                TvVendorListFilterFragment filter = (TvVendorListFilterFragment) target;
                if (UiHelper.isContextAvailable(filter.getActivity(), "OT_PConCreateDialog")) {
                    UiHelper.adjustBottomSheet(filter.requireActivity(), dialog);
                }
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                FilterUiProperties filterProperty = TvVendorListFilterFragment.filterProperty;
                dialog.setTitle(filterProperty != null ? filterProperty.titleText : null);
                return;
            }
            case 16: {
                SdkListFragment sdkList = (SdkListFragment) target;
                if (UiHelper.isContextAvailable(sdkList.getActivity(), "OT_SDK_LISTonCreateDialog")) {
                    UiHelper.adjustBottomSheet(sdkList.requireActivity(), dialog);
                }
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                return;
            }
            default: {
                x filter = (x) target;
                if (UiHelper.isContextAvailable(filter.getActivity(), "OT_PConCreateDialog")) {
                    UiHelper.adjustBottomSheet(filter.requireActivity(), dialog);
                }
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                VendorListUiText texts = x.VendorListUiText;
                dialog.setTitle(texts != null ? texts.filterVendorListTitle : null);
            }
        }
    }
}
