@file:JvmName("UiHelperExtensions")

package com.lansano.otpublishers.headless.Internal.Helper

import android.content.Context

/** For screens that keep a UiHelper: true while an accessibility service runs. */
fun UiHelper.isAccessibilityEnabled(context: Context): Boolean = UiHelper.isAccessibilityEnabled(context)
