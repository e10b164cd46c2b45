/*
 * Maps the preference center layout to typed fields. inflate builds the view tree, and bind finds
 * the nine required children by id and throws if any is absent. The constructor then stores those
 * children together with the root. Callers use inflate when they have no view yet, or bind on a
 * view already inflated from this layout.
 */
package com.lansano.otpublishers.headless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.viz.wsj.android.R;

/**
 * View binding of fragment_ot_preference_center: title and description, the purpose groups,
 * the links to the vendor and SDK lists and the three choice buttons.
 */
public final class FragmentOtPreferenceCenterBinding implements ViewBinding {
    /**
     * This is the inflated view itself, not one of the nine children looked up by id. getRoot
     * returns it.
     */
    private final View root;
    public final ImageView closePc;
    public final TextView pcTitle;
    public final TextView pcDescription;
    public final RecyclerView rvPurposeGroups;
    public final TextView vendorsListLink;
    public final TextView sdkListLink;
    public final Button btnAcceptAll;
    public final Button btnRejectAll;
    public final Button btnSavePreferences;

    public FragmentOtPreferenceCenterBinding(View root, ImageView closePc, TextView pcTitle, TextView pcDescription,
                                             RecyclerView rvPurposeGroups, TextView vendorsListLink, TextView sdkListLink,
                                             Button btnAcceptAll, Button btnRejectAll, Button btnSavePreferences) {
        this.root = root;
        this.closePc = closePc;
        this.pcTitle = pcTitle;
        this.pcDescription = pcDescription;
        this.rvPurposeGroups = rvPurposeGroups;
        this.vendorsListLink = vendorsListLink;
        this.sdkListLink = sdkListLink;
        this.btnAcceptAll = btnAcceptAll;
        this.btnRejectAll = btnRejectAll;
        this.btnSavePreferences = btnSavePreferences;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentOtPreferenceCenterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false, so the parent only supplies layout
        // parameters. Attaching is done below by hand, which leaves a single path into bind
        // whichever way the flag is set.
        View view = inflater.inflate(R.layout.fragment_ot_preference_center, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Binds the layout; a missing view fails with the name of its id. */
    public static FragmentOtPreferenceCenterBinding bind(View view) {
        // Each id's position here is the index its view takes in the constructor call below. The
        // last id, btn_save_consent_preferences, ends up in btnSavePreferences.
        int[] ids = {R.id.close_pc, R.id.pc_title, R.id.pc_description, R.id.rv_purpose_groups, R.id.vendors_list_link,
                R.id.sdk_list_link, R.id.btn_accept_all, R.id.btn_reject_all, R.id.btn_save_consent_preferences};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // The loop stops at the first id that has no view, so the message names only that id
            // even when later ones are absent too. For example, with pc_title gone it throws at i
            // = 1.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast assumes the layout gives that id a view of the matching type. A view of
        // another type throws ClassCastException here.
        return new FragmentOtPreferenceCenterBinding(view, (ImageView) views[0], (TextView) views[1], (TextView) views[2],
                (RecyclerView) views[3], (TextView) views[4], (TextView) views[5], (Button) views[6], (Button) views[7],
                (Button) views[8]);
    }
}
