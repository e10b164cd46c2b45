package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.content.Context
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupData
import org.json.JSONArray

/** The sub-groups of a group's TV details, which it is told about (OptionsAdapter.create). */
fun OptionsAdapter(
    subgroups: JSONArray,
    context: Context,
    sdk: OTPublishersHeadlessSDK,
    listener: GroupActionListener,
    groupData: GroupData,
    isCompact: Boolean = false
): OptionsAdapter = OptionsAdapter.create(subgroups, context, sdk, listener, groupData, isCompact)
