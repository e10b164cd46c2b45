package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.Context
import android.view.View
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupData
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperties
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue
import com.viz.wsj.android.R
import org.json.JSONObject
import unnamed.ListenerContext

/**
 * The details of a purpose group on TV (TvGroupDetailFragment) under the names the back-key
 * handling and the legitimate-interest switch use: C0 its context, F0 the group, E0 the consent
 * part, J0 the sub-group list, T0 what changed (consentState); X0, L0, M0 and W0 the policy link,
 * the consent and legitimate-interest cards and the partners link; y0 closes it, A0 opens the
 * illustrations, E0 and D0 switch consent and legitimate interest, C0 opens the vendor list.
 * It also gives the preference center's data (GroupData) the texts and flags the details show.
 */
abstract class c : TvSheetFragment() {
    @JvmField
    var C0: Context? = null
    @JvmField
    var X0: View? = null
    @JvmField
    var L0: View? = null
    @JvmField
    var M0: View? = null
    @JvmField
    var W0: View? = null
    @JvmField
    var F0: JSONObject? = null
    @JvmField
    var E0: OTPublishersHeadlessSDK? = null
    @JvmField
    var J0: ListenerContext? = null
    @JvmField
    var T0: Int = 0

    /**
     * C0 is set on attach and stays null before it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        C0 = context
    }

    abstract fun y0()

    abstract fun A0()

    abstract fun C0()

    abstract fun D0()

    abstract fun E0()

    /** The texts of the details: the status and link labels. */
    val GroupData.labels: GroupDetailLabels
        get() {
            // requireContext throws when the fragment is not attached, so these labels can be read
            // only while it is.
            val ctx = requireContext()
            val vendors = uiProperties?.vendorList?.labelProperty?.text
            return GroupDetailLabels(
                consentLabel = consentText,
                statusOnText = ctx.getString(R.string.ot_tv_active),
                statusOffText = ctx.getString(R.string.ot_tv_inactive),
                partnersButton = DetailLink(if (vendors.isNullOrEmpty()) ctx.getString(R.string.ot_tv_iab_vendors) else vendors),
                policyLinkButton = DetailLink(if (illustrationsTitleText.isNullOrEmpty()) ctx.getString(R.string.ot_tv_illustrations) else illustrationsTitleText),
                sdkListButton = DetailLink(if (sdkListLabel.isNullOrEmpty()) ctx.getString(R.string.ot_tv_sdk_list) else sdkListLabel),
                vendorCountProperty = LabelValue().apply { textColor = descriptionColor(uiProperties) },
                subgroupListTitle = ctx.getString(R.string.ot_tv_subgroups)
            )
        }

    /** One switch for consent (with one for legitimate interest) when SDK-level choices show. */
    val GroupData.useSingleToggle: Boolean
        get() = sdkLevelOptOutShow

    val GroupData.toggleOnText: String?
        get() = consentText

    val GroupData.toggleOffText: String?
        get() = legitInterestText

    /** The group shown has sub-groups to list. */
    val GroupData.uiFlags: GroupDetailFlags
        get() = GroupDetailFlags((F0?.optJSONArray("children")?.length() ?: 0) > 0 && F0?.optBoolean("ShowSubgroup") == true)

    /** What a screen reader says for the back control. */
    fun com.lansano.otpublishers.headless.cmp.ui.uiproperty.BackButtonProperty.getDescription(): String = description() ?: ""

    /** The label of an always active group. */
    val ButtonUiProperties.alwaysActiveProperty: LabelValue
        get() = alwaysActiveLabel

    /**
     * A missing or empty description colour falls back to "#696969".
     */
    private fun descriptionColor(properties: ButtonUiProperties?): String =
        properties?.descriptionProperty?.textColor?.takeIf { it.isNotEmpty() } ?: "#696969"
}

/** The texts of a purpose group's TV details. */
class GroupDetailLabels(
    @JvmField val consentLabel: String?,
    @JvmField val statusOnText: String?,
    @JvmField val statusOffText: String?,
    @JvmField val partnersButton: DetailLink,
    @JvmField val policyLinkButton: DetailLink,
    @JvmField val sdkListButton: DetailLink,
    @JvmField val vendorCountProperty: LabelValue,
    @JvmField val subgroupListTitle: String?
)

/** A link button of the details and its text. */
class DetailLink(text: String?) {
    @JvmField
    val textProperty: LabelValue = LabelValue().apply { this.text = text }
}

/** What the details show beyond the group itself: its sub-groups. */
class GroupDetailFlags(@JvmField val showSubgroups: Boolean)
