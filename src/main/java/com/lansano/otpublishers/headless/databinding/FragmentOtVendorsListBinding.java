/*
 * Binds the vendor list fragment's layout, whose root is a CoordinatorLayout holding the vendor
 * list's main layout. inflate builds the view tree, and bind passes it to
 * VendorsListBinder.BINDER, which returns the finished binding. The nested views can be reached as
 * vendorsListLayout or as content, which are the same object under two names.
 */
package com.lansano.otpublishers.headless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.VendorsListBinder;
import com.viz.wsj.android.R;

/**
 * View binding of fragment_ot_vendors_list: a CoordinatorLayout around the vendor list's main
 * layout.
 */
public final class FragmentOtVendorsListBinding implements ViewBinding {
    public final VendorsListLayoutBinding vendorsListLayout;
    /** The same views under the name VendorsListHandler uses. */
    public final VendorsListLayoutBinding content;
    private final CoordinatorLayout root;

    public FragmentOtVendorsListBinding(CoordinatorLayout root, VendorsListLayoutBinding vendorsListLayout) {
        this.root = root;
        this.vendorsListLayout = vendorsListLayout;
        // Both fields get the same reference, so anything done through one name is seen through
        // the other.
        this.content = vendorsListLayout;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static FragmentOtVendorsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, and attached by hand when asked. A null parent
        // with attachToParent true fails at addView.
        View view = inflater.inflate(R.layout.fragment_ot_vendors_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentOtVendorsListBinding bind(View view) {
        // The binder's result is cast back to this type. If the binder returns anything else, the
        // cast raises ClassCastException.
        return (FragmentOtVendorsListBinding) VendorsListBinder.BINDER.invoke(view);
    }
}
