package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import unnamed.BottomSheetDialog
import com.lansano.otpublishers.headless.Internal.Event.EventListener
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import org.json.JSONObject

/**
 * The detail screen of a purpose group (t) under the name its switches' click handler and its
 * dialog set-up use: the group's JSON, the consent part, the helper and the event listener under
 * those names, and t's actions under theirs.
 */
class PurposeDetailFragment : t() {
    @JvmField var subGroupJson: JSONObject? = null
    @JvmField var sdk: OTPublishersHeadlessSDK? = null
    @JvmField var commonHelper: Any? = null
    @JvmField var uiTarget: EventListener? = null
    @JvmField var dialogContainer: BottomSheetDialog? = null

    /** Takes the current values of t's fields under the names above. */
    fun sync(): PurposeDetailFragment {
        // These are reference copies taken at this call. Later changes to t's fields show here
        // only after sync() runs again.
        subGroupJson = A1
        sdk = d1
        commonHelper = B1
        uiTarget = v1
        // A null dialogContainer leaves a1 as it is.
        dialogContainer?.let { a1 = it }
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState).also { sync() }

    /** Gives the group consent, reports it and colours the switch (z0). */
    fun updatePurposeConsentAndToggle(groupId: String, checked: Boolean, toggle: SwitchCompat?) = z0(groupId, checked, toggle)

    /** Gives or refuses the SDKs of the group (y0). */
    fun updateSdkConsent(groupId: String, checked: Boolean) = y0(groupId, checked)

    /** Passes the parent switch on to the sub-groups (E0). */
    fun updateSubGroupConsent(parentSwitch: SwitchCompat, legitInterest: Boolean) = E0(parentSwitch, legitInterest)

    /** Colours a switch for its state (w0). */
    fun applyToggleColors(toggle: SwitchCompat, checked: Boolean) = w0(toggle, checked)
}
