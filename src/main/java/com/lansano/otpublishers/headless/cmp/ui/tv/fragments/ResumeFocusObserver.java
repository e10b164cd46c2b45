/*
 * A lifecycle observer that, on ON_RESUME only, restores focus in the TV vendor list's detail
 * panes or bottom buttons, depending on type. Types 0 and 1 pick the first visible or non-empty
 * element of vendorDetailFragment or googleVendorDetailFragment and post a ViewRunnable on it
 * after one second. Types 2 and 3 clear the list fragment's pendingFocus and ask the matching
 * detail fragment for its initial focus. Any other type clears pendingFocus and takes focus off
 * the reject, accept and confirm buttons. Each view a branch reads must already be set, or the
 * callback ends in an exception.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lansano.otpublishers.headless.Internal.CmpUtils;

import unnamed.Checks;
import unnamed.ViewRunnable;

public final class ResumeFocusObserver implements LifecycleEventObserver {
    // Selects which resume behaviour this observer applies.
    public final int type;
    public final TvVendorListFragment fragment;

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        TvVendorListFragment vendorListFragment = this.fragment;
        // Stays null unless a candidate element is found; a null view at the end means nothing is
        // posted.
        View view = null;
        switch (type) {
            case 0:
                // Enum compareTo compares ordinals, so 0 only for ON_RESUME itself; every other
                // event returns without work.
                if (event.compareTo(Lifecycle.Event.ON_RESUME) == 0) {
                    VendorDetailTVFragment vendorDetailTVFragment = vendorListFragment.vendorDetailFragment;
                    if (vendorDetailTVFragment != null) {
                        // populateViews runs before the visibility checks, so the checks below see
                        // the state it leaves.
                        vendorDetailTVFragment.populateViews();
                        View consentCard = vendorDetailTVFragment.consentCard;
                        if (consentCard != null) {
                            // Priority order: consentCard if VISIBLE (0), else legIntCard if
                            // visible, else policyUrlButton if CmpUtils.isEmpty says its text is
                            // not empty, else policyLiUrlButton under the same test. For example,
                            // consent card hidden and legIntCard visible gives legIntCard.
                            if (consentCard.getVisibility() == 0) {
                                view = vendorDetailTVFragment.consentCard;
                                if (view == null) {
                                    Checks.lateinitError("consentCard");
                                    throw null;
                                }
                            } else {
                                View legIntCard = vendorDetailTVFragment.legIntCard;
                                if (legIntCard != null) {
                                    if (legIntCard.getVisibility() == 0) {
                                        view = vendorDetailTVFragment.legIntCard;
                                        if (view == null) {
                                            Checks.lateinitError("legIntCard");
                                            throw null;
                                        }
                                    } else {
                                        TextView policyUrl = vendorDetailTVFragment.policyUrlButton;
                                        if (policyUrl != null) {
                                            if (!CmpUtils.isEmpty(policyUrl.getText().toString())) {
                                                view = vendorDetailTVFragment.policyUrlButton;
                                                if (view == null) {
                                                    Checks.lateinitError("tvPolicyUrl");
                                                    throw null;
                                                }
                                            } else {
                                                TextView policyLiUrl = vendorDetailTVFragment.policyLiUrlButton;
                                                if (policyLiUrl != null) {
                                                    // If both URL texts are empty, view stays null and
                                                    // the method returns without posting anything.
                                                    if (!CmpUtils.isEmpty(policyLiUrl.getText().toString())) {
                                                        view = vendorDetailTVFragment.policyLiUrlButton;
                                                        if (view == null) {
                                                            Checks.lateinitError("tvPolicyLiUrl");
                                                            throw null;
                                                        }
                                                    }
                                                } else {
                                                    Checks.lateinitError("tvPolicyLiUrl");
                                                    throw null;
                                                }
                                            }
                                        } else {
                                            Checks.lateinitError("tvPolicyUrl");
                                            throw null;
                                        }
                                    }
                                } else {
                                    Checks.lateinitError("legIntCard");
                                    throw null;
                                }
                            }
                            if (view != null) {
                                // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES, set before the delayed
                                // runnable is posted so the chosen view is exposed to services.
                                view.setImportantForAccessibility(1);
                                // The runnable runs 1000 ms later on the view's queue; its second
                                // argument is 3 here and 4 in the other detail branch.
                                view.postDelayed(new ViewRunnable(view, 3), 1000);
                                return;
                            }
                            return;
                        }
                        Checks.lateinitError("consentCard");
                        throw null;
                    }
                    Checks.lateinitError("vendorDetailTVFragment");
                    throw null;
                }
                return;
            case 1:
                if (event.compareTo(Lifecycle.Event.ON_RESUME) == 0) {
                    // Same scheme for googleVendorDetailFragment with a shorter list: consentCard
                    // if visible, else policyUrlButton if its text is not empty; populateViews is
                    // not called here.
                    VendorDetailsFragment vendorDetailsFragment = vendorListFragment.googleVendorDetailFragment;
                    if (vendorDetailsFragment != null) {
                        View googleConsentCard = vendorDetailsFragment.consentCard;
                        if (googleConsentCard != null) {
                            if (googleConsentCard.getVisibility() == 0) {
                                view = vendorDetailsFragment.consentCard;
                                if (view == null) {
                                    Checks.lateinitError("consentCard");
                                    throw null;
                                }
                            } else {
                                TextView googlePolicyUrl = vendorDetailsFragment.policyUrlButton;
                                if (googlePolicyUrl != null) {
                                    if (!CmpUtils.isEmpty(googlePolicyUrl.getText().toString())) {
                                        view = vendorDetailsFragment.policyUrlButton;
                                        if (view == null) {
                                            Checks.lateinitError("tvPolicyUrl");
                                            throw null;
                                        }
                                    }
                                } else {
                                    Checks.lateinitError("tvPolicyUrl");
                                    throw null;
                                }
                            }
                            if (view != null) {
                                view.setImportantForAccessibility(1);
                                view.postDelayed(new ViewRunnable(view, 4), 1000);
                                return;
                            }
                            return;
                        }
                        Checks.lateinitError("consentCard");
                        throw null;
                    }
                    Checks.lateinitError("googleVendorDetailTVFragment");
                    throw null;
                }
                return;
            case 2:
                if (event.compareTo(Lifecycle.Event.ON_RESUME) == 0) {
                    // Cleared first, so pendingFocus is null even when the missing-fragment branch
                    // below throws.
                    vendorListFragment.pendingFocus = null;
                    VendorDetailTVFragment vendorDetailFragment = vendorListFragment.vendorDetailFragment;
                    if (vendorDetailFragment != null) {
                        vendorDetailFragment.requestInitialFocus();
                        return;
                    } else {
                        Checks.lateinitError("vendorDetailTVFragment");
                        throw null;
                    }
                }
                return;
            case 3:
                if (event.compareTo(Lifecycle.Event.ON_RESUME) == 0) {
                    vendorListFragment.pendingFocus = null;
                    VendorDetailsFragment googleDetailFragment = vendorListFragment.googleVendorDetailFragment;
                    if (googleDetailFragment != null) {
                        googleDetailFragment.requestInitialFocus();
                        return;
                    } else {
                        Checks.lateinitError("googleVendorDetailTVFragment");
                        throw null;
                    }
                }
                return;
            default:
                if (event.compareTo(Lifecycle.Event.ON_RESUME) == 0) {
                    // Clears focus from the reject, accept and confirm buttons in that order; an
                    // unset button stops the sequence there, with the buttons before it already
                    // cleared.
                    vendorListFragment.pendingFocus = null;
                    View rejectButton = vendorListFragment.vlRejectButton;
                    if (rejectButton == null) {
                        Checks.lateinitError("btnVlReject");
                        throw null;
                    }
                    rejectButton.clearFocus();
                    View acceptButton = vendorListFragment.vlAcceptButton;
                    if (acceptButton == null) {
                        Checks.lateinitError("btnVlAccept");
                        throw null;
                    }
                    acceptButton.clearFocus();
                    View confirmButton = vendorListFragment.vlConfirmButton;
                    if (confirmButton != null) {
                        confirmButton.clearFocus();
                        return;
                    } else {
                        Checks.lateinitError("btnVlConfirm");
                        throw null;
                    }
                }
                return;
        }
    }

    /**
     * type is not range-checked; any value outside 0 to 3 takes the button-clearing branch.
     */
    public ResumeFocusObserver(TvVendorListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
