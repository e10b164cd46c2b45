/*
 * Shows a vendor's name and a QR code for vendorUrl in a bottom sheet dialog that slides in from
 * the side on TV. Colours, labels and layout direction come from the companion uiProperty, which
 * every instance shares and which should be set before the fragment is shown. onCreate captures
 * the context that onCreateView uses to inflate the layout, colour the views, draw the code and
 * wire the back button to dismiss. onStart then pins the window to one edge at a fixed width and
 * full height, and onViewCreated adds TV styling and accessibility focus.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import com.lansano.otpublishers.headless.Internal.CmpUtils
import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils
import com.lansano.otpublishers.headless.Internal.Helper.UiHelper
import com.lansano.otpublishers.headless.cmp.ui.helper.FocusHelper
import com.lansano.otpublishers.headless.cmp.ui.helper.UiStyleHelper
import com.lansano.otpublishers.headless.cmp.ui.helper.WindowEdgeUtils
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperties
import com.lansano.otpublishers.headless.qrcode.OTQRCodeUtils

import com.viz.wsj.android.R

import unnamed.BaseBottomSheetFragment
import unnamed.BottomSheetDialog

class VendorQrCodeFragment : BaseBottomSheetFragment() {
    lateinit var linearLayout: LinearLayout
    lateinit var qrLayout: LinearLayout
    /**
     * Captured in onCreate; when it is null, onCreateView inflates the layout without any styling
     * or wiring.
     */
    private var context: Context? = null
    @JvmField var vendorUrl: String? = null
    @JvmField var vendorName: String? = null
    lateinit var subGrpBack: ImageButton


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the slide-in style; setStyle has to run before the dialog is created.
        setStyle(0, R.style.OTRightSlideSheetStyle)
        context = getContext()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        context?.let { ctx ->

            val view = if (CmpUtils.shouldApplyOtTheme(ctx)) {
                inflater.cloneInContext(
                    ContextThemeWrapper(
                        ctx,
                        R.style.Theme_AppCompat_Light_NoActionBar
                    )
                ).inflate(R.layout.ot_tv_vendor_qrcode, container, false)
            } else {
                inflater.inflate(R.layout.ot_tv_vendor_qrcode, container, false)
            }

            linearLayout = view.findViewById(R.id.vendor_qrcode_tv_layout)
            qrLayout = view.findViewById(R.id.ot_tv_qrcode_layout)
            val title = view.findViewById<TextView>(R.id.ot_tv_qr_code_vendor_title)
            val qrCodeImageView = view.findViewById<ImageView>(R.id.ot_tv_qr_code_vendor)
            subGrpBack = view.findViewById(R.id.tv_qrcode_back)
            title.text = vendorName

            // Non-empty colour strings go through Color.parseColor, which throws on text it cannot
            // parse.
            val buttonUiProperty = uiProperty?.savePreferences
            val buttonForeground: String? = buttonUiProperty?.backgroundColor
            val textColor: String? = uiProperty?.headerTitleColor
            if (!CmpUtils.isEmpty(buttonForeground)) linearLayout.setBackgroundColor(
                Color.parseColor(buttonForeground)
            )
            if (!CmpUtils.isEmpty(textColor)) title.setTextColor(Color.parseColor(textColor))
            // The code is drawn only when there is an activity and a vendorUrl, on a transparent
            // background with the header text colour.
            getActivity()?.also { activity -> vendorUrl?.let { OTQRCodeUtils.showQrCode(it, activity, "#00000000", textColor, qrCodeImageView) } }
            // This overrides the earlier background color when uiProperty holds a non-empty
            // color.
            if (!CmpUtils.isEmpty(uiProperty?.backgroundColor)) linearLayout.setBackgroundColor(
                Color.parseColor(uiProperty?.backgroundColor)
            )
            buttonUiProperty?.let {
                UiStyleHelper.applyIconStyle(false,
                    it,
                    subGrpBack,
                    textColor
                )
            }

            // Without a button property the back icon keeps its colours on focus changes.
            subGrpBack.setOnFocusChangeListener { _, hasFocus ->
                buttonUiProperty?.let { UiStyleHelper.applyIconStyle(hasFocus, it, subGrpBack, textColor) }
            }
            subGrpBack.contentDescription = uiProperty?.backButtonVoiceOverText
            // An empty label leaves the QR area without a description; otherwise <X> becomes the
            // shown vendor name, so "Scan for <X>" with title "Vendor A" gives "Scan for Vendor
            // A".
            uiProperty?.qrCodeAriaLabel?.let {
                if (it.isEmpty()) return@let
                val content = it.replace("<X>", title.text.toString())
                qrLayout.contentDescription = content
            }
            subGrpBack.setOnClickListener {
                dismiss()
            }

            return view
        }
        return inflater.inflate(R.layout.ot_tv_vendor_qrcode, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.also { dialog ->
            val window = dialog.window ?: return@also
            val layoutParams = window.attributes

            // Gravity is START only when useRTL is true; a null uiProperty also gives END.
            layoutParams.gravity =
                if (uiProperty?.useRTL == true) {
                    Gravity.START
                } else {
                    Gravity.END
                }
            // Width comes from ot_detail_dialog_width, while the height fills the screen.
            layoutParams.width = getResources().getDimensionPixelSize(
                R.dimen.ot_detail_dialog_width
            )
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = layoutParams
            WindowEdgeUtils.disableFitSystemWindows(window)

            // The decor background uses the alpha-adjusted background colour, with Color.BLACK
            // passed as the default to parseColorOrDefault.
            uiProperty?.backgroundColor?.also {
                val lighterColor = UiStyleHelper.adjustColorAlpha(it)
                window.decorView.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        Color.BLACK,
                        lighterColor
                    )
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Relies on onCreateView having set the lateinit subGrpBack, which happens only when a
        // context was captured.
        UiStyleHelper.applyTvStyling(view, context)
        FocusHelper.setFocusLeftCompat(subGrpBack, R.id.tv_qrcode_back)

        context?.also { ctx ->

            if (UiHelper.isAccessibilityServiceEnabled(ctx)) {
                val vendorName = vendorName
                subGrpBack.nextFocusDownId = qrLayout.id
                qrLayout.also {
                    it.isFocusableInTouchMode = true
                    it.isFocusable = true
                }

                val vendorQrCodeContentDescription = "$vendorName. ${uiProperty?.regionAriaLabel}"
                UiStyleHelper.announceForAccessibility(ctx, vendorQrCodeContentDescription)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.a(this, 14))
        // The cast requires the base class to create an unnamed.BottomSheetDialog; any other
        // dialog type throws ClassCastException here.
        dialog.setOnKeyListener(com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.b(dialog as BottomSheetDialog, 13))
        return dialog
    }

    companion object {
        /**
         * Shared by every instance; when it is null, the layout keeps its inflated colours and
         * labels and the sheet sits at the END edge.
         */
        @JvmField
        var uiProperty: ButtonUiProperties? = null
    }
}
