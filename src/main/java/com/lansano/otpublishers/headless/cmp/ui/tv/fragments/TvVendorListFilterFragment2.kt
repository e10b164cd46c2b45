package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import com.lansano.otpublishers.headless.cmp.ui.uiproperty.VendorListUiText
import unnamed.BaseBottomSheetFragment

/**
 * The vendor list's filter (x) under the name its rows' check listener and the shared dialog
 * set-up use: the purposes checked so far (selectedPurposes, x's selectedItems) and the filter's
 * texts (listUiProperty, x's VendorListUiText).
 */
abstract class TvVendorListFilterFragment2 : BaseBottomSheetFragment() {
    /**
     * A plain field for Java callers; it starts as an empty map, not null.
     */
    @JvmField
    var selectedPurposes: HashMap<String, String>? = HashMap()

    companion object {
        // Read anew at each access, so it follows later changes.
        @JvmStatic
        val listUiProperty: VendorListUiText?
            get() = x.VendorListUiText
    }
}
