/*
 * Turns an inflated banner view tree into an OtBannerContentBinding, acting as a one-argument
 * function reference to that binding's bind(View). invoke() finds ot_banner_main under the root,
 * looks up each banner widget under it in a fixed order and wraps them in a BannerContentBinding.
 * It then finds progress_banner under the root and combines the two. The first absent view ends
 * the lookups with a NullPointerException naming its resource, and a view of the wrong widget type
 * fails its cast with a ClassCastException.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lansano.otpublishers.headless.databinding.BannerContentBinding;
import com.lansano.otpublishers.headless.databinding.OtBannerContentBinding;
import com.viz.wsj.android.R;

import unnamed.Checks;
import kotlin.jvm.internal.FunctionReferenceImpl;
import unnamed.DatabaseTask;
import unnamed.ViewLookup;

public final class OtBannerContentBinder
        extends FunctionReferenceImpl
        implements kotlin.jvm.functions.Function1 {
    /**
     * The arguments describe a one-argument reference named bind on OtBannerContentBinding, with
     * the JVM descriptor of bind(View) and flags 0.
     */
    public static final OtBannerContentBinder BINDER = new OtBannerContentBinder(
            1,
            OtBannerContentBinding.class,
            "bind",
            "bind(Landroid/view/View;)Lcom/lansano/otpublishers/headless/databinding/OtBannerContentBinding;",
            0
    );

    @Override
    public final Object invoke(Object obj) {
        // A non-View argument fails this cast; a null one is rejected by the check below.
        View p0 = (View) obj;
        // Null fails here, before any lookup touches the view tree.
        Checks.checkNotNullParameter(p0, "p0");
        // Every banner widget except progress_banner is looked up under this view, not under the
        // root.
        View mainView = ViewLookup.findChildById(p0, R.id.ot_banner_main);
        if (mainView == null) {
            // getResourceName gives the package:type/entry form of the id, so the message names
            // the layout entry that is missing.
            throw new NullPointerException("Missing required view with ID: ".concat(
                    p0.getResources().getResourceName(R.id.ot_banner_main)));
        }
        // i holds the id of the view being looked up, so the error can name the missing one.
        int i = R.id.alert_notice_text;
        // Each step sets i before its lookup and breaks out on null, so the throw after the block
        // names exactly the view that failed. For example, if banner_additional_desc_after_desc is
        // absent, i already holds its id and the later views are never searched. Setting i after
        // the lookup would name the previous view instead.
        missingView:
        {
            // Widgets are cast straight to their expected type, so changing alert_notice_text in
            // the layout to a class that is not a TextView breaks binding here.
            TextView alert_notice_text = (TextView) ViewLookup.findChildById(mainView, R.id.alert_notice_text);
            if (alert_notice_text == null) {
                break missingView;
            }
            i = R.id.banner_additional_desc_after_desc;
            TextView banner_additional_desc_after_desc = (TextView) ViewLookup.findChildById(mainView, R.id.banner_additional_desc_after_desc);
            if (banner_additional_desc_after_desc == null) {
                break missingView;
            }
            i = R.id.banner_additional_desc_after_dpd;
            TextView banner_additional_desc_after_dpd = (TextView) ViewLookup.findChildById(mainView, R.id.banner_additional_desc_after_dpd);
            if (banner_additional_desc_after_dpd == null) {
                break missingView;
            }
            i = R.id.banner_additional_desc_after_title;
            TextView banner_additional_desc_after_title = (TextView) ViewLookup.findChildById(mainView, R.id.banner_additional_desc_after_title);
            if (banner_additional_desc_after_title == null) {
                break missingView;
            }
            i = R.id.banner_IAB_desc;
            TextView banner_IAB_desc = (TextView) ViewLookup.findChildById(mainView, R.id.banner_IAB_desc);
            if (banner_IAB_desc == null) {
                break missingView;
            }
            i = R.id.banner_IAB_title;
            TextView banner_IAB_title = (TextView) ViewLookup.findChildById(mainView, R.id.banner_IAB_title);
            if (banner_IAB_title == null) {
                break missingView;
            }
            // The main view must be a RelativeLayout; this cast comes after the first six lookups,
            // so a missing one of those is reported before a wrong main view type.
            RelativeLayout ot_banner_main = (RelativeLayout) mainView;
            i = R.id.banner_logo;
            ImageView banner_logo = (ImageView) ViewLookup.findChildById(mainView, R.id.banner_logo);
            if (banner_logo == null) {
                break missingView;
            }
            i = R.id.banner_title;
            TextView banner_title = (TextView) ViewLookup.findChildById(mainView, R.id.banner_title);
            if (banner_title == null) {
                break missingView;
            }
            i = R.id.banner_top_layout;
            // banner_top_layout, button_layout, cookies_text_layout and floating_button_layout are
            // required too; a missing one fails binding like any other view.
            LinearLayout linearLayout1 = (LinearLayout) ViewLookup.findChildById(mainView, R.id.banner_top_layout);
            if (linearLayout1 == null) {
                break missingView;
            }
            i = R.id.btn_accept_cookies;
            // The accept and reject buttons must be Button instances; a layout that puts another
            // view type here fails the cast rather than the null check.
            Button btn_accept_cookies = (Button) ViewLookup.findChildById(mainView, R.id.btn_accept_cookies);
            if (btn_accept_cookies == null) {
                break missingView;
            }
            i = R.id.btn_reject_cookies;
            Button btn_reject_cookies = (Button) ViewLookup.findChildById(mainView, R.id.btn_reject_cookies);
            if (btn_reject_cookies == null) {
                break missingView;
            }
            i = R.id.button_layout;
            LinearLayout linearLayout2 = (LinearLayout) ViewLookup.findChildById(mainView, R.id.button_layout);
            if (linearLayout2 == null) {
                break missingView;
            }
            i = R.id.close_banner;
            ImageView close_banner = (ImageView) ViewLookup.findChildById(mainView, R.id.close_banner);
            if (close_banner == null) {
                break missingView;
            }
            i = R.id.close_banner_button;
            Button close_banner_button = (Button) ViewLookup.findChildById(mainView, R.id.close_banner_button);
            if (close_banner_button == null) {
                break missingView;
            }
            i = R.id.close_banner_text;
            TextView close_banner_text = (TextView) ViewLookup.findChildById(mainView, R.id.close_banner_text);
            if (close_banner_text == null) {
                break missingView;
            }
            i = R.id.cookie_policy_banner;
            TextView cookie_policy_banner = (TextView) ViewLookup.findChildById(mainView, R.id.cookie_policy_banner);
            if (cookie_policy_banner == null) {
                break missingView;
            }
            i = R.id.cookies_setting;
            TextView cookies_setting = (TextView) ViewLookup.findChildById(mainView, R.id.cookies_setting);
            if (cookies_setting == null) {
                break missingView;
            }
            i = R.id.cookies_setting_button;
            Button cookies_setting_button = (Button) ViewLookup.findChildById(mainView, R.id.cookies_setting_button);
            if (cookies_setting_button == null) {
                break missingView;
            }
            i = R.id.cookies_text_layout;
            ScrollView scrollView = (ScrollView) ViewLookup.findChildById(mainView, R.id.cookies_text_layout);
            if (scrollView == null) {
                break missingView;
            }
            i = R.id.floating_button_layout;
            LinearLayout linearLayout3 = (LinearLayout) ViewLookup.findChildById(mainView, R.id.floating_button_layout);
            if (linearLayout3 == null) {
                break missingView;
            }
            i = R.id.show_vendors_list;
            TextView show_vendors_list = (TextView) ViewLookup.findChildById(mainView, R.id.show_vendors_list);
            if (show_vendors_list == null) {
                break missingView;
            }
            i = R.id.small_banner_close;
            ImageView small_banner_close = (ImageView) ViewLookup.findChildById(mainView, R.id.small_banner_close);
            if (small_banner_close == null) {
                break missingView;
            }
            i = R.id.small_banner_title;
            TextView small_banner_title = (TextView) ViewLookup.findChildById(mainView, R.id.small_banner_title);
            if (small_banner_title == null) {
                break missingView;
            }
            i = R.id.small_banner_top_layout;
            RelativeLayout small_banner_top_layout = (RelativeLayout) ViewLookup.findChildById(mainView, R.id.small_banner_top_layout);
            if (small_banner_top_layout == null) {
                break missingView;
            }
            // The argument order must match BannerContentBinding's constructor, with the main view
            // itself placed seventh, after banner_IAB_title.
            BannerContentBinding bannerContentBinding = new BannerContentBinding(
                    alert_notice_text,
                    banner_additional_desc_after_desc,
                    banner_additional_desc_after_dpd,
                    banner_additional_desc_after_title,
                    banner_IAB_desc,
                    banner_IAB_title,
                    ot_banner_main,
                    banner_logo,
                    banner_title,
                    linearLayout1,
                    btn_accept_cookies,
                    btn_reject_cookies,
                    linearLayout2,
                    close_banner,
                    close_banner_button,
                    close_banner_text,
                    cookie_policy_banner,
                    cookies_setting,
                    cookies_setting_button,
                    scrollView,
                    show_vendors_list,
                    small_banner_close,
                    small_banner_title,
                    small_banner_top_layout);
            // progress_banner is searched under the root p0 rather than under the main view, so it
            // must be reachable from the root.
            i = R.id.progress_banner;
            LinearLayout progress_banner = (LinearLayout) ViewLookup.findChildById(p0, R.id.progress_banner);
            if (progress_banner == null) {
                // The progress view sits on the root, so its name is looked up there.
                throw new NullPointerException("Missing required view with ID: ".concat(
                        p0.getResources().getResourceName(i)));
            }
            // A root that is not a CoordinatorLayout fails this cast with a ClassCastException,
            // and only after all views have been found.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) p0;
            // Only a fully built binding reaches this return; every failure path before it throws.
            return new OtBannerContentBinding(bannerContentBinding, progress_banner);
        }
        // Reached only through a break, with i holding the id of the first missing view under
        // ot_banner_main.
        throw new NullPointerException("Missing required view with ID: ".concat(
                mainView.getResources().getResourceName(i)));

    }


    /**
     * Forwards the reference description unchanged; BINDER is the instance built with it.
     */
    public OtBannerContentBinder(int arity, Class type, String name, String signature, int flags) {
        super(arity, type, name, signature, flags);
    }
}
