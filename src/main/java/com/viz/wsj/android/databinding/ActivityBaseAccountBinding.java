/*
 * Inflates the account screens' base layout and finds its toolbar, keeping both for the activity
 * to use; the binding can only be built through inflate.
 */
package com.viz.wsj.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.viz.wsj.android.R;

/**
 * Views of activity_base_account: the account toolbar over the navigation host of the account
 * screens.
 */
public final class ActivityBaseAccountBinding implements ViewBinding {
    public final View root;
    public final Toolbar tbAccount;

    private ActivityBaseAccountBinding(View root, Toolbar tbAccount) {
        this.root = root;
        this.tbAccount = tbAccount;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityBaseAccountBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the inflated root comes back unattached, so the caller
        // must place getRoot() itself.
        View root = inflater.inflate(R.layout.activity_base_account, null, false);
        Toolbar tbAccount = ViewBindings.findChildViewById(root, R.id.tb_account);
        // A layout without tb_account fails here at once, naming the missing resource in the
        // exception message.
        if (tbAccount == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tb_account));
        }
        return new ActivityBaseAccountBinding(root, tbAccount);
    }
}
