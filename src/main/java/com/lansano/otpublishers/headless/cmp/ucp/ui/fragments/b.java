/*
 * Handles key events for many dialogs and fragments with one listener class, choosing the
 * behaviour from the integer id stored with the target object. Most cases react to the back key
 * being released (key code 4 with action 1) by dismissing the target. Some first emit a
 * UiEventData, notify an optional callback, or copy state before closing. The return value tells
 * the dialog whether the key was consumed: one case returns true for every key, several return
 * true only when they acted, and several return false even after dismissing. Each case casts the
 * stored object to its own type, so the id given at construction must match the object's class.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.lansano.otpublishers.headless.Internal.Helper.i;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.l;
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.b0;
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.d0;
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.i0;
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.k;
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.n;
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.q;
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.r;
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.t;
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.v;
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.w;
import com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.e;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.h0;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.s;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.s0;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.x;

import java.util.Map;

import unnamed.BaseBottomSheetFragment;
import unnamed.Checks;
import unnamed.ContentDialog;
import unnamed.UiEventData;

// Back-key handling shared by several dialogs; the id in a selects how the object in b is handled.
public final class b implements DialogInterface.OnKeyListener {
    /**
     * Values 0 to 17 each have their own branch. Any other value falls to the default branch,
     * which treats the object as s0.
     */
    public final int a;
    /**
     * Cast to the case's type inside onKey. A mismatched object throws ClassCastException at that
     * cast.
     */
    public final Object b;

    public b(Object obj, int id) {
        this.a = id;
        this.b = obj;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        Object obj = this.b;
        // Starts false so that cases setting it only on a back release report every other key as
        // not consumed.
        boolean handled = false;
        switch (this.a) {
            case 0:
                c ucPurposesFragment = (c) obj;
                Checks.checkParameterNotNull(ucPurposesFragment, "this$0");
                Checks.checkParameterNotNull(keyEvent, "event");
                // Android KEYCODE_BACK is 4 and ACTION_UP is 1, so this fires once, on release,
                // not on press.
                if (keyCode == 4 && keyEvent.getAction() == 1) {
                    ucPurposesFragment.dismissFragment();
                }
                // Returns true for every key, so this dialog consumes all key events, including
                // the back press-down and non-back keys.
                return true;
            case 1:
                d dialogFragment = (d) obj;
                Checks.checkParameterNotNull(keyEvent, "event");
                if (keyCode == 4 && keyEvent.getAction() == 1) {
                    // The event goes out before dismissal, while the fragment and its G0 reference
                    // are still in use.
                    dialogFragment.G0.a(new UiEventData(6, 1));
                    dialogFragment.dismissFragment();
                }
                return true;
            case 2:
                k bannerFragment = (k) obj;
                i uiHelper = k.H0;
                Checks.checkParameterNotNull(keyEvent, "event");
                if (keyCode == 4 && keyEvent.getAction() == 1) {
                    OTConfiguration configuration = bannerFragment.A0;
                    // A missing configuration is handled like a disabled back button: it emits
                    // event 18 with source "Banner - Back" through D0, does not call v0, and
                    // returns false.
                    if (configuration == null || configuration.isBannerBackButtonDisabled()) {
                        UiEventData uiEventData = new UiEventData(18, 1);
                        uiEventData.source = "Banner - Back";
                        bannerFragment.D0.v(uiEventData, bannerFragment.z0);
                    } else if (configuration.isBannerBackButtonDisMissUI()) {
                        bannerFragment.v0("Banner - Back", false);
                        handled = true;
                    } else if (configuration.isBannerBackButtonCloseBanner()) {
                        bannerFragment.v0("Banner - Close", true);
                        handled = true;
                    }
                }
                return handled;
            case 3:
                n optionsFragment = (n) obj;
                // The key test is delegated to i.T instead of the inline back-release check used
                // elsewhere.
                if (i.T(keyCode, keyEvent)) {
                    optionsFragment.dismissFragment();
                    com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.d closeCallback = optionsFragment.M0;
                    // The callback is optional. When present, j is called on the view model held
                    // in its a.x0, after the fragment is dismissed.
                    if (closeCallback != null) {
                        ((e) closeCallback.a.x0.getValue()).j();
                    }
                }
                // Returns false even after dismissing, so the dialog's default key handling still
                // receives the event.
                return false;
            case 4:
                q vendorsListFragment = (q) obj;
                Checks.checkParameterNotNull(keyEvent, "event");
                // Follows the same pattern as case 3, but with an inline back-release check and
                // the k1 callback.
                if (keyEvent.getAction() == 1 && keyCode == 4) {
                    vendorsListFragment.dismissFragment();
                    com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.d vendorsCloseCallback = vendorsListFragment.k1;
                    if (vendorsCloseCallback != null) {
                        ((e) vendorsCloseCallback.a.x0.getValue()).j();
                    }
                }
                return false;
            case 5:
                r iabIllustrationDetailsFragment = (r) obj;
                Checks.checkParameterNotNull(iabIllustrationDetailsFragment, "this$0");
                if (i.T(keyCode, keyEvent)) {
                    iabIllustrationDetailsFragment.dismissFragment();
                }
                return false;
            case 6:
                t purposeDetailFragment = (t) obj;
                Checks.checkParameterNotNull(purposeDetailFragment, "this$0");
                Checks.checkParameterNotNull(keyEvent, "event");
                if (keyEvent.getAction() == 1 && keyCode == 4) {
                    purposeDetailFragment.dismissFragment();
                    l adapterCallback = purposeDetailFragment.e1;
                    if (adapterCallback != null) {
                        // The adapter is told 4 only after dismissal and only when e1 is set.
                        adapterCallback.a(4);
                    }
                }
                return false;
            case 7:
                v pcFragment = (v) obj;
                Checks.checkParameterNotNull(keyEvent, "event");
                if (keyCode == 4 && keyEvent.getAction() == 1) {
                    // The event is emitted only when Z0 is non-null, but u0(2, true) runs on every
                    // back release.
                    if (pcFragment.Z0 != null) {
                        UiEventData uiEventData2 = new UiEventData(6, 1);
                        i.v(uiEventData2, pcFragment.X0);
                    }
                    pcFragment.u0(2, true);
                    handled = true;
                }
                return handled;
            case 8:
                w purposeListFilterFragment = (w) obj;
                purposeListFilterFragment.getClass();
                if (i.T(keyCode, keyEvent)) {
                    // G0 is copied into H0 before dismissing, so H0 holds G0's value once the
                    // fragment closes.
                    purposeListFilterFragment.H0 = purposeListFilterFragment.G0;
                    purposeListFilterFragment.dismissFragment();
                }
                return false;
            case 9:
                b0 sheetFragment = (b0) obj;
                Checks.checkParameterNotNull(sheetFragment, "this$0");
                Checks.checkParameterNotNull(keyEvent, "event");
                if (keyCode == 4 && keyEvent.getAction() == 1) {
                    sheetFragment.a();
                    handled = true;
                }
                return handled;
            case 10:
                d0 listFilterFragment = (d0) obj;
                listFilterFragment.getClass();
                if (i.T(keyCode, keyEvent)) {
                    listFilterFragment.H0 = listFilterFragment.G0;
                    listFilterFragment.dismissFragment();
                }
                return false;
            case 11:
                i0 cmpTabFragment = (i0) obj;
                i tabHelper = i0.J0;
                Checks.checkParameterNotNull(keyEvent, "event");
                if (keyCode == 4 && keyEvent.getAction() == 1) {
                    // Order: emit event 13, dismiss, notify B0 with 3 if it exists, then clear the
                    // map obtained from the view model's m field.
                    cmpTabFragment.A0.v(new UiEventData(13, 1), cmpTabFragment.y0);
                    cmpTabFragment.dismissFragment();
                    BaseBottomSheetFragment listenerFragment = cmpTabFragment.B0;
                    // B0 must also implement UI.a, otherwise the cast below throws.
                    if (listenerFragment != null) {
                        ((com.lansano.otpublishers.headless.UI.a) listenerFragment).a(3);
                    }
                    ((Map) com.lansano.otpublishers.headless.Internal.Helper.b.c(((e) cmpTabFragment.x0.getValue()).m)).clear();
                    handled = true;
                }
                return handled;
            case 12:
                com.lansano.otpublishers.headless.cmp.ui.tv.fragments.c tvGroupDetailFragment = (com.lansano.otpublishers.headless.cmp.ui.tv.fragments.c) obj;
                // Throws on a null event, unlike case 13, which tolerates null.
                Checks.checkNotNull(keyEvent);
                // Reads the key code from the event rather than the keyCode parameter.
                if (keyEvent.getKeyCode() == 4 && keyEvent.getAction() == 1) {
                    tvGroupDetailFragment.y0();
                } else {
                    // Key code 21 moves focus back from the focused control
                    if (com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, keyEvent) != 21) {
                        return false;
                    }
                    // With no context, the three focus checks below are skipped and only the
                    // partners view is tested. Otherwise the first focused view among X0, L0 and
                    // M0 wins, each also requiring i.f(context) to be non-null.
                    Context context = tvGroupDetailFragment.C0;
                    if (context != null) {
                        View policyLinkView = tvGroupDetailFragment.X0;
                        Checks.checkNotNull(policyLinkView);
                        if (policyLinkView.hasFocus() && i.f(context) != null) {
                            tvGroupDetailFragment.A0();
                            return true;
                        }
                        View onCardView = tvGroupDetailFragment.L0;
                        Checks.checkNotNull(onCardView);
                        if (onCardView.hasFocus() && i.f(context) != null) {
                            tvGroupDetailFragment.E0();
                            return true;
                        }
                        View offCardView = tvGroupDetailFragment.M0;
                        Checks.checkNotNull(offCardView);
                        if (offCardView.hasFocus() && i.f(context) != null) {
                            tvGroupDetailFragment.D0();
                            return true;
                        }
                    }
                    View partnersView = tvGroupDetailFragment.W0;
                    Checks.checkNotNull(partnersView);
                    // When no listed view has focus the key is not consumed, leaving normal focus
                    // movement to the system.
                    if (!partnersView.hasFocus()) {
                        return false;
                    }
                    tvGroupDetailFragment.C0();
                }
                // Reached after a back release or after the partners view handled the key.
                return true;
            case 13:
                ContentDialog contentDialog = (ContentDialog) obj;
                // A null event, a different key or a press-down returns false without dismissing.
                if (keyEvent == null || keyEvent.getKeyCode() != 4 || keyEvent.getAction() != 1) {
                    return false;
                }
                contentDialog.dismiss();
                return true;
            case 14:
                com.lansano.otpublishers.headless.cmp.ui.tv.fragments.k tvVendorListFilterFragment = (com.lansano.otpublishers.headless.cmp.ui.tv.fragments.k) obj;
                com.lansano.otpublishers.headless.cmp.ui.uiproperty.k filterUiProperty = com.lansano.otpublishers.headless.cmp.ui.tv.fragments.k.L0;
                Checks.checkParameterNotNull(tvVendorListFilterFragment, "this$0");
                Checks.checkParameterNotNull(keyEvent, "keyEvent");
                if (keyEvent.getKeyCode() == 4 && keyEvent.getAction() == 1) {
                    tvVendorListFilterFragment.dismissFragment();
                    return true;
                }
                return false;
            case 15:
                s sdkListFragment = (s) obj;
                Checks.checkParameterNotNull(sdkListFragment, "this$0");
                Checks.checkParameterNotNull(keyEvent, "keyEvent");
                if (keyEvent.getKeyCode() == 4 && keyEvent.getAction() == 1) {
                    View backView = sdkListFragment.B0;
                    // B0 must be initialised before a back release. If it is null, an
                    // uninitialised-property error for "sdkListBack" is thrown. Otherwise it is
                    // excluded from accessibility (value 2) before dismissal.
                    if (backView != null) {
                        backView.setImportantForAccessibility(2);
                        sdkListFragment.dismissFragment();
                        return true;
                    }
                    Checks.throwUninitializedProperty("sdkListBack");
                    throw null;
                }
                return false;
            case 16:
                x tvListFragment = (x) obj;
                Checks.checkParameterNotNull(tvListFragment, "this$0");
                Checks.checkParameterNotNull(keyEvent, "keyEvent");
                if (keyEvent.getKeyCode() == 4 && keyEvent.getAction() == 1) {
                    tvListFragment.dismissFragment();
                    return true;
                }
                return false;
            case 17:
                h0 navigationCallback = (h0) obj;
                Checks.checkParameterNotNull(navigationCallback, "this$0");
                Checks.checkParameterNotNull(keyEvent, "keyEvent");
                // Reacts only when the helper maps the key to 23, not to the back key, then
                // follows the same steps as case 15 using E0.
                if (com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, keyEvent) != 23) {
                    return false;
                }
                View vlBackView = navigationCallback.E0;
                if (vlBackView != null) {
                    vlBackView.setImportantForAccessibility(2);
                    navigationCallback.dismissFragment();
                    return true;
                }
                Checks.throwUninitializedProperty("vlBack");
                throw null;
            default:
                // Catches every id outside 0 to 17.
                s0 tvIllustrationDetailFragment = (s0) obj;
                Checks.checkParameterNotNull(tvIllustrationDetailFragment, "this$0");
                Checks.checkNotNull(keyEvent);
                // Uses the keyCode parameter, unlike cases 14 to 16, which read the code from the
                // event.
                if (keyCode == 4 && keyEvent.getAction() == 1) {
                    tvIllustrationDetailFragment.dismissFragment();
                    return true;
                }
                return false;
        }
    }
}
