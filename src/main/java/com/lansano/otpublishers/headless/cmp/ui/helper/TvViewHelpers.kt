@file:JvmName("TvViewHelpers")

package com.lansano.otpublishers.headless.cmp.ui.helper

import android.content.Context
import android.view.View
import com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupData

/*
 * Kotlin forms of the helpers the TV consent screens call as functions and extensions.
 */

/** The preference center's UI data of the active profile (CmpHelperKt.loadPcData). */
fun loadPcData(context: Context): GroupData? = CmpHelperKt.loadPcData(context)

/** Left D-pad focus target (the right one in right-to-left layouts). */
fun View.setFocusLeftCompat(id: Int) = FocusHelper.setFocusLeftCompat(this, id)

/** Right D-pad focus target (the left one in right-to-left layouts). */
fun View.setFocusRightCompat(id: Int) = FocusHelper.setFocusRightCompat(this, id)

/**
 * Without its own JvmName this would compile to the same static setFocusLeftCompat(View, int) as
 * the extension above and clash with it.
 */
@JvmName("setViewFocusLeftCompat")
fun setFocusLeftCompat(view: View, id: Int) = FocusHelper.setFocusLeftCompat(view, id)
