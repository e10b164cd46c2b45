/*
 * Holds the seven views inside the SDK list's main layout, plus that layout itself. bind looks the
 * views up one by one, nested so that each lookup runs only after the previous one found its view,
 * and builds the binding once all seven are present. FragmentOtSdkListBinding.bind is the caller
 * that passes in the main layout.
 */
package com.lansano.otpublishers.headless.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.viz.wsj.android.R;

/**
 * Views of the SDK list's main layout (R.id.sdk_list_main_layout of fragment_ot_sdk_list).
 */
public final class SdkListLayoutBinding extends f {
    public final RelativeLayout mainLayout;
    public final TextView sdkListPageTitle;
    public final ImageView backFromSdklist;
    /**
     * This field is the androidx.appcompat SearchView, not the framework one, so code that sets it
     * up must use the appcompat API.
     */
    public final SearchView searchSdk;
    public final TextView sdkAllowAllTitle;
    public final SwitchCompat sdkAllowAllToggle;
    public final RecyclerView rvSdkList;
    public final Button sdkConfirmChoicesBtn;

    public SdkListLayoutBinding(RelativeLayout mainLayout, TextView sdkListPageTitle, ImageView backFromSdklist, SearchView searchSdk,
                                TextView sdkAllowAllTitle, SwitchCompat sdkAllowAllToggle, RecyclerView rvSdkList,
                                Button sdkConfirmChoicesBtn) {
        super(sdkAllowAllToggle);
        this.mainLayout = mainLayout;
        this.sdkListPageTitle = sdkListPageTitle;
        this.backFromSdklist = backFromSdklist;
        this.searchSdk = searchSdk;
        this.sdkAllowAllTitle = sdkAllowAllTitle;
        this.sdkAllowAllToggle = sdkAllowAllToggle;
        this.rvSdkList = rvSdkList;
        this.sdkConfirmChoicesBtn = sdkConfirmChoicesBtn;
    }

    /** Binds the main layout; a missing view fails with the name of its id. */
    public static SdkListLayoutBinding bind(View mainView) {
        // id is set before each lookup and keeps the id that failed, so the single throw at the
        // end names the first missing view. For example, with search_sdk absent, id holds
        // R.id.search_sdk while title and back have already been found.
        int id = R.id.sdk_list_page_title;
        TextView title = ViewBindings.findChildViewById(mainView, id);
        if (title != null) {
            id = R.id.back_from_sdklist;
            ImageView back = ViewBindings.findChildViewById(mainView, id);
            if (back != null) {
                id = R.id.search_sdk;
                SearchView search = ViewBindings.findChildViewById(mainView, id);
                if (search != null) {
                    id = R.id.sdk_allow_all_title;
                    TextView allowAllTitle = ViewBindings.findChildViewById(mainView, id);
                    if (allowAllTitle != null) {
                        id = R.id.sdk_allow_all_toggle;
                        SwitchCompat allowAll = ViewBindings.findChildViewById(mainView, id);
                        if (allowAll != null) {
                            id = R.id.rv_sdk_list;
                            RecyclerView list = ViewBindings.findChildViewById(mainView, id);
                            if (list != null) {
                                id = R.id.sdk_confirm_choices_btn;
                                Button confirm = ViewBindings.findChildViewById(mainView, id);
                                if (confirm != null) {
                                    // The main layout itself is cast to RelativeLayout and becomes
                                    // mainLayout. It is not looked up, so a main layout of another
                                    // type throws ClassCastException here.
                                    return new SdkListLayoutBinding((RelativeLayout) mainView, title, back, search, allowAllTitle,
                                            allowAll, list, confirm);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the failing id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(mainView.getResources().getResourceName(id)));
    }
}
