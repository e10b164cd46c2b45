/*
 * Redirects D-pad focus between the views of an OTBannerTVFragment, with the behaviour fixed by
 * the focusCase number given when the listener is built. Case 2 handles focus arriving from
 * outside the buttons. Case 1 forwards focus to the right side of the banner, and case 0 forwards
 * it from the detail page. Any other value only records the focused view in
 * firstFocusedDetailViewItem, which case 2 reads before posting a BannerFocusRunnable. Case 2 also
 * reads and clears the fragment's one-shot shouldRestoreNestedFocus flag.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.util.Log
import android.view.View
import android.widget.TextView
import com.lansano.otpublishers.headless.Internal.Helper.AccessibilityHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

class BannerFocusListener(
    val fragment: OTBannerTVFragment,
    val focusCase: Int
) : View.OnFocusChangeListener {

    /**
     * Every branch acts only on gaining focus, so losing focus is ignored by all cases.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (focusCase) {
            2 -> {
                // Handle focus moving in from outside the button view
                if (hasFocus) {
                    OTLogger.b(
                        Log.DEBUG,
                        "OTBannerTVFragment",
                        "Moving focus from outside the button view"
                    )
                    if (fragment.isBannerMode) {
                        // A null anywhere in the bannerUiProperty chain yields false, so a missing
                        // link label counts as having no href link.
                        val hasHrefLink =
                            fragment.bannerUiProperty?.linkLabel?.linkValue?.contains("href") ?: false

                        if (!fragment.isLinkBanner && !hasHrefLink) {
                            // The manager is looked up only when fragment.bannerAccessibility is
                            // set, and then bannerConfig must be non-null or the !! throws.
                            val bannerAccessibility =
                                if (fragment.bannerAccessibility != null) {
                                    AccessibilityHelper.getAccessibilityManager(fragment.bannerConfig!!)
                                } else null
                            // Without an accessibility manager, focus goes to the close icon first
                            // and then to the text close button. The return skips the
                            // nested-scroll logic below, even when neither close view is visible.
                            if (bannerAccessibility == null) {
                                if (fragment.bannerClose.visibility == View.VISIBLE) {
                                    fragment.bannerClose.requestFocus()
                                } else if (fragment.btnCloseText.visibility == View.VISIBLE) {
                                    fragment.btnCloseText.requestFocus()
                                }
                                return
                            }
                        }
                        // The flag is cleared before refocusing, so the next focus entry takes the
                        // posted-runnable path instead.
                        if (fragment.shouldRestoreNestedFocus) {
                            fragment.shouldRestoreNestedFocus = false
                            fragment.nestedScrollView.requestFocus()
                        } else {
                            // Throws if no detail item has been focused yet
                            fragment.firstFocusedDetailViewItem
                            // Posting defers the BannerFocusRunnable until the current focus
                            // change has finished on the UI thread. Banner mode passes 2 here,
                            // while the other mode passes 1.
                            fragment.nestedScrollView.post(BannerFocusRunnable(fragment, 2))
                        }
                    } else {
                        if (fragment.shouldRestoreNestedFocus) {
                            fragment.shouldRestoreNestedFocus = false
                            fragment.nestedScrollView.requestFocus()
                        } else {
                            // Throws if no detail item has been focused yet
                            fragment.firstFocusedDetailViewItem
                            fragment.nestedScrollView.post(BannerFocusRunnable(fragment, 1))
                        }
                    }
                }
            }
            1 -> {
                // Handle focus moving to the right side of the banner
                if (hasFocus) {
                    OTLogger.b(
                        Log.DEBUG,
                        "OTBannerTVFragment",
                        "Forwarding focus to right side of banner view."
                    )
                    // Focus the QR code when it is shown
                    val bannerAccessibility = if (fragment.isBannerMode && fragment.bannerConfig != null && fragment.bannerAccessibility!= null) 
                        AccessibilityHelper.getAccessibilityManager(fragment.bannerConfig!!) 
                    else null
                        
                    if (fragment.isBannerMode && bannerAccessibility != null && fragment.isQrCodeEnabled()) {
                        fragment.qrCodeLyt.requestFocus()
                    } else if (fragment.isBannerMode && fragment.isCloseEnabled()) {
                        // Otherwise fall back to the close button
                        if (fragment.btnCloseText.visibility == View.VISIBLE) {
                            fragment.btnCloseText!!.requestFocus()
                        } else if (fragment.bannerClose.visibility == View.VISIBLE) {
                            fragment.bannerClose.requestFocus()
                        }
                    } else {
                        fragment.focusView(fragment.bannerTarget)
                    }
                }
            }
            0 -> {
                // Forward focus from the banner detail page
                if (hasFocus) {
                    OTLogger.b(
                        Log.DEBUG,
                        "OTBannerTVFragment",
                        "Forwarding focus from Banner detail page."
                    )
                    fragment.focusView(fragment.bannerTarget)
                }
            }
            else -> {
                // Keep track of the currently focused detail view item.
                if (hasFocus) {
                    // The view must be a non-null TextView, or the cast throws.
                    fragment.firstFocusedDetailViewItem = view as TextView
                }
            }
        }
    }
}
