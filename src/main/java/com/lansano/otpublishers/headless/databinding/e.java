package com.lansano.otpublishers.headless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.viz.wsj.android.R;

/**
 * The views of a vendor list row (R.layout.ot_vendors_list_item): its root (a), show-more arrow
 * (b), consent switch (c), vendor name (d), divider (e), footer text (f) and the clickable body (g).
 */
public final class e {
    public final View a;
    public final ImageView b;
    public final SwitchCompat c;
    public final TextView d;
    public final View e;
    public final TextView f;
    public final View g;

    public e(View a, ImageView b, SwitchCompat c, TextView d, View e, TextView f, View g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    /** Inflates a row under parent (not attached) and finds its views; a missing one fails with its name. */
    public static e a(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the row comes back unattached and parent only supplies its
        // layout parameters.
        View root = inflater.inflate(R.layout.ot_vendors_list_item, parent, false);
        // The order here must match the casts and parameters below: index 0 becomes b, and so on,
        // with index 5 becoming g. The root itself is a.
        int[] ids = {R.id.show_more, R.id.switchButton, R.id.vendor_name, R.id.view3, R.id.view_powered_by_logo, R.id.vl_items};
        View[] views = new View[ids.length];
        for (int index = 0; index < ids.length; index++) {
            views[index] = ViewBindings.findChildViewById(root, ids[index]);
            if (views[index] == null) {
                // The first missing id stops the loop, and the exception names that id.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[index]));
            }
        }
        return new e(root, (ImageView) views[0], (SwitchCompat) views[1], (TextView) views[2], views[3], (TextView) views[4], views[5]);
    }
}
