package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

/**
 * The vendor details' screen-reader delegate under the name VendorDetailsFragment gives it; the
 * first commit's class is CheckboxAccessibilityDelegate.
 */
typealias VendorDetailsAccessibilityDelegate = CheckboxAccessibilityDelegate
