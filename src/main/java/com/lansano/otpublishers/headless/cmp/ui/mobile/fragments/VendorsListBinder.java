/*
 * Turns an inflated vendor list screen into a FragmentOtVendorsListBinding, acting as a
 * one-argument function reference to that binding's bind(View). invoke() finds main_layout under
 * the root and looks up the screen's widgets under it in a fixed order. It wraps a selection of
 * them, with the main layout, in a VendorsListLayoutBinding and pairs that with the root cast to
 * CoordinatorLayout. An absent view ends binding with a NullPointerException naming its resource,
 * and a view of the wrong type fails its cast.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lansano.otpublishers.headless.databinding.FragmentOtVendorsListBinding;
import com.lansano.otpublishers.headless.databinding.VendorsListLayoutBinding;
import com.viz.wsj.android.R;

import unnamed.ViewLookup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import unnamed.Checks;

public final class VendorsListBinder
        extends FunctionReferenceImpl
        implements Function1 {
    /**
     * One shared instance, described as arity 1 with the name bind and the descriptor of
     * bind(View) on FragmentOtVendorsListBinding; flags are 0.
     */
    public static final VendorsListBinder BINDER = new VendorsListBinder(
            1,
            FragmentOtVendorsListBinding.class,
            "bind",
            "bind(Landroid/view/View;)Lcom/lansano/otpublishers/headless/databinding/FragmentOtVendorsListBinding;",
            0
    );

    @Override
    public final Object invoke(Object obj) {
        // A non-View argument fails this cast, and a null one fails the check that follows.
        View p0 = (View) obj;
        Checks.checkNotNullParameter(p0, "p0");
        // All lookups below search under this main view; only the final cast uses the root again.
        View mainView = ViewLookup.findChildById(p0, R.id.main_layout);
        if (mainView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    p0.getResources().getResourceName(R.id.main_layout)));
        }
        // i holds the id of the view being looked up, so the error can name the missing one.
        int i = R.id.VL_page_title;
        // The block completes only by returning. Each null result breaks out with i set just
        // before that lookup; for example, a missing search_vendor leaves i at R.id.search_vendor,
        // and tab_layout and the later views are never searched.
        missingView:
        {
            TextView page_title = (TextView) ViewLookup.findChildById(mainView, R.id.VL_page_title);
            if (page_title == null) {
                break missingView;
            }
            i = R.id.all_consent_toggle;
            // The three switches are typed as SwitchCompat, so a widget under these ids that is
            // not a SwitchCompat fails the cast.
            SwitchCompat all_consent_toggle = (SwitchCompat) ViewLookup.findChildById(mainView, R.id.all_consent_toggle);
            if (all_consent_toggle == null) {
                break missingView;
            }
            i = R.id.all_leg_int_toggle;
            SwitchCompat all_leg_int_toggle = (SwitchCompat) ViewLookup.findChildById(mainView, R.id.all_leg_int_toggle);
            if (all_leg_int_toggle == null) {
                break missingView;
            }
            i = R.id.allow_all_layout;
            LinearLayout allow_all_layout = (LinearLayout) ViewLookup.findChildById(mainView, R.id.allow_all_layout);
            if (allow_all_layout == null) {
                break missingView;
            }
            i = R.id.allow_all_toggle;
            SwitchCompat allow_all_toggle = (SwitchCompat) ViewLookup.findChildById(mainView, R.id.allow_all_toggle);
            if (allow_all_toggle == null) {
                break missingView;
            }
            i = R.id.back_from_vendorlist;
            ImageView back_from_vendorlist = (ImageView) ViewLookup.findChildById(mainView, R.id.back_from_vendorlist);
            if (back_from_vendorlist == null) {
                break missingView;
            }
            i = R.id.consent_text;
            TextView consent_text = (TextView) ViewLookup.findChildById(mainView, R.id.consent_text);
            if (consent_text == null) {
                break missingView;
            }
            i = R.id.filter_vendors;
            ImageView filter_vendors = (ImageView) ViewLookup.findChildById(mainView, R.id.filter_vendors);
            if (filter_vendors == null) {
                break missingView;
            }
            i = R.id.footer_layout;
            RelativeLayout footer_layout = (RelativeLayout) ViewLookup.findChildById(mainView, R.id.footer_layout);
            if (footer_layout == null) {
                break missingView;
            }
            // Each view looked up here is required, whether or not it is later passed to
            // VendorsListLayoutBinding; removing leg_int_text from the layout, for example, breaks
            // binding.
            i = R.id.leg_int_text;
            TextView leg_int_text = (TextView) ViewLookup.findChildById(mainView, R.id.leg_int_text);
            if (leg_int_text == null) {
                break missingView;
            }
            i = R.id.rv_vendors_list;
            // The RecyclerView is passed on as found; no adapter or layout manager is set here.
            RecyclerView rv_vendors_list = (RecyclerView) ViewLookup.findChildById(mainView, R.id.rv_vendors_list);
            if (rv_vendors_list == null) {
                break missingView;
            }
            i = R.id.search_bar_layout;
            LinearLayout search_bar_layout = (LinearLayout) ViewLookup.findChildById(mainView, R.id.search_bar_layout);
            if (search_bar_layout == null) {
                break missingView;
            }
            i = R.id.search_vendor;
            SearchView search_vendor = (SearchView) ViewLookup.findChildById(mainView, R.id.search_vendor);
            if (search_vendor == null) {
                break missingView;
            }
            i = R.id.tab_layout;
            TabLayout tab_layout = (TabLayout) ViewLookup.findChildById(mainView, R.id.tab_layout);
            if (tab_layout == null) {
                break missingView;
            }
            i = R.id.vendor_allow_all_title;
            TextView vendor_allow_all_title = (TextView) ViewLookup.findChildById(mainView, R.id.vendor_allow_all_title);
            if (vendor_allow_all_title == null) {
                break missingView;
            }
            i = R.id.vendors_confirm_choices_btn;
            Button vendors_confirm_choices_btn = (Button) ViewLookup.findChildById(mainView, R.id.vendors_confirm_choices_btn);
            if (vendors_confirm_choices_btn == null) {
                break missingView;
            }
            // main_layout must be a RelativeLayout; this cast comes after the confirm button
            // lookup, so a missing earlier view is reported first.
            RelativeLayout main_layout = (RelativeLayout) mainView;
            i = R.id.view2;
            // view2 and view3 are looked up as plain View, so any widget type is accepted; only
            // their presence is checked.
            View view2 = ViewLookup.findChildById(mainView, R.id.view2);
            if (view2 == null) {
                break missingView;
            }
            i = R.id.view3;
            View view3 = ViewLookup.findChildById(mainView, R.id.view3);
            if (view3 == null) {
                break missingView;
            }
            // The argument order must match VendorsListLayoutBinding's constructor, with
            // main_layout second to last and view3 last.
            VendorsListLayoutBinding layoutBinding = new VendorsListLayoutBinding(
                    page_title,
                    all_consent_toggle,
                    back_from_vendorlist,
                    filter_vendors,
                    footer_layout,
                    rv_vendors_list,
                    search_vendor,
                    tab_layout,
                    vendor_allow_all_title,
                    vendors_confirm_choices_btn,
                    main_layout,
                    view3
            );
            // The cast rejects a root that is not a CoordinatorLayout with a ClassCastException.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) p0;
            // Returned only when every lookup and every cast succeeds.
            return new FragmentOtVendorsListBinding(
                    coordinatorLayout,
                    layoutBinding
            );
        }
        // Reached only through a break; i names the first view under main_layout that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(
                mainView.getResources().getResourceName(i)));

    }


    /**
     * Forwards the reference description unchanged; BINDER is built with it.
     */
    public VendorsListBinder(int arity, Class type, String name, String signature, int flags) {
        super(arity, type, name, signature, flags);
    }
}
