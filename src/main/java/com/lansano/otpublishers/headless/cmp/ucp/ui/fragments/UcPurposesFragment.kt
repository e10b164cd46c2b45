/*
 * Shows a bottom-sheet consent screen that lists purposes and lets the user save their choices or
 * close it. onCreate obtains the SDK and its handler. onCreateView inflates the layout and styles
 * the texts from UiProperties read by CmpJsonParser. It also fills the list with a PurposesAdapter
 * that shares that handler. The save button calls saveConsent and then dismisses. Closing only
 * dismisses. Dialog setup waits until the sheet is shown and runs again on configuration changes,
 * both through the helper and callback fields.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lansano.otpublishers.headless.Internal.CmpUtils
import com.lansano.otpublishers.headless.Internal.Helper.UiHelper
import com.lansano.otpublishers.headless.Internal.Helper.UcpHandler
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.UcFragmentListener
import com.lansano.otpublishers.headless.cmp.CmpJsonParser
import com.lansano.otpublishers.headless.cmp.ucp.ui.adapters.PurposesAdapter
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.UiProperties

import unnamed.BaseBottomSheetFragment
import unnamed.SheetDialog
import unnamed.ThemeContextWrapper

open class UcPurposesFragment : BaseBottomSheetFragment(), View.OnClickListener, UcFragmentListener {
    var sdk: OTPublishersHeadlessSDK? = null
    lateinit var recyclerView: RecyclerView
    lateinit var saveConsentPreferences: Button
    lateinit var mainText: TextView
    lateinit var mainInfoText: TextView
    lateinit var closeConsentPref: ImageView
    lateinit var title: TextView
    lateinit var headerDivider: View
    lateinit var otPoweredByLogo: TextView
    var uiProperties: UiProperties? = null
    var helper: UiHelper? = null
    var ucpHandler: UcpHandler? = null
    /**
     * onCreate reads this before onCreateView assigns it from getHostContext, so the SDK is only
     * created here when a caller set this field before onCreate ran.
     */
    @JvmField var context: Context? = null
    /**
     * Passed to the helper on show and on configuration change; when null, onCreateDialog skips
     * the dialog setup entirely.
     */
    var callback: SheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setUpFragment()

        context?.let {
            // An SDK instance already assigned from outside is kept rather than replaced.
            if (sdk != null) return@let
            sdk = OTPublishersHeadlessSDK(it)
        }

        // ucpHandler stays null when no SDK exists, which later leaves the adapter null and the
        // list empty.
        sdk?.let { ucpHandler = it.getUcpHandler() }

        helper = UiHelper()
        UiHelper.registerFragment(this, getHostActivity(), "OT_UC_PURPOSES")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view: View?
        context = getHostContext()
        if (context != null) {
            // When CmpUtils reports the host lacks an AppCompat theme, the inflater is cloned over
            // a ThemeContextWrapper so the layout's views get Theme_AppCompat_Light_NoActionBar.
            view = if (CmpUtils.needsAppCompatTheme(context!!)) {
                inflater.cloneInContext(
                    ThemeContextWrapper(
                        context!!, com.viz.wsj.android.R.style.Theme_AppCompat_Light_NoActionBar
                    )
                ).inflate(
                    com.viz.wsj.android.R.layout.fragment_ot_uc_purposes, container, false
                )
            } else {
                inflater.inflate(com.viz.wsj.android.R.layout.fragment_ot_uc_purposes, container, false)
            }
            UiHelper.prepareContext(context, null)

            recyclerView =
                view.findViewById<RecyclerView>(com.viz.wsj.android.R.id.consent_preferences_list)
            // Tells RecyclerView that adapter content changes won't resize the list view itself.
            recyclerView.setHasFixedSize(true)
            val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
            recyclerView.layoutManager = layoutManager

            title = view.findViewById<TextView>(com.singular.sdk.R.id.title)
            saveConsentPreferences =
                view.findViewById<Button>(com.viz.wsj.android.R.id.btn_save_consent_preferences)
            mainText = view.findViewById<TextView>(com.viz.wsj.android.R.id.consent_preferences_title)
            mainInfoText =
                view.findViewById<TextView>(com.viz.wsj.android.R.id.consent_preferences_description)
            closeConsentPref = view.findViewById<ImageView>(com.viz.wsj.android.R.id.close_cp)

            headerDivider = view.findViewById(com.viz.wsj.android.R.id.header_rv_divider)

            // This lambda is replaced by the setOnClickListener(this) call below, so close clicks
            // end up in onClick, which also dismisses.
            closeConsentPref.setOnClickListener { _: View? -> dismissDialog() }

            otPoweredByLogo = view.findViewById(com.viz.wsj.android.R.id.view_powered_by_logo)

            saveConsentPreferences.setOnClickListener(this)
            closeConsentPref.setOnClickListener(this)

            if (context != null) {
                uiProperties = CmpJsonParser.getUcpData(context!!)

                //set the title UI
                title.text = uiProperties!!.titleText
                title.setTextColor(Color.DKGRAY)

                //set the main text UI
                val ucProperty = uiProperties?.mainTextProperty
                // parseBoolean returns true only for "true" in any letter case; null, "yes" or "1"
                // all give false, so the text is hidden with GONE.
                mainText.visibility =
                    if (java.lang.Boolean.parseBoolean(ucProperty?.show)) View.VISIBLE else View.GONE
                mainText.setTextColor(Color.DKGRAY)
                // applyText is static; the let only skips it when helper is null, which onCreate
                // prevents by assigning it first.
                helper?.let {
                    UiHelper.applyText(context!!, mainText, ucProperty?.text)
                }

                //set the main info text UI
                val ucDescriptionProp = uiProperties?.mainInfoTextProperty
                mainInfoText.visibility =
                    if (java.lang.Boolean.parseBoolean(ucDescriptionProp?.show)) View.VISIBLE else View.GONE
                mainInfoText.setTextColor(Color.DKGRAY)
                helper?.let {
                    UiHelper.applyText(context!!, mainInfoText, ucDescriptionProp?.text)
                }

                otPoweredByLogo.visibility = View.GONE
                // The text is set even though the view was just hidden above.
                otPoweredByLogo.text = requireHostContext().getString(com.viz.wsj.android.R.string.ot_powered_by)

                //hide the header divider when there are no list items
                if (uiProperties?.listItems?.isEmpty() == true) headerDivider.visibility = View.GONE

                // The adapter is built only when both context and ucpHandler are non-null;
                // otherwise null is assigned and the list shows nothing.
                val ucpRecyclerAdapter: RecyclerView.Adapter<*>? = context?.let {
                    ucpHandler?.let { ucpHandler ->
                        PurposesAdapter(
                            it, uiProperties, this, ucpHandler
                        )
                    }
                }
                recyclerView.adapter = ucpRecyclerAdapter

                //set button property
                saveConsentPreferences.background.setTint(getHostResources().getColor(com.viz.wsj.android.R.color.colorPrimaryOT))
                saveConsentPreferences.setTextColor(getHostResources().getColor(com.viz.wsj.android.R.color.whiteOT))
                saveConsentPreferences.text = "Save My Choices"
            }
        } else {
            // Without a host context the layout is inflated plain, and no views are bound, styled
            // or given listeners, so the lateinit view fields stay unset.
            view = inflater.inflate(
                com.viz.wsj.android.R.layout.fragment_ot_uc_purposes, container, false
            )
        }
        return view
    }

    override fun onDialogAction(actionType: Int) {
        // Only action type 1 dismisses; every other value is ignored.
        if (actionType == 1) {
            dismissDialog()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // Setup is deferred to show time because it works on the DialogInterface of the displayed
        // sheet, and it runs only when both callback and helper are set.
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            callback?.let {
                helper?.let { helper ->
                    helper.setUpDialog(
                        it, dialogInterface, context, this, callback
                    )
                }
            }
        }
        return dialog
    }

    override fun onClick(view: View) {
        if (view.id == com.viz.wsj.android.R.id.btn_save_consent_preferences) {
            // Relies on sdk having been created or injected by onCreate, because !! throws if it
            // is still null. The string is passed as the label of this save action.
            sdk!!.saveConsent("UC Preference Center - Confirm")
            dismissDialog()
        } else if (view.id == com.viz.wsj.android.R.id.close_cp) {
            dismissDialog()
        }
    }

    /**
     * Rebuilds the sheet's layout for the new configuration, such as a rotation, but only when
     * onCreate has already set helper.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        helper?.let {
            UiHelper.updateDialogLayout(getHostActivity(), callback)
        }
    }
}
