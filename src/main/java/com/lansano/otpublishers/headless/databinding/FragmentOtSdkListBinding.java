/*
 * Binds the SDK list fragment's layout. The root must be a CoordinatorLayout, and its one required
 * child, sdk_list_main_layout, is handed to SdkListLayoutBinding.bind, which looks up the list's
 * own views. Callers reach those views through sdkListLayout.
 */
package com.lansano.otpublishers.headless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.viz.wsj.android.R;

/**
 * View binding of fragment_ot_sdk_list: a CoordinatorLayout around the SDK list's main layout.
 */
public final class FragmentOtSdkListBinding implements ViewBinding {
    public final SdkListLayoutBinding sdkListLayout;
    private final CoordinatorLayout root;

    public FragmentOtSdkListBinding(CoordinatorLayout root, SdkListLayoutBinding sdkListLayout) {
        this.root = root;
        this.sdkListLayout = sdkListLayout;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static FragmentOtSdkListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching and then added by hand, which leaves one path
        // into bind. A null parent with attachToParent true fails at addView.
        View view = inflater.inflate(R.layout.fragment_ot_sdk_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentOtSdkListBinding bind(View view) {
        // Only the main layout is checked here. Its children are checked by
        // SdkListLayoutBinding.bind, which throws its own missing-view error.
        View mainView = ViewBindings.findChildViewById(view, R.id.sdk_list_main_layout);
        if (mainView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.sdk_list_main_layout)));
        }
        // The cast requires the fragment layout's root to be a CoordinatorLayout, and the main
        // layout is bound before the outer object is built.
        return new FragmentOtSdkListBinding((CoordinatorLayout) view, SdkListLayoutBinding.bind(mainView));
    }
}
